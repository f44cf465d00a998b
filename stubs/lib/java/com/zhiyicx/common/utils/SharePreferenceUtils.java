// Stand-in for the zhiyicx framework's SharePreferenceUtils (not served by any registry): keeps Serializable objects
// in SharedPreferences as Base64.
package com.zhiyicx.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {
    private static final String NAME = "zhiyi_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean saveObject(Context context, String key, Object object) {
        return sp(context).edit().putString(key, ConvertUtils.object2Base64Str(object)).commit();
    }

    public static Object getObject(Context context, String key) {
        return ConvertUtils.base64Str2Object(sp(context).getString(key, null));
    }

    public static boolean remove(Context context, String key) {
        return sp(context).edit().remove(key).commit();
    }
}
