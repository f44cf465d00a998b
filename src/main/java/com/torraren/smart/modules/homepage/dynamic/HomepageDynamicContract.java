/*
 * Defines the view and presenter contract for a homepage list of DynamicDetailBeanV2 items: the
 * view can show a delete dialog, and the presenter requests data for a given user.
 */
package com.torraren.smart.modules.homepage.dynamic;

import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.modules.dynamic.list.DynamicContract;
import com.zhiyicx.baseproject.base.ITSListView;

/**
 * @Describe 主页动态
 */
public interface HomepageDynamicContract {
    interface View extends ITSListView<DynamicDetailBeanV2, Presenter> {
        void showDeleteDialog(DynamicDetailBeanV2 dynamicBean);
    }

    interface Presenter extends DynamicContract.Presenter {
        void requestNetData(Long num, boolean isLoadMore, long userId);
    }
}
