/*
 * Binds DemoFragment's playerView to the R.id.player_view view in the given layout, and unbind
 * nulls that field again; calling unbind twice throws IllegalStateException.
 */
package com.dornevik.beta.demo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dornevik.beta.R;

public class DemoFragment_ViewBinding implements Unbinder {
  private DemoFragment target;

  public DemoFragment_ViewBinding(DemoFragment target, View view) {
    this.target = target;

    // Throws if the layout lacks the view or if it is not a PlayerView.
    target.playerView = Utils.findRequiredViewAsType(view, R.id.player_view, "field 'playerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    DemoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
