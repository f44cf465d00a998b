package com.torraren.smart.modules.gallery;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;

import javax.inject.Inject;

/**
 * Its view comes through the constructor; the inherited fields are set afterwards by member
 * injection.
 */
public class GalleryPresenter extends AppBasePresenter<GalleryConstract.View> implements GalleryConstract.Presenter {

  @Inject
  public GalleryPresenter(GalleryConstract.View rootView) {
    super(rootView);
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  public void checkNote(int note_id) {
    // Pictures carry no toll here: show the picture.
    mRootView.reLoadImage(false);
  }

  @Override
  public void payNote(Long total_fee, int pay_type, int type, boolean is_anonymous, String code) {
    if (handleTouristControl()) {
      return;
    }
    // The app has no payment service: the note stays unpaid and the picture behind its toll.
    mRootView.showSnackErrorMessage(mContext.getString(R.string.gallery_pay_unpaid));
  }

  @Override
  public void canclePay() {
    mRootView.hideCenterLoading();
  }
}
