/*
 * Lets the user choose a background image and three multi-tab options, and saves each change
 * through AppPrefs at once. After the layout is inflated and bound, onViewCreated restores the
 * saved tab positions and preview, then attaches listeners that write each new position back;
 * onDestroyView releases the bindings. The left and right arrows move a wrapping index through
 * AppPrefs.backgroundResIds, which updates the preview and stores the chosen id.
 */
package com.dornevik.beta.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dornevik.beta.R;
import com.dornevik.beta.util.AppPrefs;

import lib.kingja.switchbutton.SwitchMultiButton;

public class SettingsFragment extends Fragment {

    @BindView(R.id.previewImgV) ImageView previewImgV;
    @BindView(R.id.leftImgV) ImageView leftImgV;
    @BindView(R.id.rightImgV) ImageView rightImgV;
    @BindView(R.id.orientationSwitch) SwitchMultiButton orientationSwitch;
    @BindView(R.id.audioSwitch) SwitchMultiButton audioSwitch;
    @BindView(R.id.recordingSwitch) SwitchMultiButton recordingSwitch;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can drop the view references when
     * the view is destroyed but the fragment lives on.
     */
    Unbinder unbinder;
    /**
     * Index into AppPrefs.backgroundResIds of the background shown in the preview; set by
     * loadBackgroundResId and moved by the arrow handlers.
     */
    private int pageIndex;
    private Context context;

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored first because loadBackgroundResId, showBackground and every listener below read
        // this field.
        context = getContext();
        previewImgV.setImageResource(loadBackgroundResId());
        orientationSwitch.setSelectedTab(AppPrefs.getInt(context, "sp_settings_orientation"));
        audioSwitch.setSelectedTab(AppPrefs.getInt(context, "sp_settings_audio"));
        // Recording is the only switch read through the overload that takes a third value, 1;
        // orientation and audio use the two-argument form.
        recordingSwitch.setSelectedTab(AppPrefs.getInt(context, "sp_settings_recording", 1));
        // Each listener writes the tapped tab's position as soon as it changes, so there is no
        // separate save step.
        orientationSwitch.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                AppPrefs.putInt(context, "sp_settings_orientation", position);
            }
        });
        audioSwitch.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                AppPrefs.putInt(context, "sp_settings_audio", position);
            }
        });
        recordingSwitch.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                AppPrefs.putInt(context, "sp_settings_recording", position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(value = {R.id.leftImgV, R.id.rightImgV})
    public void onViewClicked(View view) {
        // Only the two arrow ids are routed here; any other id matches no case and nothing
        // happens.
        switch (view.getId()) {
            case R.id.leftImgV:
                showPreviousBackground();
                break;
            case R.id.rightImgV:
                showNextBackground();
                break;
        }
    }

    /**
     * Returns the saved background id for the preview and also sets pageIndex to that id's
     * position in the array. If the id is not in the array, pageIndex keeps its current value, and
     * the arrows step from there.
     */
    private int loadBackgroundResId() {
        int selectedResId = AppPrefs.getBackgroundResId(context);

        for (int i = 0; i < AppPrefs.backgroundResIds.length; i++) {
            int resId = AppPrefs.backgroundResIds[i];
            if (resId == selectedResId) {
                pageIndex = i;
                break;
            }
        }
        return selectedResId;
    }

    /**
     * Steps back with wraparound: with four backgrounds, index 0 becomes 3.
     */
    private void showPreviousBackground() {
        int newPageIndex = pageIndex - 1;
        if (newPageIndex >= 0) {
            pageIndex = newPageIndex;
        } else {
            pageIndex = AppPrefs.backgroundResIds.length - 1;
        }
        showBackground(pageIndex);
    }

    /**
     * Steps forward with wraparound: with four backgrounds, index 3 becomes 0.
     */
    private void showNextBackground() {
        int newPageIndex = pageIndex + 1;
        if (newPageIndex <= AppPrefs.backgroundResIds.length - 1) {
            pageIndex = newPageIndex;
        } else {
            pageIndex = 0;
        }
        showBackground(pageIndex);
    }

    private void showBackground(int pageIndex) {
        int resId = AppPrefs.backgroundResIds[pageIndex];
        AppPrefs.putInt(context, "bg_img_res_id", resId);
        previewImgV.setImageResource(resId);
    }
}
