package com.dornevik.beta.extras.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.dornevik.beta.R;

/**
 * Row holder shared by both adapters. Text goes into android.R.id.text1, and getSwipeableContainerView() returns the
 * container layout.
 */
public class WordViewHolder extends AbstractSwipeableItemViewHolder {
  TextView textView;
  FrameLayout container;

  public WordViewHolder(View itemView) {
    super(itemView);

    container = itemView.findViewById(R.id.container);
    textView = itemView.findViewById(android.R.id.text1);

  }

  @Override
  public View getSwipeableContainerView() {
    return container;
  }
}
