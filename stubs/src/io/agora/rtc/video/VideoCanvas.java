/*
 * Stand-in for io.agora.rtc.video.VideoCanvas of the Agora RTC SDK (a native video engine that
 * can't run on the JVM): the view, render mode and user id a video stream is bound to.
 */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
