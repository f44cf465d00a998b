/*
 * Binds the user-info fragment's views with ButterKnife: the constructor finds each required view
 * in the root and stores it in a fragment field. Four row containers (avatar, sex, birthday, city)
 * get debounced click listeners that all call the same onClick(v). unbind nulls the fields,
 * detaches the four listeners and may run only once.
 */
package com.torraren.smart.modules.edit_userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.widget.UserInfoInroduceInputView;
import com.wcy.overscroll.OverScrollLayout;
import com.zhiyicx.baseproject.widget.UserAvatarView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * The four fields below keep the clickable containers so unbind can detach their listeners; only
   * the city container is also a fragment field.
   */
  private View view2131296843;

  private View view2131296824;

  private View view2131296820;

  private View view2131296869;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout lacks the id, so
    // layout and fragment must change together.
    target.mDvViewGroup = Utils.findRequiredViewAsType(source, R.id.overscroll, "field 'mDvViewGroup'", OverScrollLayout.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    // The city container is found once as a View, then cast for the field and given a listener, so
    // both uses share one object.
    view = Utils.findRequiredView(source, R.id.ll_city_container, "field 'mLlCityContainer' and method 'onClick'");
    target.mLlCityContainer = Utils.castView(view, R.id.ll_city_container, "field 'mLlCityContainer'", LinearLayout.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners forward the clicked view, so onClick has to tell the rows apart by
        // the view it receives.
        target.onClick(v);
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mAnimImg = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'mAnimImg'", ImageView.class);
    target.mEtUserIntroduce = Utils.findRequiredViewAsType(source, R.id.et_user_introduce, "field 'mEtUserIntroduce'", UserInfoInroduceInputView.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mConfirmBtn'", Button.class);
    // The avatar, sex and birthday containers are looked up only for their click listener; the
    // fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.ll_head_icon_container, "method 'onClick'");
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex_container, "method 'onClick'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday_container, "method 'onClick'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sub-classes overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind throws here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDvViewGroup = null;
    target.mIvHeadIcon = null;
    target.mEtUserName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mLlCityContainer = null;
    target.mTvCity = null;
    target.mAnimImg = null;
    target.mEtUserIntroduce = null;
    target.mConfirmBtn = null;

    // Each listener captures the fragment, so removing them releases it from the views; the order
    // of these pairs does not matter.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
  }
}
