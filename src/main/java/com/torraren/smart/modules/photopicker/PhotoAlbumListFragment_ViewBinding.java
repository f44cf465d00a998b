/*
 * Binds the album-list fragment's RecyclerView field to the view with id rv_photo_album_list under
 * the given root view, then nulls it on unbind. The constructor must run first, and unbind may run
 * only once.
 */
package com.torraren.smart.modules.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class PhotoAlbumListFragment_ViewBinding implements Unbinder {
  private PhotoAlbumListFragment target;

  @UiThread
  public PhotoAlbumListFragment_ViewBinding(PhotoAlbumListFragment target, View source) {
    this.target = target;

    target.mRvPhotoAlbumList = Utils.findRequiredViewAsType(source, R.id.rv_photo_album_list, "field 'mRvPhotoAlbumList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumListFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPhotoAlbumList = null;
  }
}
