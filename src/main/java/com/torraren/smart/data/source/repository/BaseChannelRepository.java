/*
 * Adds group posting on top of BaseDynamicRepository's dynamic operations, reusing the
 * DynamicService that the parent constructor takes from ServiceManager.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.beans.GroupSendDynamicDataBean;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.i.IBaseChannelRepository;
import com.zhiyicx.common.base.BaseJsonV2;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The dynamic repository plus sending a post to a group.
 */
public class BaseChannelRepository extends BaseDynamicRepository implements IBaseChannelRepository {

    @Inject
    public BaseChannelRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }

    @Override
    public Observable<BaseJsonV2<Object>> sendGroupDynamic(GroupSendDynamicDataBean sendDynamicBean) {
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so subscribers may update views directly.
        return mDynamicService.sendGroupFeed(sendDynamicBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
