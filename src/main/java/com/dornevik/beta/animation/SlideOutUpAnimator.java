package com.dornevik.beta.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideOutUpAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        // Travels up from its place by its bottom offset, so it ends above the parent's edge.
        final int to = -target.getBottom();
        getAnimatorAgent().
                play(ObjectAnimator.ofFloat(target, "translationY", 0, to));
    }
}
