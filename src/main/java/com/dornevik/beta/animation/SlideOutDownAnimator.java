package com.dornevik.beta.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideOutDownAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        // The slide distance equals the view's top offset within its parent, read when preparing.
        final int to = target.getTop();
        getAnimatorAgent().
                play(ObjectAnimator.ofFloat(target, "translationY", 0, to));
    }
}
