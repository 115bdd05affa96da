// Stand-in for the ExoPlayer 2 class of this name, which no registry here serves:
// measures nothing.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter {

    public DefaultBandwidthMeter() {
    }
}
