// Stand-in for the ExoPlayer 2 class of this name, which no registry here serves:
// renders nothing, only keeps the prepared source, play-when-ready and whether it was released.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public class SimpleExoPlayer {

    private boolean playWhenReady;
    private MediaSource mediaSource;
    private boolean released;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void release() {
        released = true;
    }

    /** The source last passed to prepare, or null. */
    public MediaSource getPreparedSource() {
        return mediaSource;
    }

    public boolean isReleased() {
        return released;
    }
}
