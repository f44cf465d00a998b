/*
 * Queries the device's MediaStore for image paths and shows them in a four-column grid, where each
 * tap toggles a path in mSelected up to mMaxCount. The starting selection and the cap come from
 * the fragment arguments. After every change, the complete button's label and enabled state are
 * refreshed from mSelected. Choosing an album reloads mPhotos with a filtered query. A preview
 * round trip replaces mSelected with the returned list and, if that list is non-empty, finishes
 * through the same path as the complete button.
 */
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
 * (PhotoSelectorImpl.EXTRA_RESULT_PHOTOS), "preview" opens the ticked ones in PhotoViewActivity and answers what it
 * hands back; the toolbar's right opens PhotoAlbumListActivity and shows the album picked there.
 */
public class PhotoAlbumDetailsFragment extends TSFragment {
    /**
     * Request codes that let onActivityResult tell the two results apart; they only need to differ
     * from each other.
     */
    private static final int REQUEST_PREVIEW = 2101;
    private static final int REQUEST_ALBUM_LIST = 2102;

    LinearLayout mLlBottomContainer;
    RecyclerView mRvAlbumDetails;
    TextView mTvPreview;
    TextView mBtComplete;

    /**
     * Final and refilled in place by loadAlbum, so the list object given to the adapter at setup
     * stays the one being updated.
     */
    private final List<String> mPhotos = new ArrayList<>();
    /**
     * Ticked paths in the order they were ticked; replaced as a whole by the arguments and by a
     * preview result.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    /**
     * Limit on ticks: 9 unless the arguments carry EXTRA_MAX_COUNT.
     */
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
    protected String setRightTitle() {
        return getString(R.string.photo_album_list);
    }

    @Override
    protected void setRightClick() {
        startActivityForResult(new Intent(getContext(), PhotoAlbumListActivity.class), REQUEST_ALBUM_LIST);
    }

    @Override
    protected void initView(View rootView) {
        // Missing arguments fall back to an empty Bundle, which gives a cap of 9 and no
        // preselected photos.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mMaxCount = args.getInt(PhotoSelectorImpl.EXTRA_MAX_COUNT, 9);
        if (args.getStringArrayList(PhotoSelectorImpl.EXTRA_SELECTED_PHOTOS) != null) {
            // Copied into a new ArrayList so that ticking here does not change the caller's
            // argument list.
            mSelected = new ArrayList<>(args.getStringArrayList(PhotoSelectorImpl.EXTRA_SELECTED_PHOTOS));
        }
        mRvAlbumDetails.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvAlbumDetails.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_photo_album_details, mPhotos) {
            @Override
            protected void convert(ViewHolder holder, String path, int position) {
                Glide.with(getContext()).load(path).into((ImageView) holder.getView(R.id.iv_photo));
                // The check mark's selected state mirrors membership in mSelected, so rebinding a
                // cell is enough to redraw it.
                holder.getView(R.id.iv_check).setSelected(mSelected.contains(path));
                holder.getConvertView().setOnClickListener(v -> {
                    // Tapping a ticked photo unticks it; an unticked one is added only while under
                    // the cap. For example, with mMaxCount 9 and nine paths ticked, a tap leaves
                    // mSelected unchanged, but the cell and the count are still refreshed.
                    if (mSelected.contains(path)) mSelected.remove(path);
                    else if (mSelected.size() < mMaxCount) mSelected.add(path);
                    notifyItemChanged(position);
                    updateCount();
                });
            }
        });
        // Starts with every image. This must come after setAdapter, because loadAlbum notifies the
        // adapter returned by getAdapter().
        loadAlbum(null);
        // Sets the label, and disables complete when nothing was preselected.
        updateCount();
    }

    /** The photos of one album (image bucket), all of them for null. */
    private void loadAlbum(String album) {
        // Cleared before the query so that a filtered reload replaces the previous album instead
        // of adding to it.
        mPhotos.clear();
        // Reads only the file-path column. The bucket name is passed as a bound selection
        // argument, so album names need no escaping; DATE_ADDED DESC puts the newest images first.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, album == null ? null : MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                album == null ? null : new String[]{album}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty instead of failing.
        if (cursor != null) {
            while (cursor.moveToNext()) mPhotos.add(cursor.getString(0));
            cursor.close();
        }
        // Redraws the whole grid, since the list may have changed size.
        mRvAlbumDetails.getAdapter().notifyDataSetChanged();
    }

    private void updateCount() {
        // The label is formatted from the count and the cap; for example, 3 ticked with a cap of 9
        // passes 3 and 9 to photo_complete.
        mBtComplete.setText(getString(R.string.photo_complete, mSelected.size(), mMaxCount));
        // Complete cannot be pressed while nothing is ticked.
        mBtComplete.setEnabled(!mSelected.isEmpty());
    }

    /**
     * Dispatches on the view id; onActivityResult also calls this directly, passing mBtComplete.
     */
    void onClick(View view) {
        if (view.getId() == R.id.bt_complete) {
            // Returns the ticked list under EXTRA_RESULT_PHOTOS and closes the host activity,
            // ending the picker.
            mActivity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoSelectorImpl.EXTRA_RESULT_PHOTOS, mSelected));
            mActivity.finish();
        } else if (view.getId() == R.id.tv_preview) {
            // The preview receives only the ticked paths, not the whole album.
            startActivityForResult(new Intent(getContext(), PhotoViewActivity.class)
                    .putStringArrayListExtra(PhotoSelectorImpl.EXTRA_SELECTED_PHOTOS, mSelected), REQUEST_PREVIEW);
        }
    }

    /** A preview's "complete" answers the photos still ticked there, as this screen's complete does (none: stay here). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves both the selection and the album unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_ALBUM_LIST) {
            String album = data.getStringExtra(PhotoAlbumListFragment.RESULT_ALBUM);
            // The title shows the chosen album's name, and the grid is reloaded with that bucket
            // only.
            setCenterText(album);
            loadAlbum(album);
        } else if (requestCode == REQUEST_PREVIEW) {
            // The preview's list replaces the selection, and the grid and count are redrawn to
            // match it; a non-empty list then ends the picker immediately.
            mSelected = data.getStringArrayListExtra(PhotoSelectorImpl.EXTRA_RESULT_PHOTOS);
            mRvAlbumDetails.getAdapter().notifyDataSetChanged();
            updateCount();
            if (!mSelected.isEmpty()) onClick(mBtComplete);
        }
    }
}
