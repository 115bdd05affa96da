package com.dornevik.beta.extras.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.a.a.a.a.d.a_2;
import com.dornevik.beta.R;

/**
 * Row holder shared by both adapters. Text goes into android.R.id.text1, and i() returns the
 * container layout.
 */
public class WordViewHolder extends a_2 {
  TextView textView;
  FrameLayout container;

  public WordViewHolder(View itemView) {
    super(itemView);

    container = (FrameLayout) itemView.findViewById(R.id.container);
    textView = (TextView) itemView.findViewById(android.R.id.text1);

  }

  @Override
  public View i() {
    return container;
  }
}
