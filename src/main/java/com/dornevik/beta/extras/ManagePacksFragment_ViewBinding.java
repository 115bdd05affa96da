/*
 * Binds three views of a ManagePacksFragment's layout into its fields and sends clicks on the
 * add-wordpack button to the fragment's no-argument onViewClicked. The constructor looks up every
 * view at once, so a view that is missing or of the wrong type throws right there. unbind reverses
 * each step and may run only once per binding.
 */
package com.dornevik.beta.extras;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.beta.R;

public class ManagePacksFragment_ViewBinding implements Unbinder {
  private ManagePacksFragment target;

  /**
   * Held apart from the fragment's field so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View addWordpackButtonView;

  public ManagePacksFragment_ViewBinding(final ManagePacksFragment target, View source) {
    this.target = target;

    target.descTxtView = Utils.findRequiredViewAsType(source, R.id.desc_txt_view, "field 'descTxtView'", TextView.class);
    View view;
    // The same view both fills addWordpackButton and gets the click listener, so this single
    // lookup serves the field and the method.
    view = Utils.findRequiredView(source, R.id.addWordpackButton, "field 'addWordpackButton' and method 'onViewClicked'");
    target.addWordpackButton = Utils.castView(view, R.id.addWordpackButton, "field 'addWordpackButton'", Button.class);
    addWordpackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagePacksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw instead of silently
    // running again.
    this.target = null;

    target.descTxtView = null;
    target.addWordpackButton = null;
    target.recyclerView = null;

    addWordpackButtonView.setOnClickListener(null);
    addWordpackButtonView = null;
  }
}
