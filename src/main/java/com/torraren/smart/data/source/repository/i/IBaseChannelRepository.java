/*
 * Extends the dynamic-repository contract with one Rx call that posts a group dynamic and emits a
 * BaseJsonV2 reply.
 */
package com.torraren.smart.data.source.repository.i;

import com.torraren.smart.data.beans.GroupSendDynamicDataBean;
import com.torraren.smart.modules.dynamic.IDynamicReppsitory;
import com.zhiyicx.common.base.BaseJsonV2;

import rx.Observable;

public interface IBaseChannelRepository extends IDynamicReppsitory{
    /**
     * 发送分组动态
     *
     * @param sendDynamicBean
     * @return
     */
    Observable<BaseJsonV2<Object>> sendGroupDynamic(GroupSendDynamicDataBean sendDynamicBean);

}
