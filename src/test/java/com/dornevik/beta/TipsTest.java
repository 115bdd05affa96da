/*
 * Checks the tips screen: the list under frameL has one row per tips_list string, the back button
 * shows, and the text link and the image each open their URL with a view intent.
 */
package com.dornevik.beta;

import static com.dornevik.beta.Screens.click;
import static com.dornevik.beta.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dornevik.beta.tips.TipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Test
    public void listsTheTipsAndOpensTheLinks() {
        TipsActivity tips = start(TipsActivity.class);
        // The list is the first child of the frameL container.
        RecyclerView list = (RecyclerView) ((ViewGroup) tips.findViewById(R.id.frameL)).getChildAt(0);
        assertEquals(tips.getResources().getStringArray(R.array.tips_list).length, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.action_bar_back).getVisibility());

        // Each click is idled, so the started intent can be read right after.
        click(tips.findViewById(R.id.textLink));
        Intent web = shadowOf(tips).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(tips.getString(R.string.website_url), web.getDataString());

        // The image link uses the facebook_url string as its data.
        click(tips.findViewById(R.id.imageView3));
        assertEquals(tips.getString(R.string.facebook_url), shadowOf(tips).getNextStartedActivity().getDataString());
    }
}
