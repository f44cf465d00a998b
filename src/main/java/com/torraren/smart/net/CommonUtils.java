package com.torraren.smart.net;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Map;
import java.util.TreeMap;

public class CommonUtils {

    /**
     * Signature of an envelope: the fields sorted by key, joined as k=v&..., MD5 in upper-case hex.
     */
    public static String createSign(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return EncryptUtils.encryptMD5ToString(sb.toString());
    }
}
