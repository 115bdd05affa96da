/*
 * Fills a tips row holder's five view fields from the row layout when constructed and sets them
 * back to null on unbind. Every lookup is required, so a row layout that lacks any of these ids
 * fails at bind time. unbind throws if the binding was already cleared.
 */
package com.dornevik.beta.tips.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornevik.beta.R;

public class TipsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipsListAdapter.ViewHolder target;

  public TipsListAdapter$ViewHolder_ViewBinding(TipsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.textLink = Utils.findRequiredViewAsType(source, R.id.textLink, "field 'textLink'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    // The two dividers are bound as plain views, since the adapter only toggles their visibility.
    target.dividerMiddle = Utils.findRequiredView(source, R.id.dividerMiddle, "field 'dividerMiddle'");
    target.dividerBottom = Utils.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
  }

  @Override
  public void unbind() {
    TipsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.textLink = null;
    target.imageView3 = null;
    target.dividerMiddle = null;
    target.dividerBottom = null;
  }
}
