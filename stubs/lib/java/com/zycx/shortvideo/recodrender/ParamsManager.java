// Stand-in for the short-video SDK's ParamsManager (not served by any registry): holds the application context.
package com.zycx.shortvideo.recodrender;

import android.content.Context;

public class ParamsManager {
    public static Context context;
}
