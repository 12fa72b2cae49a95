package com.dralaro.peeqr.model;

public class ConstantApp {

    /**
     * Agora video profiles by preference index: 120p, 180p, 240p, 360p, 480p, 720p (the SDK's
     * VIDEO_PROFILE_* values). Index 2 (240p) is the default.
     */
    public static final int[] VIDEO_PROFILES = new int[]{0, 10, 20, 30, 40, 50};
}
