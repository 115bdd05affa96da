/*
 * Connects HomeFragment's bound fields and its click method to the views of its inflated layout,
 * and later undoes that. The constructor looks up each required id in the source view and assigns
 * it to the fragment. For the three buttons it also installs a listener that forwards to
 * onViewClicked. unbind clears the fragment fields first and then the listeners.
 */
package com.dornevik.beta.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.beta.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can detach the listeners after the fragment's own fields have been set to
   * null.
   */
  private View tipsButtonView;
  private View settingsButtonView;
  private View extrasButtonView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names both the
    // field and the method so the error shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.tipsButton, "field 'tipsButton' and method 'onViewClicked'");
    target.tipsButton = Utils.castView(view, R.id.tipsButton, "field 'tipsButton'", LinearLayout.class);
    tipsButtonView = view;
    // The debouncing listener passes the click on to onViewClicked, which switches on the view id
    // to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsButton, "field 'settingsButton' and method 'onViewClicked'");
    target.settingsButton = Utils.castView(view, R.id.settingsButton, "field 'settingsButton'", LinearLayout.class);
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.extrasButton, "field 'extrasButton' and method 'onViewClicked'");
    target.extrasButton = Utils.castView(view, R.id.extrasButton, "field 'extrasButton'", LinearLayout.class);
    extrasButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list has no click binding, so only the field is set.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsButton = null;
    target.settingsButton = null;
    target.extrasButton = null;
    target.rcView = null;

    tipsButtonView.setOnClickListener(null);
    tipsButtonView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
    extrasButtonView.setOnClickListener(null);
    extrasButtonView = null;
  }
}
