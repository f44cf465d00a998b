/*
 * Vertical panel that inflates view_device_advert_list into itself and shows adverts in a
 * RecyclerView, along with a caption, a close button and a website link. The first setData call
 * builds the adapter and wires the close and website clicks; later calls only refresh the
 * adapter's data, so those listeners are set once. Tapping an advert opens a feed detail screen or
 * a web page depending on its open type. The close button is reported to an OnViewClickListener.
 */
package com.torraren.smart.widget.pet;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.AdvertBean;
import com.torraren.smart.data.beans.WebsiteInfoBean;
import com.torraren.smart.modules.dynamic.detail.DynamicDetailActivity;
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity;
import com.zhiyicx.common.utils.SharePreferenceUtils;
import com.zhiyicx.common.utils.recycleviewdecoration.LinearDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DeviceAdvertListView extends LinearLayout {
    private OnViewClickListener listener;
    private   RecyclerView mRecyclerView;
    private TextView mAdvertTv;
    private CommonAdapter<AdvertBean> mAdapter;
    private ImageView mCloseImg;
    private TextView mWebsiteTv;

    public DeviceAdvertListView(Context context) {
        super(context);
        // init ignores attrs and defStyleAttr, so all three constructors build the same view.
        init(context, null, -1);
    }

    public DeviceAdvertListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public DeviceAdvertListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    protected void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_device_advert_list, this);
        mRecyclerView = findViewById(R.id.recycler);
        mAdvertTv = findViewById(R.id.tv_advert);
        mCloseImg = findViewById(R.id.iv_close);
        mWebsiteTv = findViewById(R.id.tv_website);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDecoration decoration = new LinearDecoration(0, getResources().getDimensionPixelSize(R.dimen.spacing_small), 0, 0);
        decoration.setNeedLastDecoration(false);
        mRecyclerView.addItemDecoration(decoration);
        setOrientation(VERTICAL);
    }

    private void initData(List<AdvertBean> datas) {
        mAdapter = new CommonAdapter<AdvertBean>(getContext(), R.layout.item_device_advert, datas) {
            @Override
            protected void convert(ViewHolder holder, AdvertBean advert, int position) {
                convertData(holder, advert, position);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void convertData(ViewHolder holder, AdvertBean advert, int position) {
        if (advert == null) {
            return;
        }
        ImageView mImg = holder.getImageViwe(R.id.iv_advert);
        Glide.with(mImg.getContext()).load(advert.getImage()).into(mImg);
        holder.itemView.setOnClickListener(v -> {
            AdvertBean.OpenParameter openPara = advert.getOpenParameter();
            // A missing open parameter opens the web screen with "error" as its URL and an error
            // title instead of following the advert.
            if (openPara == null) {
                CustomWEBActivity.startToWEBActivity(getContext(), "error", "数据错误");
                return;
            }
            String openType = advert.getOpenType();
            // For example, openType "feed" opens DynamicDetailActivity with the parameter's id.
            // Any other value opens the parameter's URL in the web screen, with the URL also used
            // as the title.
            switch (openType) {
                case "feed":
                    DynamicDetailActivity.startDynamicDetailActivity(getContext(),openPara.getId());
                    break;
                    default:
                        CustomWEBActivity
                                .startToWEBActivity(getContext(), openPara.getUrl(), openPara.getUrl());
            }
        });
    }

    public void setData(List<AdvertBean> datas) {
        // An existing adapter means setup already ran, so only the data is swapped and the click
        // listeners are not attached again.
        if(mAdapter!=null){
            mAdapter.refreshData(datas);
            return;
        }
        initData(datas);
        mCloseImg.setOnClickListener(v -> {
            // The listener is read at click time; with none set, the tap does nothing.
            if (listener != null) {
                listener.closeClick();
            }
        });
        mWebsiteTv.setOnClickListener(v -> {
            // Uses the website object stored under the "website" preference key and falls back to
            // a fixed address when nothing is stored. The page title is always the
            // official_website string.
            WebsiteInfoBean websiteInfoBean= (WebsiteInfoBean) SharePreferenceUtils
                    .getObject(getContext(),"website");
            CustomWEBActivity.startToWEBActivity(getContext(), websiteInfoBean==null?
                    "http://www.official-site.example/":
                    websiteInfoBean.getWebsite(), getContext().getString(R.string.official_website));
        });
    }

    public void setCloseVisibility(boolean isCanClose) {
        // Only the caption changes here: true shows advert_buy_other_device and false shows
        // advert_buy_device_is_null. The close button's visibility is not touched.
        mAdvertTv.setText(getResources().getString(isCanClose ? R.string.advert_buy_other_device : R.string.advert_buy_device_is_null));
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void closeClick();
    }
}
