// Stand-in for the zhiyicx framework's share content (not served by any registry): what is shared.
package com.zhiyicx.baseproject.share;

import android.graphics.Bitmap;

public class ShareContent {
    private String title;
    private String content;
    private String url;
    private Bitmap bitmap;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
