// Stand-in for the ExoPlayer 2 class of this name, which no registry here serves:
// base type of the track selector handed to ExoPlayerFactory.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
