/*
 * Opens the play settings screen for one Game read from the launching intent under "game_obj". It
 * fails at once when that extra is absent, then shows the game's title with a visible back button
 * in the action bar and hands the same Game to PlaySettingsFragment.
 */
package com.dornevik.beta.game.playsettings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dornevik.beta.BaseActivity;
import com.dornevik.beta.R;
import com.dornevik.beta.home.list.Game;

public class PlaySettingsActivity extends BaseActivity {

    private Game game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        game = getIntent().getParcelableExtra("game_obj");

        if(game == null){
            throw new RuntimeException("You should add the Game object to this " +
                    "intent extras with key: game_obj");
        }

        TextView title = findViewById(R.id.action_bar_title);
        Button backButton = findViewById(R.id.action_bar_back);
        title.setText(game.getTitle());
        backButton.setVisibility(View.VISIBLE);

        replaceFragment(PlaySettingsFragment.newInstance(game));
    }
}
