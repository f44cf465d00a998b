// Stand-in for com.klinker.android.link_builder (a fork with metadata, not served by any registry): the web address a link opens.
package com.klinker.android.link_builder;

import java.io.Serializable;

public class NetUrlHandleBean implements Serializable {
    private final String url;

    public NetUrlHandleBean(String url) {
        this.url = url;
    }
}
