/*
 * Binds the views of PetInfoFragment's layout into its fields and routes clicks on six container
 * views to the fragment's one onClick method, then undoes both in unbind. The constructor looks up
 * each view by resource id in source and assigns it to the matching target field. For each
 * clickable container it also keeps a private reference, so that unbind can later remove that
 * view's listener. unbind is meant to follow the constructor exactly once: it nulls target, so a
 * second call throws.
 */
package com.torraren.smart.modules.pet.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.wcy.overscroll.OverScrollLayout;
import com.zhiyicx.baseproject.widget.UserAvatarView;

/**
 * {@link PetInfoFragment} 的视图
 *
 */

public class PetInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields receive the views. It is set to null in unbind, and that null is what
     * marks the bindings as cleared.
     */
    private PetInfoFragment target;

    /**
     * The six view fields hold the clickable containers only so that unbind can detach their
     * listeners. The sex and tags containers are also stored in target fields; the other four are
     * kept only here.
     */
    private View view2131296869;
    private View view2131296872;
    private View view2131296843;
    private View view2131296852;
    private View view2131296853;
    private View view2131296854;

    /**
     * Every lookup is required: if an id is missing from source, ButterKnife's Utils throws, and
     * the quoted description names the field or method that needed it.
     */
    @UiThread
    public PetInfoFragment_ViewBinding(final PetInfoFragment target, View source) {
        this.target = target;

        View view;
        target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
        target.mEtPetName = Utils.findRequiredViewAsType(source, R.id.et_pet_name, "field 'mEtPetName'", EditText.class);
        target.mPetColorEdit = Utils.findRequiredViewAsType(source, R.id.edit_pet_color, "field 'mPetColorEdit'", EditText.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_pet_weight, "field 'mEtWeight'", EditText.class);
        target.mTvPetBreed = Utils.findRequiredViewAsType(source, R.id.tv_pet_breed, "field 'mTvPetBreed'", TextView.class);
        target.mTvPetFood = Utils.findRequiredViewAsType(source, R.id.tv_pet_food, "field 'mTvPetFood'", TextView.class);
        target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBtn'", Button.class);
        target.mDvViewGroup = Utils.findRequiredViewAsType(source, R.id.overscroll, "field 'mDvViewGroup'", OverScrollLayout.class);
        // This view is both stored in target.mSexLayout and given a click listener, so the one
        // lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.ll_sex_container, "field 'mSexLayout' and method 'onClick'");
        target.mSexLayout = view;
        view2131296869 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All six containers share target.onClick, so the fragment must tell them apart by
                // clickedView's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_smart_pet_tags_container, "field 'mSmartPetTagsLayout' and method 'onClick'");
        target.mSmartPetTagsLayout = view;
        view2131296872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The fragment has no field for this container or for the three below; only the click
        // listener is bound.
        view = Utils.findRequiredView(source, R.id.ll_head_icon_container, "method 'onClick'");
        view2131296843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pet_birthday_container, "method 'onClick'");
        view2131296852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pet_breed_container, "method 'onClick'");
        view2131296853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pet_food_container, "method 'onClick'");
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PetInfoFragment target = this.target;
        // A second unbind, or an unbind after clearing, fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call takes the exception path above.
        this.target = null;

        target.mIvHeadIcon = null;
        target.mEtPetName = null;
        target.mPetColorEdit = null;
        target.mTvSex = null;
        target.mTvBirthday = null;
        target.mEtWeight = null;
        target.mTvPetBreed = null;
        target.mTvPetFood = null;
        target.mSaveBtn = null;
        target.mDvViewGroup = null;
        target.mSexLayout = null;
        target.mSmartPetTagsLayout = null;

        // Each listener is an anonymous class that captures target. Removing the listeners stops
        // these views from keeping the fragment reachable after unbind.
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
        view2131296872.setOnClickListener(null);
        view2131296872 = null;
        view2131296843.setOnClickListener(null);
        view2131296843 = null;
        view2131296852.setOnClickListener(null);
        view2131296852 = null;
        view2131296853.setOnClickListener(null);
        view2131296853 = null;
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
    }
}
