// Stand-in for the ExoPlayer 2 class of this name, which no registry here serves:
// estimates bandwidth for track selection.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
