/*
 * Adapts a list of Game objects to a RecyclerView, with one row per game showing its title and
 * description. onCreateViewHolder inflates rows, and the holder binds its text views.
 * onBindViewHolder fills the rows and routes a row tap to the OnGameClickListener given at
 * construction. The list reference is kept as passed in, not copied.
 */
package com.dornevik.beta.home.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornevik.beta.R;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Game> games;
    private Context context;
    private OnGameClickListener listener;

    /**
     * Implemented by the screen that owns the list; it receives the Game of the tapped row.
     */
    public interface OnGameClickListener {
        void onGameClick(Game game);
    }

    public GameListAdapter(List<Game> games, OnGameClickListener listener) {
        this.games = games;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never asks onBindViewHolder for a
        // position in it.
        return games != null ? games.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_game_item, parent, false);
        context = view.getContext();
        // The ViewHolder constructor binds both text views.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rViewHolder, int pos) {
        Game game = games.get(pos);
        // The cast holds because onCreateViewHolder creates no other holder type.
        ViewHolder holder = (ViewHolder) rViewHolder;

        holder.titleTxtV.setText(game.getTitle());
        holder.descTxtV.setText(game.getDescription());

        // Set on every bind because holders are recycled; the listener captures the game for this
        // position, so a reused row reports its current game, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    listener.onGameClick(game);
            }
        });
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        final View itemView;
        @BindView(R.id.item_title_txt_view)
        TextView titleTxtV;
        @BindView(R.id.item_desc_txt_view)
        TextView descTxtV;

        public ViewHolder(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, itemView);
        }
    }
}
