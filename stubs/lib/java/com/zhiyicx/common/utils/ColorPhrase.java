// Stand-in for the zhiyicx framework's ColorPhrase (not served by any registry): colours the text between the two
// separator characters with the inner colour and the rest with the outer colour.
package com.zhiyicx.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class ColorPhrase {
    private final String mPattern;
    private String mSeparator = "{}";
    private int mInnerColor;
    private int mOuterColor;

    private ColorPhrase(CharSequence pattern) {
        mPattern = String.valueOf(pattern);
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    /** Two characters: the opening and the closing mark. */
    public ColorPhrase withSeparator(String separator) {
        mSeparator = separator;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        mInnerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        mOuterColor = color;
        return this;
    }

    public CharSequence format() {
        char open = mSeparator.charAt(0);
        char close = mSeparator.charAt(1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean inner = false;
        int start = 0;
        for (int i = 0; i <= mPattern.length(); i++) {
            boolean end = i == mPattern.length();
            char c = end ? 0 : mPattern.charAt(i);
            if (end || (!inner && c == open) || (inner && c == close)) {
                int from = builder.length();
                builder.append(mPattern, start, i);
                builder.setSpan(new ForegroundColorSpan(inner ? mInnerColor : mOuterColor), from, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inner = !inner;
                start = i + 1;
            }
        }
        return builder;
    }
}
