/*
 * Turns an array of tip strings into list rows, all inflated from one layout. The first row is a
 * header: it shows its tip as link text next to an image, and each of the two opens a web address
 * from string resources. Every other row shows plain text with a middle divider, and the last row
 * swaps that divider for a bottom one.
 */
package com.dornevik.beta.tips.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornevik.beta.R;
import com.dornevik.beta.util.AppPrefs;

public class TipsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String[] tips;
    /**
     * Taken from an inflated row and used later by the click listeners to read the URL strings and
     * open them.
     */
    private Context context;

    public TipsListAdapter(String[] tips) {
        this.tips = tips;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list, so bind is never asked for any position.
        return tips != null ? tips.length : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tips_item, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // Every branch sets all five visibilities, because holders are recycled and may still
        // carry the settings of a different position.
        if (position == 0) {
            holder.textLink.setVisibility(View.VISIBLE);
            holder.imageView3.setVisibility(View.VISIBLE);
            holder.dividerBottom.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.GONE);
            holder.dividerMiddle.setVisibility(View.GONE);

            holder.textLink.setText(tips[position]);
            holder.textLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppPrefs.openUrl(context.getString(R.string.website_url), context);
                }
            });
            holder.imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppPrefs.openUrl(context.getString(R.string.facebook_url), context);
                }
            });

        } else {
            holder.textLink.setVisibility(View.GONE);
            holder.imageView3.setVisibility(View.GONE);
            holder.dividerBottom.setVisibility(View.GONE);
            holder.dividerMiddle.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.VISIBLE);
            // With three tips, position 1 keeps the middle divider and position 2 gets the bottom
            // one; with a single tip, only the header branch above runs.
            if (position == tips.length - 1) {
                holder.dividerBottom.setVisibility(View.VISIBLE);
                holder.dividerMiddle.setVisibility(View.GONE);
            }

            holder.text.setText(tips[position]);
        }
    }

    /**
     * Holds the row's views, which ButterKnife fills in the constructor from the row root.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        final View rootView;
        @BindView(R.id.text) TextView text;
        @BindView(R.id.textLink) TextView textLink;
        @BindView(R.id.imageView3) ImageView imageView3;
        @BindView(R.id.dividerMiddle) View dividerMiddle;
        @BindView(R.id.dividerBottom) View dividerBottom;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, rootView);
        }
    }
}
