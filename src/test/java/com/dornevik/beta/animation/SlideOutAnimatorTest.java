/*
 * Checks where the two slide-out animators leave a view: each case sets the view's place in a 100
 * by 400 parent, and slideEnd jumps the first child animation to its start and end without running
 * time.
 */
package com.dornevik.beta.animation;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.daimajia.androidanimations.library.BaseViewAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideOutAnimatorTest {

    @Test
    public void viewsSlideFromTheirPlaceToBeyondTheParentsEdge() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        parent.addView(view);
        parent.layout(0, 0, 100, 400);

        view.layout(0, 0, 100, 50);
        assertEquals(400f, slideEnd(new SlideOutDownAnimator(), view), 0f);
        view.layout(0, 150, 100, 250);
        // Down ends at parent height minus top: 400 - 0 = 400 above, 400 - 150 = 250 here.
        assertEquals(250f, slideEnd(new SlideOutDownAnimator(), view), 0f);
        // Up ends at minus the bottom edge: -(150 + 100) = -250.
        assertEquals(-250f, slideEnd(new SlideOutUpAnimator(), view), 0f);
    }

    /** Where the view ends, after checking that it starts in its place. */
    private static float slideEnd(BaseViewAnimator animator, View view) {
        animator.setTarget(view);
        ValueAnimator slide = (ValueAnimator) animator.getAnimatorAgent().getChildAnimations().get(0);
        // setCurrentFraction applies the value at once, so no looper time is needed.
        slide.setCurrentFraction(0f);
        assertEquals(0f, view.getTranslationY(), 0f);
        slide.setCurrentFraction(1f);
        return view.getTranslationY();
    }
}
