// Stand-in for the zhiyicx framework's photo selector (not served by any registry): picks photos through the app's
// photopicker activities or the camera and hands them to an IPhotoBackListener.
package com.zhiyicx.baseproject.impl.photoselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.torraren.smart.modules.photopicker.PhotoAlbumDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorImpl {
    /** Extras of the album picker: in, the most photos to pick (int) and the already picked paths (ArrayList<String>). */
    public static final String EXTRA_MAX_COUNT = "photo_max_count";
    public static final String EXTRA_SELECTED_PHOTOS = "selected_photos";
    /** Result extra of the album picker: the picked paths (ArrayList<String>), with RESULT_OK. */
    public static final String EXTRA_RESULT_PHOTOS = "photos";
    public static final int REQUEST_ALBUM = 2001;
    public static final int REQUEST_CAMERA = 2002;

    public interface IPhotoBackListener {
        void getPhotoSuccess(List<ImageBean> photoList);

        void getPhotoFailure(String errorMsg);
    }

    private final IPhotoBackListener mListener;
    private final Fragment mFragment;
    private File mCameraFile;
    private ArrayList<String> mSelected;

    /** cropShape is kept for the caller's signature: this stand-in does not crop. */
    public PhotoSelectorImpl(IPhotoBackListener listener, Fragment fragment, int cropShape) {
        mListener = listener;
        mFragment = fragment;
    }

    public void getPhotoListFromSelector(int maxCount, ArrayList<String> selectedPhotos) {
        Intent intent = new Intent(mFragment.getActivity(), PhotoAlbumDetailsActivity.class)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos == null ? new ArrayList<>() : selectedPhotos);
        mFragment.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void getPhotoFromCamera(ArrayList<String> selectedPhotos) {
        mSelected = selectedPhotos;
        File dir = mFragment.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = mFragment.getContext().getFilesDir();
        }
        dir.mkdirs();
        mCameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            mFragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile)), REQUEST_CAMERA);
        } catch (RuntimeException e) {
            mListener.getPhotoFailure(e.getMessage());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA) || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_ALBUM) {
            List<String> picked = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_PHOTOS);
            if (picked != null) {
                paths.addAll(picked);
            }
        } else if (mCameraFile != null) {
            if (mSelected != null) {
                paths.addAll(mSelected);
            }
            // A camera that ignores EXTRA_OUTPUT returns only a thumbnail under "data".
            Object thumb = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (!mCameraFile.exists() && thumb instanceof Bitmap) {
                try (OutputStream out = new FileOutputStream(mCameraFile)) {
                    ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    mListener.getPhotoFailure(e.getMessage());
                    return;
                }
            }
            if (mCameraFile.exists()) {
                paths.add(mCameraFile.getPath());
            }
        }
        if (paths.isEmpty()) {
            mListener.getPhotoFailure("no photo");
            return;
        }
        List<ImageBean> photos = new ArrayList<>();
        for (String path : paths) {
            ImageBean bean = new ImageBean();
            bean.setImgUrl(path);
            photos.add(bean);
        }
        mListener.getPhotoSuccess(photos);
    }
}
