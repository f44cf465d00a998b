/*
 * Shows a single web page inside the app. startToWEBActivity packs the address and title into the
 * intent under EXTRA_URL and EXTRA_TITLE. onCreate reads them back to set the title and load the
 * page. Back steps through the page's own history before the activity closes.
 */
package com.torraren.smart.modules.settings.aboutus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torraren.smart.R;
import com.torraren.smart.modules.base.BaseActivity;

/**
 * A web page (terms, privacy, about, help, message links) under a title bar.
 */
public class CustomWEBActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebView mWebView;

    public static void startToWEBActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, CustomWEBActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_web);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mWebView = findViewById(R.id.web_view);
        // Links stay in this page instead of opening a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressedSupport() {
        // Back first moves through the pages visited inside the web view. Only when no history is
        // left does the activity close.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
