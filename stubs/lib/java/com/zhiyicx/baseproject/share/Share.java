// Stand-in for the zhiyicx framework's share targets (not served by any registry): platforms plus the app's own items.
package com.zhiyicx.baseproject.share;

public enum Share {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, COMMUNITY, COLLECT, DELETE, REPORT
}
