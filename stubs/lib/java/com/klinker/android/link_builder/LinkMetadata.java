// Stand-in for com.klinker.android.link_builder (a fork with metadata, not served by any registry): named values carried by a Link.
package com.klinker.android.link_builder;

import java.io.Serializable;
import java.util.HashMap;

public class LinkMetadata implements Serializable {
    private final HashMap<String, Serializable> mValues;

    private LinkMetadata(HashMap<String, Serializable> values) {
        mValues = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public enum SpanType {
        NET_SITE
    }

    public static class Builder {
        private final HashMap<String, Serializable> mValues = new HashMap<>();

        public Builder putSerializableObj(String key, Serializable value) {
            mValues.put(key, value);
            return this;
        }

        public LinkMetadata build() {
            return new LinkMetadata(new HashMap<>(mValues));
        }
    }
}
