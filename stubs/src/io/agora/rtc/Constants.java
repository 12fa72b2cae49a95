/*
 * Stand-in for io.agora.rtc.Constants of the Agora RTC SDK (a native video engine that can't run
 * on the JVM): only the constants the app passes to RtcEngine.
 */
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO = 5;
    public static final int AUDIO_SCENARIO_DEFAULT = 0;
}
