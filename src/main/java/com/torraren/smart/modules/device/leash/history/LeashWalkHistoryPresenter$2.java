package com.torraren.smart.modules.device.leash.history;

import com.google.gson.reflect.TypeToken;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;

import java.util.List;

/**
 * Subclassing TypeToken keeps the List<Polyline> type argument, which erasure would otherwise
 * lose, so Gson can build typed elements.
 */
class LeashWalkHistoryPresenter$2 extends TypeToken<List<LeashWalkHistoryBean.Polyline>> {
    final LeashWalkHistoryPresenter presenter;


    LeashWalkHistoryPresenter$2(LeashWalkHistoryPresenter presenter) {
        this.presenter = presenter;
    }
}
