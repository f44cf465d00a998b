/*
 * Shows the registration terms as plain text. The layout's markdown view is hidden, and the text
 * view is filled from a string resource formatted with the app's name, so the wording is changed
 * in that resource.
 */
package com.torraren.smart.modules.register.rule;

import android.view.View;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;
import butterknife.BindView;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.base.TSFragment;

/**
 * The registration terms as text (the terms normally open as a web page, CustomWEBActivity).
 */
public class UserRuleFragment extends TSFragment<Object> {
    @BindView(R.id.md_user_rule)
    MarkdownView mMarkdownView;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.scroll_view)
    View mScrollContainer;

    public static UserRuleFragment newInstance() {
        return new UserRuleFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_rule;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.user_rule_register);
    }

    @Override
    protected void initView(View rootView) {
        // Hidden so that only the plain-text version is visible.
        mMarkdownView.setVisibility(View.GONE);
        mTvContent.setText(getString(R.string.app_rule_register, getString(R.string.app_name)));
    }
}
