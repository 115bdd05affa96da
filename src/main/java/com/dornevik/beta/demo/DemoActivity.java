/*
 * Hosts the demo video screen: it routes view inflation through ViewPump, puts a custom action bar
 * with a title and a back button in place, paints the content area black and fills it with a
 * DemoFragment. Both the action bar back button and the home item lead to onBackPressed.
 */
package com.dornevik.beta.demo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dornevik.beta.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class DemoActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before onCreate, makes every later inflation in this
        // activity go through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Setup Actionbar
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar the custom title and buttons are skipped, but the black background
        // and the fragment are still set up.
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayHomeAsUpEnabled(true);// show back button
            actionBar.setCustomView(R.layout.action_bar);
            //Find actionbar views
            TextView title = findViewById(R.id.action_bar_title);
            Button backBtn = findViewById(R.id.action_bar_back);
            Button demoBtn = findViewById(R.id.action_bar_demo);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // INVISIBLE hides the demo button while it still takes up its space in the bar.
            demoBtn.setVisibility(View.INVISIBLE);
            title.setText(R.string.demo);
            backBtn.setVisibility(View.VISIBLE);
        }
        //init view
        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(android.R.color.black));
        //add fragment
        // Replacing into android.R.id.content puts the fragment over the whole content area.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DemoFragment()).commit();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is the up arrow enabled above, so it acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
