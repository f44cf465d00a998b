// Stand-in for com.klinker.android.link_builder (a fork with metadata, not served by any registry): a clickable-text rule, by literal text or pattern.
package com.klinker.android.link_builder;

import java.util.regex.Pattern;

/** Holds a link rule as the app configures it; the app builds these lists but applies none to a view. */
public class Link {
    private String mText;
    private Pattern mPattern;
    private int mTextColor;
    private int mTextColorOfHighlightedLink;
    private float mHighlightAlpha = 0.2f;
    private boolean mUnderlined = true;
    private LinkMetadata mLinkMetadata;
    private OnClickListener mClickListener;
    private OnLongClickListener mLongClickListener;

    public Link(String text) {
        mText = text;
    }

    public Link(Pattern pattern) {
        mPattern = pattern;
    }

    public Link setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public Link setTextColorOfHighlightedLink(int color) {
        mTextColorOfHighlightedLink = color;
        return this;
    }

    public Link setHighlightAlpha(float alpha) {
        mHighlightAlpha = alpha;
        return this;
    }

    public Link setUnderlined(boolean underlined) {
        mUnderlined = underlined;
        return this;
    }

    public Link setLinkMetadata(LinkMetadata metadata) {
        mLinkMetadata = metadata;
        return this;
    }

    public Link setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public Link setOnLongClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
        return this;
    }

    public interface OnClickListener {
        void onClick(String clickedText, LinkMetadata linkMetadata);
    }

    public interface OnLongClickListener {
        void onLongClick(String clickedText, LinkMetadata linkMetadata);
    }
}
