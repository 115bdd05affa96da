/*
 * Shows the home screen: a vertical list of five games and three buttons for tips, settings and
 * extras. ButterKnife binds the views in onCreateView and releases them in onDestroyView, so the
 * bound fields are usable only between those two calls. onViewCreated builds the game list and
 * hands it to a GameListAdapter with this fragment as its listener, so a tapped row comes back
 * through onGameClick and opens the play settings screen. Extras open directly when the app
 * reports pro status; otherwise they open only after a pro purchase completes.
 */
package com.dornevik.beta.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dornevik.beta.BaseActivity;
import com.dornevik.beta.MyApplication;
import com.dornevik.beta.R;
import com.dornevik.beta.extras.ExtrasActivity;
import com.dornevik.beta.game.playsettings.PlaySettingsActivity;
import com.dornevik.beta.home.list.Game;
import com.dornevik.beta.home.list.GameListAdapter;
import com.dornevik.beta.settings.SettingsActivity;
import com.dornevik.beta.tips.TipsActivity;
import com.dornevik.beta.util.AppPrefs;

import java.util.ArrayList;

import org.solovyev.android.checkout.Purchase;

public class HomeFragment extends Fragment implements GameListAdapter.OnGameClickListener {
    /**
     * Holds the binding made in onCreateView; unbinding it clears the four view fields below and
     * detaches the button click handlers.
     */
    Unbinder unbinder;
    @BindView(R.id.tipsButton)
    LinearLayout tipsButton;
    @BindView(R.id.settingsButton)
    LinearLayout settingsButton;
    @BindView(R.id.extrasButton)
    LinearLayout extrasButton;
    @BindView(R.id.rcView)
    RecyclerView rcView;

    /**
     * Set in onViewCreated and used later by the purchase flow in onViewClicked, so it is null
     * before the view has been created.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding before the view is returned fills tipsButton, settingsButton, extrasButton and
        // rcView and attaches their click handlers, which onViewCreated then relies on.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();

        ArrayList<Game> games = buildGameList();
        GameListAdapter gameListAdapter = new GameListAdapter(games, this);
        // Vertical and not reversed, so rows appear top to bottom in the order buildGameList adds
        // them.
        rcView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rcView.setAdapter(gameListAdapter);
    }

    // Releases the ButterKnife view bindings.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the four view fields are null and the buttons no longer route clicks here, so
        // nothing may touch them until the view is created again.
        unbinder.unbind();
    }

    @OnClick({R.id.tipsButton, R.id.settingsButton, R.id.extrasButton})
    public void onViewClicked(View view) {
        // Only the three bound button ids reach this switch; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.tipsButton:
                startActivity(new Intent(getContext(), TipsActivity.class));
                break;
            case R.id.settingsButton:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.extrasButton:
                if (MyApplication.getInstance().isPro()) {
                    openExtras();
                } else {
                    // The host must be a HomeActivity or this cast throws; getActivity is null
                    // once the fragment is detached, and then the tap is ignored and no purchase
                    // starts.
                    HomeActivity activity = (HomeActivity) getActivity();
                    if (activity != null) {
                        AppPrefs.purchasePro(context, activity, new BaseActivity.PurchaseListener() {
                            @Override
                            public void onPurchased(Purchase purchase) {
                                // Pro status is stored before opening extras so that the next tap
                                // takes the direct branch instead of starting another purchase.
                                MyApplication.getInstance().setPro(true);
                                openExtras();
                            }
                        });
                    }
                }
                break;
        }
    }

    private void openExtras() {
        startActivity(new Intent(getContext(), ExtrasActivity.class));
    }


    /**
     * Each game gets a localized title and description, and the third argument runs from 1 to 5 in
     * list order.
     */
    private ArrayList<Game> buildGameList() {
        ArrayList<Game> games = new ArrayList<>();
        games.add(new Game(getString(R.string.random_words), getString(R.string.random_words_desc), 1));
        games.add(new Game(getString(R.string.sudden_turn), getString(R.string.sudden_turn_desc), 2));
        games.add(new Game(getString(R.string.classic), getString(R.string.classic_desc), 3));
        games.add(new Game(getString(R.string.set_words), getString(R.string.set_words_desc), 4));
        games.add(new Game(getString(R.string.poetry_tennis), getString(R.string.poetry_tennis_desc), 5));
        return games;
    }


    @Override
    public void onGameClick(Game game) {
        Intent intent = new Intent(getContext(), PlaySettingsActivity.class);
        // putExtra accepts the Game only because it is Serializable or Parcelable; the receiving
        // screen must read it back under the same key, game_obj.
        intent.putExtra("game_obj", game);
        startActivity(intent);
    }
}
