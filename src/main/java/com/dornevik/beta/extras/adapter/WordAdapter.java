/*
 * Lists the words of one pack for a swipeable RecyclerView, backed by a list that setWords
 * replaces and DeleteWordAction shrinks. Stable ids come from each Word's database id. A swipe
 * result other than cancel returns a DeleteWordAction, which deletes the word through the DAO,
 * removes it from the list at the swiped position and reports that removal; a cancelled swipe
 * returns the default action.
 */
package com.dornevik.beta.extras.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.dornevik.beta.MyApplication;
import com.dornevik.beta.R;
import com.dornevik.beta.model.Word;

import java.util.List;

/**
 * Shows one pack's words. Every row can be swiped left, and a swipe that is not cancelled deletes the
 * word at once, without confirmation.
 */
public class WordAdapter extends RecyclerView.Adapter<WordViewHolder> implements SwipeableItemAdapter<WordViewHolder> {
    /**
     * Package-visible so DeleteWordAction can reach it; the list is stored as given, so removals
     * also change the caller's list.
     */
    List<Word> words;

    public WordAdapter(List<Word> words) {
        super();
        // With stable ids the RecyclerView tracks rows across full refreshes, so getItemId must
        // stay unique per row.
        this.setHasStableIds(true);
        this.words = words;
    }

    public void setWords(List<Word> words) {
        this.words = words;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        // Uses the Word's database id, which stays unique as long as every listed word has been
        // stored.
        return words.get(i).getId();
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_for_swipin, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WordViewHolder holder, int position) {
        Word word = words.get(position);
        holder.textView.setText(word.getWord());
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onSwipeItemStarted(WordViewHolder holder, int adapterPosition) {
        // Rebinds every row when a swipe begins.
        notifyDataSetChanged();
    }

    @Override
    public int onGetSwipeReactionType(WordViewHolder holder, int adapterPosition, int x, int y) {
        return SwipeableItemConstants.REACTION_CAN_SWIPE_LEFT;
    }

    @Override
    public SwipeResultAction onSwipeItem(WordViewHolder holder, int adapterPosition, int result) {
        // Only a cancelled swipe keeps the row; every other result deletes.
        if (result == SwipeableItemConstants.RESULT_CANCELED)
            return new SwipeResultActionDefault();
        else
            return new DeleteWordAction(this, adapterPosition);
    }



    @Override
    public void onSetSwipeBackground(WordViewHolder holder, int adapterPosition, int type) {
        // Only the left-swipe background gets a drawable; for any other type, resource 0 clears
        // the background.
        int bgRes = type == SwipeableItemConstants.DRAWABLE_SWIPE_LEFT_BACKGROUND ?
                R.drawable.bg_swipe_item_left : 0;
        holder.itemView.setBackgroundResource(bgRes);
    }

    static class DeleteWordAction extends SwipeResultActionRemoveItem {
        private WordAdapter adapter;
        private int position;

        public DeleteWordAction(WordAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            // The Word is read for the DAO delete before it leaves the list, then the same index
            // is removed and announced; for example, swiping the third row deletes words.get(2),
            // removes index 2 and notifies item 2 removed.
            MyApplication.getInstance().getDaoSession().getWordpacksDao().delete(adapter.words.get(position));
            adapter.words.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
