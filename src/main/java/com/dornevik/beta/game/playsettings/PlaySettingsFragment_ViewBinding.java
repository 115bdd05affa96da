/*
 * Connects a PlaySettingsFragment to the views of its inflated layout. The constructor looks up
 * each view by id, stores it in the matching fragment field and routes clicks on the left arrow,
 * right arrow and start button to onViewClicked. unbind undoes this once, clearing the fields and
 * detaching the three click listeners.
 */
package com.dornevik.beta.game.playsettings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.beta.R;

import lib.kingja.switchbutton.SwitchMultiButton;

public class PlaySettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private PlaySettingsFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners.
   */
  private View leftImgVView;

  private View rightImgVView;

  private View startPlayButtonView;

  public PlaySettingsFragment_ViewBinding(final PlaySettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type, and the quoted text names the
    // field in the error raised otherwise.
    target.turnTimeSecondsTxtV = Utils.findRequiredViewAsType(source, R.id.turnTimeSecondsTxtV, "field 'turnTimeSecondsTxtV'", TextView.class);
    target.turnTimeSeekBar = Utils.findRequiredViewAsType(source, R.id.turnTimeSeekBar, "field 'turnTimeSeekBar'", SeekBar.class);
    target.finishStoryWithinNbrMinuteTxtV = Utils.findRequiredViewAsType(source, R.id.finishStoryWithinNbrMinuteTxtV, "field 'finishStoryWithinNbrMinuteTxtV'", TextView.class);
    target.finishWithinMinuteSeekBar = Utils.findRequiredViewAsType(source, R.id.finishWithinMinuteSeekBar, "field 'finishWithinMinuteSeekBar'", SeekBar.class);
    target.wordPackTxtv = Utils.findRequiredViewAsType(source, R.id.wordPackTxtv, "field 'wordPackTxtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftImgV, "field 'leftImgV' and method 'onViewClicked'");
    target.leftImgV = Utils.castView(view, R.id.leftImgV, "field 'leftImgV'", ImageView.class);
    leftImgVView = view;
    // The debouncing listener filters out rapid repeated clicks before calling onViewClicked with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImgV, "field 'rightImgV' and method 'onViewClicked'");
    target.rightImgV = Utils.castView(view, R.id.rightImgV, "field 'rightImgV'", ImageView.class);
    rightImgVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wordPerTurnSwitch = Utils.findRequiredViewAsType(source, R.id.wordPerTurnSwitch, "field 'wordPerTurnSwitch'", SwitchMultiButton.class);
    target.numberPlayersSwitch = Utils.findRequiredViewAsType(source, R.id.numberPlayersSwitch, "field 'numberPlayersSwitch'", SwitchMultiButton.class);
    view = Utils.findRequiredView(source, R.id.startPlayButton, "field 'startPlayButton' and method 'onViewClicked'");
    target.startPlayButton = Utils.castView(view, R.id.startPlayButton, "field 'startPlayButton'", Button.class);
    startPlayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlaySettingsFragment target = this.target;
    // A second call fails here instead of touching fields of a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnTimeSecondsTxtV = null;
    target.turnTimeSeekBar = null;
    target.finishStoryWithinNbrMinuteTxtV = null;
    target.finishWithinMinuteSeekBar = null;
    target.wordPackTxtv = null;
    target.leftImgV = null;
    target.rightImgV = null;
    target.wordPerTurnSwitch = null;
    target.numberPlayersSwitch = null;
    target.startPlayButton = null;

    // The listeners are removed so the views no longer hold callbacks into the fragment.
    leftImgVView.setOnClickListener(null);
    leftImgVView = null;
    rightImgVView.setOnClickListener(null);
    rightImgVView = null;
    startPlayButtonView.setOnClickListener(null);
    startPlayButtonView = null;
  }
}
