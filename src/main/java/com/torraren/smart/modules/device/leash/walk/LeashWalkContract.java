/*
 * Declares the two sides of the walk screen's MVP pair. The Presenter takes requests keyed by pet
 * id: cached or network walk history, history for one date, pet info and territory, plus saving a
 * walk and a map screenshot. The View exposes the callbacks that receive history lists, calendar
 * markers, pet info, territory with map overlays, and save results.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.graphics.Bitmap;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.MarkerOptions;
import com.haibin.calendarview.Calendar;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.TerritoryLocationBean;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface LeashWalkContract {

    /**
     * Receives loaded data as ready-to-show values, such as calendar schemes keyed by string and
     * map overlay options alongside the territory beans.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 缓存或网络数据更新遛狗历史记录
         *
         * @param leashWalkHistory
         */
        void setWalkHistoryList(List<LeashWalkHistoryBean> leashWalkHistory);

        /**
         * 设置日历数据
         * @param calendars
         */
        void setCalendarScheme(Map<String, Calendar> calendars);

        /**
         * 设置宠物信息
         *
         * @param petInfoBean
         */
        void setPetInfoBean(PetInfoBean petInfoBean);

        /**
         * 更新保存行走轨迹成功
         *
         * @param leashWalkHistoryBean
         */
        void saveWalkSuccess(LeashWalkHistoryBean leashWalkHistoryBean);

        /**
         * 设置领地列表
         * @param territoryLocationBean
         * @param polygonList
         * @param leashMakers
         */
        void setTerritoryList(List<TerritoryLocationBean> territoryLocationBean, ArrayList<MarkerOptions> polygonList, ArrayList<CircleOptions> leashMakers);

        /**
         * Failure counterpart of saveWalkSuccess. It takes no argument, so the bean that failed to
         * save is not passed back.
         */
        void saveWalkError();


    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取缓存的历史记录列表
         */
        void getCacheWalkHistory(long petId);

        /**
         * 网络获取遛狗历史记录
         *
         * @param petId
         * @param month
         * @param max    分页id
         */
        void requestNetWalkHistory(long petId, String month, long max);

        /**
         * 获取宠物信息
         * @param petId
         */
        void getPetInfoBean(Long petId);

        /**
         *
         * 保存行走轨迹
         * @param leashWalkHistoryBean
         */
        void saveWalkHistory(LeashWalkHistoryBean leashWalkHistoryBean);

        /**
         * Takes a boxed Long pet id, like getPetInfoBean, while the history methods take a
         * primitive long.
         */
        void getTerritory(Long petId);


        /**
         * Selects by a date string, unlike requestNetWalkHistory, which takes a month string plus
         * a paging id.
         */
        void getWalkHistoryForDate(String date, long petId);

        /**
         * Takes the map bitmap together with pet and walk ids, which ties the screenshot to one
         * saved walk.
         */
        void saveMapScreenShot(Bitmap map,Long petId, Long walk_id);
    }

}
