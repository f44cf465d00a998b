/*
 * Shows each filter type as a cell with a thumbnail image and its display name, taking thumbnails
 * from bundled assets. Each decoded thumbnail is cached by list position through a weak reference,
 * so the garbage collector can still reclaim it. The constructor fills one empty slot per item.
 * convert reuses a cached bitmap while it is alive and otherwise decodes it again.
 */
package com.torraren.smart.modules.shortvideo.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.torraren.smart.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zycx.shortvideo.filter.helper.MagicFilterType;
import com.zycx.shortvideo.utils.BitmapUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EffectFilterAdapter extends CommonAdapter<MagicFilterType> {

    /**
     * Index matches the adapter position; a null slot or a cleared reference means the thumbnail
     * has to be decoded on the next bind.
     */
    private List<WeakReference<Bitmap>> mWeakBitmaps = new ArrayList<>();

    public EffectFilterAdapter(Context context, int layoutId, List<MagicFilterType> datas) {
        super(context, layoutId, datas);
        // Pre-filling with nulls makes the list as long as the data, so later binds replace slots
        // with set.
        for (int i = 0; i < datas.size(); i++) {
            mWeakBitmaps.add(i, null);
        }
    }

    @Override
    protected void convert(ViewHolder holder, MagicFilterType magicFilterType, int position) {
        // Every check is needed: a cleared weak reference returns null, and a recycled bitmap
        // cannot be drawn.
        if (mWeakBitmaps.size() > position && mWeakBitmaps.get(position) != null && mWeakBitmaps.get(position).get() != null && !mWeakBitmaps.get(position).get().isRecycled()) {
            holder.getImageViwe(R.id.effect_image).setImageBitmap(mWeakBitmaps.get(position).get());
        } else {
            // thumbnails are bundled in assets, named after the filter type
            String imagePath = "thumbs/" + magicFilterType.name().toLowerCase() + ".jpg";
            Bitmap _bitmap = BitmapUtils.getImageFromAssetsFile(mContext, imagePath);
            // If decoding returns null, no image is set, so the view keeps whatever it last
            // showed.
            if (_bitmap != null) {
                if (mWeakBitmaps.size() > position) {
                    mWeakBitmaps.set(position, new WeakReference<Bitmap>(_bitmap));
                } else {
                    mWeakBitmaps.add(position, new WeakReference<Bitmap>(_bitmap));
                }
                holder.getImageViwe(R.id.effect_image).setImageBitmap(_bitmap);
            }
        }
        // The name is set on every bind, whether or not the thumbnail came from the cache.
        holder.setText(R.id.effect_name, magicFilterType.getValue());

    }
}
