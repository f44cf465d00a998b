/*
 * Orders DynamicCommentBean objects by their created_at value for any sorting call that takes a
 * Comparator. A flag chosen at construction picks descending or ascending order.
 */
package com.torraren.smart.modules.dynamic.detail;

import com.torraren.smart.data.beans.DynamicCommentBean;

import java.util.Comparator;

public class TimeStringSortClass implements Comparator<DynamicCommentBean> {


    // 默认按创建时间倒序（新的在前）
    private boolean reversed = true;

    public TimeStringSortClass() {

    }

    public TimeStringSortClass(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public int compare(DynamicCommentBean o1, DynamicCommentBean o2) {

        // Swapping the receiver reverses the order without negating the result. For example, with
        // a before b, the reversed branch returns b.compareTo(a), which is positive, so b sorts
        // first.
        if (reversed) {
            return o2.getCreated_at().compareTo(o1.getCreated_at());
        } else {
            return o1.getCreated_at().compareTo(o2.getCreated_at());
        }

    }

}
