// Stand-in for the ExoPlayer 2 class of this name, which no registry here serves:
// keeps the track selection factory; selects nothing.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    private final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }

    public AdaptiveTrackSelection.Factory getTrackSelectionFactory() {
        return trackSelectionFactory;
    }
}
