/*
 * Connects a SettingsFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required id in the source view, assigns it to the matching fragment
 * field and sends clicks on both arrow images to onViewClicked. unbind clears those fields and
 * listeners, and it may run only once.
 */
package com.dornevik.beta.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.beta.R;

import lib.kingja.switchbutton.SwitchMultiButton;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept so unbind can remove the click listener set on the left arrow.
   */
  private View leftView;

  /**
   * Kept for the same reason for the right arrow.
   */
  private View rightView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.previewImgV = Utils.findRequiredViewAsType(source, R.id.previewImgV, "field 'previewImgV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.leftImgV, "field 'leftImgV' and method 'onViewClicked'");
    target.leftImgV = Utils.castView(view, R.id.leftImgV, "field 'leftImgV'", ImageView.class);
    leftView = view;
    // The clicked view is passed on, and onViewClicked tells the two arrows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImgV, "field 'rightImgV' and method 'onViewClicked'");
    target.rightImgV = Utils.castView(view, R.id.rightImgV, "field 'rightImgV'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orientationSwitch = Utils.findRequiredViewAsType(source, R.id.orientationSwitch, "field 'orientationSwitch'", SwitchMultiButton.class);
    target.audioSwitch = Utils.findRequiredViewAsType(source, R.id.audioSwitch, "field 'audioSwitch'", SwitchMultiButton.class);
    target.recordingSwitch = Utils.findRequiredViewAsType(source, R.id.recordingSwitch, "field 'recordingSwitch'", SwitchMultiButton.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImgV = null;
    target.leftImgV = null;
    target.rightImgV = null;
    target.orientationSwitch = null;
    target.audioSwitch = null;
    target.recordingSwitch = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
