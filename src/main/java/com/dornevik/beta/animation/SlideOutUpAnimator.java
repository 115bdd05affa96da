package com.dornevik.beta.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideOutUpAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        // Travels twice the top offset: with a top of 100 it moves from +100 to -100.
        final int from = target.getTop();
        getAnimatorAgent().
                play(ObjectAnimator.ofFloat(target, "translationY", from, -from));
    }
}
