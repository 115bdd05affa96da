// Stand-in for the ExoPlayer 2 class of this name, which no registry here serves:
// a source of data, made by a DataSource.Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
