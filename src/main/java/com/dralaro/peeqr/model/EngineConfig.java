package com.dralaro.peeqr.model;

/**
 * Agora engine state shared by WorkerThread and its event handler: the local uid, the joined
 * channel, the client role and the video profile.
 */
public class EngineConfig {
    public int mClientRole;

    public int mVideoProfile;

    public int mUid;

    public String mChannel;

    public EngineConfig() {
    }

    /**
     * Forgets the channel after leaving it.
     */
    public void reset() {
        mChannel = null;
    }
}
