/*
 * Plays a video from the app's assets in a PlayerView. onViewCreated prepares the bandwidth meter
 * and data source factory that initializePlayer needs. initializePlayer builds and starts the
 * player, and releasePlayer frees it while saving whether playback should run. Above Marshmallow
 * the player lives from onStart to onStop, and at Marshmallow and below from onResume to onPause.
 */
package com.dornevik.beta.demo;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dornevik.beta.R;

public class DemoFragment extends Fragment {


    Unbinder unbinder;

    @BindView(R.id.player_view)
    PlayerView playerView;


    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    /**
     * Carried from one release to the next initializePlayer, so a paused video stays paused; it is
     * set true each time a new view is made.
     */
    private boolean playWhenReady;
    private DataSource.Factory dataSourceFactory;
    private BandwidthMeter bandwidthMeter;

    public DemoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playWhenReady = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getString(R.string.app_name)));

    }

    private void initializePlayer() {
        playerView.requestFocus();
        // The adaptive selector picks tracks with the bandwidth meter made in onViewCreated, so
        // this must not run before that method.
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
        playerView.setPlayer(player);
        player.setPlayWhenReady(playWhenReady);
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse("asset:///movie/demovid.mp4"));
        player.prepare(videoSource);



    }

    private void releasePlayer() {
        if (player != null) {
            // Saved first so that a pause the user made carries over to the next player.
            playWhenReady = player.getPlayWhenReady();
            player.release();
            // Nulling lets onResume's check see that a new player is needed, and makes a second
            // call do nothing.
            player = null;
            trackSelector = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // From Nougat on, an activity can be paused yet still visible in multi-window mode, so
        // there the player is tied to start and stop.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // On newer APIs onStart has already built the player, so the null check stops a second one
        // from being made.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears playerView; the player itself was already released in onStop or onPause, which
        // run before this.
        unbinder.unbind();
    }
}
