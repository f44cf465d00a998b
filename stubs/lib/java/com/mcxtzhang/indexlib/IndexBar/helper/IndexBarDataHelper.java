// Stand-in for com.mcxtzhang.indexlib (not served by any registry): gives rows their pinyin and initial, and sorts them A-Z then #.
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.github.promeg.pinyinhelper.Pinyin;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;

public class IndexBarDataHelper {
    public static final String OTHER = "#";

    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) return;
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) continue;
            String pinyin = Pinyin.toPinyin(bean.getTarget() == null ? "" : bean.getTarget(), "").toUpperCase();
            bean.setBaseIndexPinyin(pinyin);
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER);
        }
        Collections.sort(datas, (a, b) -> {
            String ta = tag(a), tb = tag(b);
            if (!ta.equals(tb)) {
                if (ta.equals(OTHER)) return 1;
                if (tb.equals(OTHER)) return -1;
                return ta.compareTo(tb);
            }
            String pa = a.getBaseIndexPinyin() == null ? "" : a.getBaseIndexPinyin();
            String pb = b.getBaseIndexPinyin() == null ? "" : b.getBaseIndexPinyin();
            return pa.compareTo(pb);
        });
    }

    static String tag(BaseIndexPinyinBean bean) {
        return bean.getBaseIndexTag() == null ? OTHER : bean.getBaseIndexTag();
    }
}
