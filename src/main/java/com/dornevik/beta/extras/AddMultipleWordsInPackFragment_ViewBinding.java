/*
 * Binds the fragment's editText to R.id.editext in the given layout; unbind nulls it again and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.dornevik.beta.extras;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornevik.beta.R;

public class AddMultipleWordsInPackFragment_ViewBinding implements Unbinder {
  private AddMultipleWordsInPackFragment target;

  public AddMultipleWordsInPackFragment_ViewBinding(AddMultipleWordsInPackFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no such view or if it is not an EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editext, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    AddMultipleWordsInPackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
