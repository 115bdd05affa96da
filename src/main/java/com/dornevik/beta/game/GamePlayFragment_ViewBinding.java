/*
 * Binds a GamePlayFragment's view fields to views in a given root view and wires click handling,
 * using ButterKnife's Unbinder contract. The constructor looks up each view by id and casts it to
 * the field's type, failing at once if a required view is missing or has the wrong type. Nine
 * clickable views each get a debouncing listener that forwards to the fragment's onViewClicked.
 * unbind must be called at most once: it clears every bound field on the fragment, then detaches
 * the listeners through the separately kept view references.
 */
package com.dornevik.beta.game;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornevik.beta.R;

public class GamePlayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect a second unbind call.
   */
  private GamePlayFragment target;

  /**
   * The clickable views are kept here as well as in the fragment, because unbind nulls the
   * fragment's fields and still needs these references to detach listeners.
   */
  private View prevButtonView;

  private View playButtonView;

  private View player1ContainerView;

  private View player2ContainerView;

  private View player3ContainerView;

  private View player4ContainerView;

  private View endGameButtonView;

  private View resumeButtonView;

  private View gameMenuButtonView;

  /**
   * source is the root view that holds every bound id. Each lookup is required: a missing id
   * throws, and the quoted text names the field and method in the error so the layout mismatch can
   * be traced.
   */
  public GamePlayFragment_ViewBinding(final GamePlayFragment target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to the field's type in one step. A layout that uses a different
    // view class fails here instead of at first use.
    target.lines = Utils.findRequiredViewAsType(source, R.id.lines, "field 'lines'", RelativeLayout.class);
    target.oscillator = Utils.findRequiredViewAsType(source, R.id.oscillator, "field 'oscillator'", LinearLayout.class);
    target.oscillatorMirror = Utils.findRequiredViewAsType(source, R.id.oscillatorMirror, "field 'oscillatorMirror'", LinearLayout.class);
    target.bgImgV = Utils.findRequiredViewAsType(source, R.id.bgImgV, "field 'bgImgV'", ImageView.class);
    target.recButton = Utils.findRequiredViewAsType(source, R.id.recButton, "field 'recButton'", ImageView.class);
    // Clickable views take three steps: look up the raw view, cast it for the fragment's field,
    // then keep the raw view for unbind. Binding the same id to both a field and a click handler
    // is why the description mentions both.
    view = Utils.findRequiredView(source, R.id.prevButton, "field 'prevButton' and method 'onViewClicked'");
    target.prevButton = Utils.castView(view, R.id.prevButton, "field 'prevButton'", ImageView.class);
    prevButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. Every clickable view routes into the same onViewClicked and passes the clicked view
    // as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playButton, "field 'playButton' and method 'onViewClicked'");
    target.playButton = Utils.castView(view, R.id.playButton, "field 'playButton'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textPlayer1 = Utils.findRequiredViewAsType(source, R.id.textPlayer1, "field 'textPlayer1'", TextView.class);
    target.textPlayer2 = Utils.findRequiredViewAsType(source, R.id.textPlayer2, "field 'textPlayer2'", TextView.class);
    target.textPlayer3 = Utils.findRequiredViewAsType(source, R.id.textPlayer3, "field 'textPlayer3'", TextView.class);
    target.textPlayer4 = Utils.findRequiredViewAsType(source, R.id.textPlayer4, "field 'textPlayer4'", TextView.class);
    // The shader views are bound as plain View with no cast, so any view class in the layout
    // satisfies them.
    target.player2Shader = Utils.findRequiredView(source, R.id.player2Shader, "field 'player2Shader'");
    target.player4Shader = Utils.findRequiredView(source, R.id.player4Shader, "field 'player4Shader'");
    target.player1Shader = Utils.findRequiredView(source, R.id.player1Shader, "field 'player1Shader'");
    target.player3Shader = Utils.findRequiredView(source, R.id.player3Shader, "field 'player3Shader'");
    // Each of the four player containers is clickable and uses the same forwarding pattern as the
    // prev and play buttons.
    view = Utils.findRequiredView(source, R.id.player1Container, "field 'player1Container' and method 'onViewClicked'");
    target.player1Container = Utils.castView(view, R.id.player1Container, "field 'player1Container'", RelativeLayout.class);
    player1ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player2Container, "field 'player2Container' and method 'onViewClicked'");
    target.player2Container = Utils.castView(view, R.id.player2Container, "field 'player2Container'", RelativeLayout.class);
    player2ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player3Container, "field 'player3Container' and method 'onViewClicked'");
    target.player3Container = Utils.castView(view, R.id.player3Container, "field 'player3Container'", RelativeLayout.class);
    player3ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player4Container, "field 'player4Container' and method 'onViewClicked'");
    target.player4Container = Utils.castView(view, R.id.player4Container, "field 'player4Container'", RelativeLayout.class);
    player4ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lineTypeView, the vertical bars and the dividers are also untyped View bindings, so only
    // their presence in the layout is required.
    target.lineTypeView = Utils.findRequiredView(source, R.id.lineTypeView, "field 'lineTypeView'");
    target.gameplayContentContainer = Utils.findRequiredViewAsType(source, R.id.gameplayContentContainer, "field 'gameplayContentContainer'", ConstraintLayout.class);
    target.verticalBarGauche = Utils.findRequiredView(source, R.id.verticalBarGauche, "field 'verticalBarGauche'");
    target.verticalBarDroit = Utils.findRequiredView(source, R.id.verticalBarDroit, "field 'verticalBarDroit'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.gameMenuTitle = Utils.findRequiredViewAsType(source, R.id.gameMenuTitle, "field 'gameMenuTitle'", TextView.class);
    // The three menu actions must be Button instances in the layout, or the cast throws during
    // binding.
    view = Utils.findRequiredView(source, R.id.endGameButton, "field 'endGameButton' and method 'onViewClicked'");
    target.endGameButton = Utils.castView(view, R.id.endGameButton, "field 'endGameButton'", Button.class);
    endGameButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeButton, "field 'resumeButton' and method 'onViewClicked'");
    target.resumeButton = Utils.castView(view, R.id.resumeButton, "field 'resumeButton'", Button.class);
    resumeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gameMenuButton, "field 'gameMenuButton' and method 'onViewClicked'");
    target.gameMenuButton = Utils.castView(view, R.id.gameMenuButton, "field 'gameMenuButton'", Button.class);
    gameMenuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last two bindings are not clickable, so no raw view reference is kept for them.
    target.gamePlayMenuView = Utils.findRequiredViewAsType(source, R.id.gamePlayMenuView, "field 'gamePlayMenuView'", ConstraintLayout.class);
    target.forceRotateScreenImgV = Utils.findRequiredViewAsType(source, R.id.forceRotateScreenImgV, "field 'forceRotateScreenImgV'", ImageView.class);
  }

  @Override
  public void unbind() {
    GamePlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent before any field is touched.
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after they are gone. All
    // fields bound in the constructor are cleared here, clickable or not.
    target.lines = null;
    target.oscillator = null;
    target.oscillatorMirror = null;
    target.bgImgV = null;
    target.recButton = null;
    target.prevButton = null;
    target.playButton = null;
    target.textPlayer1 = null;
    target.textPlayer2 = null;
    target.textPlayer3 = null;
    target.textPlayer4 = null;
    target.player2Shader = null;
    target.player4Shader = null;
    target.player1Shader = null;
    target.player3Shader = null;
    target.player1Container = null;
    target.player2Container = null;
    target.player3Container = null;
    target.player4Container = null;
    target.lineTypeView = null;
    target.gameplayContentContainer = null;
    target.verticalBarGauche = null;
    target.verticalBarDroit = null;
    target.divider = null;
    target.divider2 = null;
    target.gameMenuTitle = null;
    target.endGameButton = null;
    target.resumeButton = null;
    target.gameMenuButton = null;
    target.gamePlayMenuView = null;
    target.forceRotateScreenImgV = null;

    // Removing the listeners breaks the link from each view back to the fragment, because every
    // anonymous listener captured target. Each kept reference is then dropped.
    prevButtonView.setOnClickListener(null);
    prevButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    player1ContainerView.setOnClickListener(null);
    player1ContainerView = null;
    player2ContainerView.setOnClickListener(null);
    player2ContainerView = null;
    player3ContainerView.setOnClickListener(null);
    player3ContainerView = null;
    player4ContainerView.setOnClickListener(null);
    player4ContainerView = null;
    endGameButtonView.setOnClickListener(null);
    endGameButtonView = null;
    resumeButtonView.setOnClickListener(null);
    resumeButtonView = null;
    gameMenuButtonView.setOnClickListener(null);
    gameMenuButtonView = null;
  }
}
