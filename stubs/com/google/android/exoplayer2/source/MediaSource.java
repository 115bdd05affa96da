// Stand-in for the ExoPlayer 2 class of this name, which no registry here serves:
// a source of media a player can be prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
