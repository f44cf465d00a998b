// Stand-in for the zhiyicx framework's ConvertUtils (not served by any registry).
package com.zhiyicx.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class ConvertUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String bytes2HexString(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format(Locale.US, "%02X", b & 0xff));
        return sb.toString();
    }

    /** Serializes a Serializable object to a Base64 string; null stays null. */
    public static String object2Base64Str(Object object) {
        if (object == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object base64Str2Object(String str) {
        if (str == null || str.isEmpty()) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Paints the bitmap over a background colour (e.g. white behind a transparent PNG). */
    public static Bitmap drawBg4Bitmap(int color, Bitmap original) {
        Bitmap bitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        canvas.drawBitmap(original, 0, 0, null);
        return bitmap;
    }

    /** 9999 stays "9999", 12345 becomes "1.2W". */
    public static String numberConvert(int number) {
        if (number < 10000) return String.valueOf(number);
        return String.format(Locale.US, "%.1fW", number / 10000f);
    }

    /** Removes repeated elements in place, keeping the first occurrence of each. */
    @SuppressWarnings("unchecked")
    public static void removeDuplicateWithOrder(List list) {
        if (list == null) return;
        List unique = new ArrayList(new LinkedHashSet(list));
        list.clear();
        list.addAll(unique);
    }

    public static String urldecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
