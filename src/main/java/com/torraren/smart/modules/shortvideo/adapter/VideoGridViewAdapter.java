/*
 * Shows each video as a grid cell holding a cover frame that Glide loads from the video path, plus
 * a duration label. An item with an empty path instead shows a fixed shoot-video image and hides
 * the duration.
 */
package com.torraren.smart.modules.shortvideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torraren.smart.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zycx.shortvideo.media.VideoInfo;
import com.zycx.shortvideo.utils.DateUtil;

import java.util.List;

public class VideoGridViewAdapter extends CommonAdapter<VideoInfo> {

    public VideoGridViewAdapter(Context context, int layoutId, List<VideoInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VideoInfo videoInfo, int position) {
        ImageView iv_cover = holder.getView(R.id.iv_cover);
        if (!TextUtils.isEmpty(videoInfo.getPath())) {
            holder.setVisible(R.id.tv_duration, View.VISIBLE);
            // The duration is divided by 1000 before it is formatted as seconds, so 65000 becomes
            // 65.
            holder.setText(R.id.tv_duration, DateUtil.convertSecondsToTime(videoInfo.getDuration() / 1000));
            // Disk caching is off, so a cover not held in memory is decoded from the file again.
            Glide.with(mContext).load(videoInfo.getPath()).placeholder(R.drawable.shape_default_image).error(R.drawable.shape_default_image).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_cover);
        }else{
            holder.setVisible(R.id.tv_duration, View.GONE);
            // Cancelling any earlier Glide request for this reused view keeps a late result from
            // replacing the fixed image.
            Glide.clear(iv_cover);
            iv_cover.setImageResource(R.mipmap.pic_shootvideo);
        }

    }
}
