package com.example.jjhome.network;

/** H.264 NAL unit types the packer tells apart. */
public enum NalType {
    TYPE_SLICE, TYPE_IDR, TYPE_SEI, TYPE_SPS, TYPE_PPS, TYPE_OTHER
}
