// Stand-in for the short-video SDK's ijkplayer media interface (native player not available): plays through the
// system MediaPlayer of jiaozivideoplayer's JZMediaSystem (a cn.jzvd.JZMediaInterface).
package com.zycx.shortvideo.media;

import cn.jzvd.JZMediaSystem;

public class IJKMediaplayer extends JZMediaSystem {
}
