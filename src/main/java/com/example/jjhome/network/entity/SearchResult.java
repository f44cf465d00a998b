package com.example.jjhome.network.entity;

import java.util.ArrayList;
import java.util.List;

/** The recordings found on one camera. */
public class SearchResult {
    public String strDeviceID;
    public List<FileItem> fileItem = new ArrayList<>();
}
