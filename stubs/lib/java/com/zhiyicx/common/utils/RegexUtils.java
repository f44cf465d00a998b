// Stand-in for the zhiyicx framework's RegexUtils (not served by any registry).
package com.zhiyicx.common.utils;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public class RegexUtils {
    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /** Letters (any script), digits and underscore. */
    private static final String REGEX_USERNAME = "^[\\p{L}\\p{N}_]+$";

    public static boolean isEmail(CharSequence input) {
        return input != null && Pattern.matches(REGEX_EMAIL, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isUsername(CharSequence input) {
        return input != null && Pattern.matches(REGEX_USERNAME, input);
    }

    public static boolean isUsernameNoNumberStart(CharSequence input) {
        return input != null && input.length() > 0 && Character.isDigit(input.charAt(0));
    }

    /** Length counted in UTF-8 bytes. */
    public static boolean isUsernameLength(CharSequence input, int minBytes, int maxBytes) {
        if (input == null) return false;
        int length = input.toString().getBytes(Charset.forName("UTF-8")).length;
        return length >= minBytes && length <= maxBytes;
    }

    /** "@name" → "name": removes the at-signs of a mention. */
    public static String replaceAllAt(String text) {
        return text == null ? null : text.replace("@", "").trim();
    }
}
