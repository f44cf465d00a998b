/*
 * Reads the bucket name of every image in MediaStore once, when the view is built. It keeps each
 * distinct non-null name in first-seen order and lists them. A tap sets RESULT_OK with that name
 * and finishes; PhotoAlbumDetailsFragment reads the name to set its title and filter its grid.
 */
package com.torraren.smart.modules.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums (image buckets); a tap answers the album's name under "album".
 */
public class PhotoAlbumListFragment extends TSFragment {
    public static final String RESULT_ALBUM = "album";

    RecyclerView mRvPhotoAlbumList;

    public static PhotoAlbumListFragment initFragment(Bundle bundle) {
        PhotoAlbumListFragment fragment = new PhotoAlbumListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_photo_album_list;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.photo_album);
    }

    @Override
    protected void initView(View rootView) {
        List<String> albums = new ArrayList<>();
        // No selection or sort order is given, so the cursor has one row per image, not per album;
        // the duplicates are dropped below.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Null bucket names are skipped, and contains() keeps only the first occurrence of
                // each name. For example, buckets A, B, A, null give [A, B]. The check scans the
                // list once per row.
                if (cursor.getString(0) != null && !albums.contains(cursor.getString(0))) albums.add(cursor.getString(0));
            }
            cursor.close();
        }
        mRvPhotoAlbumList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvPhotoAlbumList.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_photo_album_list, albums) {
            @Override
            protected void convert(ViewHolder holder, String album, int position) {
                holder.setText(R.id.tv_name, album);
                holder.getConvertView().setOnClickListener(v -> {
                    // The album name is the only data returned to the caller.
                    mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_ALBUM, album));
                    mActivity.finish();
                });
            }
        });
    }
}
