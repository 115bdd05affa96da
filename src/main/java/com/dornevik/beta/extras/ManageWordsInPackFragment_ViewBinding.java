/*
 * Binds the RecyclerView and the two add buttons of a ManageWordsInPackFragment's layout into its
 * fields. Clicks on either button go to the fragment's onViewClicked together with the clicked
 * view, and the fragment chooses the action by id. Each lookup runs in the constructor and throws
 * if a view is missing or of the wrong type. unbind clears the fields and both listeners and
 * throws if it is called a second time.
 */
package com.dornevik.beta.extras;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.beta.R;

public class ManageWordsInPackFragment_ViewBinding implements Unbinder {
  private ManageWordsInPackFragment target;

  /**
   * Both button views are kept here so unbind can detach their listeners after the fragment's
   * fields have been nulled.
   */
  private View addWordButtonView;

  private View addMultipleWordButtonView;

  public ManageWordsInPackFragment_ViewBinding(final ManageWordsInPackFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This local is reused for both buttons, so each listener is attached right after its own
    // lookup and before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.addWordButton, "field 'addWordButton' and method 'onViewClicked'");
    target.addWordButton = Utils.castView(view, R.id.addWordButton, "field 'addWordButton'", Button.class);
    addWordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view along is what lets one fragment method tell the two buttons
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addMultipleWordButton, "field 'addMultipleWordButton' and method 'onViewClicked'");
    target.addMultipleWordButton = Utils.castView(view, R.id.addMultipleWordButton, "field 'addMultipleWordButton'", Button.class);
    addMultipleWordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageWordsInPackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind call into an IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.addWordButton = null;
    target.addMultipleWordButton = null;

    addWordButtonView.setOnClickListener(null);
    addWordButtonView = null;
    addMultipleWordButtonView.setOnClickListener(null);
    addMultipleWordButtonView = null;
  }
}
