/*
 * Defines the two sides of the walk history screen. The Presenter loads one walk record and a
 * pet's territories, deletes territories, and saves, shares and uploads map screenshots. The View
 * takes the results as a history bean, territory markers and circles, a polyline of map points,
 * and the URI of a saved image.
 */
package com.torraren.smart.modules.device.leash.history;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.TerritoryLocationBean;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface LeashWalkHistoryContract {
    interface View extends IBaseView<Presenter> {

        /***
         * 地图截图保存成功回调
         */
        void saveMapShotSuccess(String uri);

        void setTerritoryList(List<TerritoryLocationBean> receive, ArrayList<MarkerOptions> markers, ArrayList<CircleOptions> circleOptions);

        void setLeashWalkHistoryBean(LeashWalkHistoryBean leashWalkHistoryBean);

        void drawPolyline(List<LatLng> locationBeans);
    }

    interface Presenter extends IBasePresenter {

        void saveMapScreenShot(Bitmap bitmap);

        void getTerritoryList(Long petId);

        void deleteTerritory(Long territoryId);

        /**
         * Takes a primitive record id, whereas the territory and upload calls take boxed Long ids
         * that may be null.
         */
        void getWalkHistory(long recordId);

        void shareWalkHistoryBitmap(Bitmap mapShotBitmap,Share share);

        /**
         * The bitmap is declared non-null; the record and pet ids go along with the upload.
         */
        void upWalkHistoryImg(@NonNull Bitmap bitmap,Long walkHistoryId,Long petId);
    }
}
