// Stand-in for the zhiyicx framework's Dagger photo selector module (not served by any registry).
package com.zhiyicx.baseproject.impl.photoselector;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoSeletorImplModule {
    private final PhotoSelectorImpl.IPhotoBackListener mListener;
    private final Fragment mFragment;
    private final int mCropShape;

    public PhotoSeletorImplModule(PhotoSelectorImpl.IPhotoBackListener listener, Fragment fragment, int cropShape) {
        mListener = listener;
        mFragment = fragment;
        mCropShape = cropShape;
    }

    @Provides
    PhotoSelectorImpl providePhotoSelectorImpl() {
        return new PhotoSelectorImpl(mListener, mFragment, mCropShape);
    }
}
