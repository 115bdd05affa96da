package com.dornevik.beta.extras.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.a.a.c.g;
import com.dornevik.beta.MyApplication;
import com.dornevik.beta.R;
import com.dornevik.beta.model.Word;

import java.util.List;

/**
 * Shows one pack's words. Every row can be swiped, and a swipe value other than 1 deletes the word
 * at once, without confirmation.
 */
public class WordAdapter extends RecyclerView.Adapter<WordViewHolder> implements g<WordViewHolder> {
    List<Word> words;

    public WordAdapter(List<Word> words) {
        super();
        // Stable ids are the stored words' ids.
        this.setHasStableIds(true);
        this.words = words;
    }

    /**
     * The list is kept by reference, so later removals also change the caller's list.
     */
    public void setWords(List<Word> words) {
        this.words = words;
        d();
    }

    @Override
    public long b(int i) {
        return words.get(i).getId();
    }

    @Override
    public WordViewHolder a(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_for_swipin, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void a(WordViewHolder holder, int position) {
        Word word = words.get(position);
        holder.textView.setText(word.getWord());
    }

    @Override
    public int a() {
        return words.size();
    }

    @Override
    public void a_(WordViewHolder holder, int adapterPosition) {
        d();
    }

    @Override
    public int a(WordViewHolder holder, int adapterPosition, int swipedPosDX, int swipedPosDY) {
        return 2;
    }

    @Override
    public com.a.a.a.a.c.a.a_2 b(WordViewHolder holder, int adapterPosition, int swipedPosDX) {
        if (swipedPosDX == 1)
            return new com.a.a.a.a.c.a.b();
        else
            return new DeleteWordAction(this, adapterPosition);
    }



    @Override
    public void a(WordViewHolder holder, int adapterPosition, int swipedPosDX) {
        int bgRes = swipedPosDX == 1 ?
                R.drawable.bg_swipe_item_left : 0;
        holder.a.setBackgroundResource(bgRes);
    }

    static class DeleteWordAction extends com.a.a.a.a.c.a.c {
        private WordAdapter adapter;
        private int position;

        public DeleteWordAction(WordAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void d() {
            // Deletes from the database first, then removes the word from the in-memory list at
            // the swiped position.
            MyApplication.getInstance().getDaoSession().getWordpacksDao().c(adapter.words.get(position));
            adapter.words.remove(position);
            adapter.d(position);
        }
    }
}
