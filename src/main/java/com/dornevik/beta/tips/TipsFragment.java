/*
 * Shows the tips string array as a vertical list. The inflated layout is itself the RecyclerView,
 * and onViewCreated loads R.array.tips_list and attaches a TipsListAdapter with a linear layout
 * manager.
 */
package com.dornevik.beta.tips;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornevik.beta.R;
import com.dornevik.beta.tips.list.TipsListAdapter;

public class TipsFragment extends Fragment {

    private RecyclerView recyclerView;

    public TipsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the root of fragment_tips to be a RecyclerView; any other root throws
        // ClassCastException.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_tips, container, false);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tips are read each time the view is created, so a recreated view gets a fresh
        // adapter.
        Context context = recyclerView.getContext();
        Resources resources = context.getResources();
        String[] tips = resources.getStringArray(R.array.tips_list);
        TipsListAdapter adapter = new TipsListAdapter(tips);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
