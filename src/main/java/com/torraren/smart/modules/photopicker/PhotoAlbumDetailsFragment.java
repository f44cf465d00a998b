package com.torraren.smart.modules.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's photos (newest first) to tick, up to the max count; "complete" answers the ticked paths
 * (PhotoSelectorImpl.EXTRA_RESULT_PHOTOS), "preview" shows only the ticked ones.
 */
public class PhotoAlbumDetailsFragment extends TSFragment {
    LinearLayout mLlBottomContainer;
    RecyclerView mRvAlbumDetails;
    TextView mTvPreview;
    TextView mBtComplete;

    private final List<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;

    public static PhotoAlbumDetailsFragment initFragment(Bundle bundle) {
        PhotoAlbumDetailsFragment fragment = new PhotoAlbumDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_photo_album_details;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.photo_album);
    }

    @Override
    protected void initView(View rootView) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mMaxCount = args.getInt(PhotoSelectorImpl.EXTRA_MAX_COUNT, 9);
        if (args.getStringArrayList(PhotoSelectorImpl.EXTRA_SELECTED_PHOTOS) != null) {
            mSelected = new ArrayList<>(args.getStringArrayList(PhotoSelectorImpl.EXTRA_SELECTED_PHOTOS));
        }
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) mPhotos.add(cursor.getString(0));
            cursor.close();
        }
        mRvAlbumDetails.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvAlbumDetails.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_photo_album_details, mPhotos) {
            @Override
            protected void convert(ViewHolder holder, String path, int position) {
                Glide.with(getContext()).load(path).into((ImageView) holder.getView(R.id.iv_photo));
                holder.getView(R.id.iv_check).setSelected(mSelected.contains(path));
                holder.getConvertView().setOnClickListener(v -> {
                    if (mSelected.contains(path)) mSelected.remove(path);
                    else if (mSelected.size() < mMaxCount) mSelected.add(path);
                    notifyItemChanged(position);
                    updateCount();
                });
            }
        });
        updateCount();
    }

    private void updateCount() {
        mBtComplete.setText(getString(R.string.photo_complete, mSelected.size(), mMaxCount));
        mBtComplete.setEnabled(!mSelected.isEmpty());
    }

    void onClick(View view) {
        if (view.getId() == R.id.bt_complete) {
            mActivity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoSelectorImpl.EXTRA_RESULT_PHOTOS, mSelected));
            mActivity.finish();
        } else if (view.getId() == R.id.tv_preview) {
            mPhotos.retainAll(mSelected);
            mRvAlbumDetails.getAdapter().notifyDataSetChanged();
        }
    }
}
