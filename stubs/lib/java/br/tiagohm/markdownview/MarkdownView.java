// Stand-in for br.tiagohm.markdownview (not served by any registry): the web view the app binds (used as a type only).
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MarkdownView extends WebView {

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
