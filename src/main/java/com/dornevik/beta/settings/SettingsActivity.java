/*
 * Opens the settings screen: it sets the shared action bar title to the settings string, shows its
 * back button and hands the content area to a new SettingsFragment through replaceFragment.
 */
package com.dornevik.beta.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dornevik.beta.BaseActivity;
import com.dornevik.beta.R;

public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title = findViewById(R.id.action_bar_title);
        Button backNavigationButton = findViewById(R.id.action_bar_back);

        title.setText(R.string.settings);
        backNavigationButton.setVisibility(View.VISIBLE);
        replaceFragment(new SettingsFragment());
    }
}
