package com.dornevik.beta.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideOutDownAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        // The slide distance is the space from the view's top to its parent's bottom, read when
        // preparing, so the view ends below the parent's edge.
        final int to = ((View) target.getParent()).getHeight() - target.getTop();
        getAnimatorAgent().
                play(ObjectAnimator.ofFloat(target, "translationY", 0, to));
    }
}
