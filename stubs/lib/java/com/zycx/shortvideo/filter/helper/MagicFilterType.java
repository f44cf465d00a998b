// Stand-in for the short-video SDK's filter types (not served by any registry): the filters offered (only the plain one).
package com.zycx.shortvideo.filter.helper;

public enum MagicFilterType {
    NONE("原图");

    private final String value;

    MagicFilterType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
