/*
 * Fills a list row holder's two text fields from the row view and clears them again on unbind. The
 * constructor throws if either id is missing from the row layout.
 */
package com.dornevik.beta.home.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornevik.beta.R;

public class GameListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameListAdapter.ViewHolder target;

  public GameListAdapter$ViewHolder_ViewBinding(GameListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTxtV = Utils.findRequiredViewAsType(source, R.id.item_title_txt_view, "field 'titleTxtV'", TextView.class);
    target.descTxtV = Utils.findRequiredViewAsType(source, R.id.item_desc_txt_view, "field 'descTxtV'", TextView.class);
  }

  @Override
  public void unbind() {
    GameListAdapter.ViewHolder target = this.target;
    // target is set to null right after this check, so a second unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxtV = null;
    target.descTxtV = null;
  }
}
