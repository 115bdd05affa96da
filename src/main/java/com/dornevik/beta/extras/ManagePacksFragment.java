/*
 * Shows the list of word packs and lets the user open one or add a new one. Tapping a row and
 * adding an unused name both go through openPack, which hands the name to the host's
 * OnPackSelectedListener together with a callback that reloads the adapter, so the list refreshes
 * when the opened pack's words change. New names come from a dialog and are checked against the
 * stored packs, ignoring case; an empty or taken name gets an error dialog instead.
 */
package com.dornevik.beta.extras;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.dornevik.beta.MyApplication;
import com.dornevik.beta.R;
import com.dornevik.beta.extras.adapter.WordpackAdapter;
import com.dornevik.beta.model.Word;

public class ManagePacksFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.addWordpackButton)
    Button addWordpackButton;
    @BindView(R.id.desc_txt_view)
    TextView descTxtView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The host activity, required in onAttach and cleared in onDetach; openPack calls it.
     */
    private ManagePacksFragment.OnPackSelectedListener listener;
    private WordpackAdapter adapter;
    /**
     * Taken in onViewCreated and used to build the adapter and the dialogs.
     */
    private Context context;

    public ManagePacksFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept through a rotation, so the callback handed to an open pack still reloads this list.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_wordpack, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        //Recyclerview
        RecyclerViewSwipeManager swipeManager = new RecyclerViewSwipeManager();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row's action opens the tapped pack, whether the press was short or long.
        adapter = new WordpackAdapter(context);
        adapter.setListener(new WordpackAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(View view, boolean isLongClick, String packName) {
                //start manage wordpack in extras
                openPack(packName);
            }
        });
        // the manager wraps the adapter and then attaches to the list
        recyclerView.setAdapter(swipeManager.createWrappedAdapter(adapter));
        swipeManager.attachRecyclerView(recyclerView);
    }

    // Container Activity must implement this interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time with a RuntimeException.
        if (context instanceof ManagePacksFragment.OnPackSelectedListener) {
            listener = (ManagePacksFragment.OnPackSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPackSelectedListener");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the next onCreateView binds them again.
        unbinder.unbind();
    }

    public interface OnPackSelectedListener {
        void onPackSelected(String packName,ManageWordsInPackFragment.OnWordsChangedListener callback);
    }



    @OnClick(R.id.addWordpackButton)
    public void onViewClicked() {
        //show dialog to take wordpack name from user
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AppCompatAlertDialogStyle);
        // The text field is made in code and set as the dialog's view, so its value is read
        // straight from it when Add is pressed.
        final EditText input = new EditText(context);
        input.setHint(R.string.word_pack_name);
        input.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        // Each focus change posts the keyboard request, which then runs once the field is in the
        // window; the cast means only an ExtrasActivity host works here.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                //show keyboard
                input.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ExtrasActivity)getActivity()).showSoftKeyboard(input);
                    }
                });
            }
        });
        builder.setTitle(R.string.add_wordpack);
        builder.setMessage(R.string.enter_wordpack_nam);
        builder.setView(input);
        // Set up the buttons
        builder.setPositiveButton(R.string.add,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String typedPackName = input.getText().toString();
                if(!TextUtils.isEmpty(typedPackName)){//not empty
                    // For example, with packs Animals and Colors stored, typing Fruits opens a
                    // pack named Fruits, while typing colors shows the error.
                    if(!packExists(typedPackName)){//pack doesn't exist, ok to add this pack with blank word
                        openPack(typedPackName);
                    }else{//Error pack exists
                        showMessage(getResources().getString(R.string.wordpack_not_added),getResources().getString(R.string.contains_wordpack_message));
                    }
                }
                else{//Error empty input
                    showMessage(getResources().getString(R.string.wordpack_not_added),getResources().getString(R.string.empty_input_message));
                }

            }
        });
        // Cancel has no action, so the dialog just closes.
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        // Focusing after show fires the focus listener, which opens the keyboard.
        input.requestFocus();
    }

    private void showMessage(String title,String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(msg);
        // A message dialog with no buttons; it closes with back.
        builder.create().show();
    }

    private boolean packExists(String packName) {
        //Get the names of all the existing packs
        List<String> packs = Word.loadDistinctPacks(MyApplication.getInstance().getDaoSession());
        // If there are no packs, the loop never runs and the method returns false.
        boolean exists = false;
        for (String pack : packs) {
            // Case is ignored, so Animals and animals count as the same pack.
            if(pack.equalsIgnoreCase(packName)){
                exists =  true;
            }
        }
        return exists;
    }

    private void openPack(String packName){
        // The callback reloads this fragment's adapter and is handed down through the host to the
        // opened pack screen.
        listener.onPackSelected(packName, new ManageWordsInPackFragment.OnWordsChangedListener() {
            @Override
            public void onWordsChanged() {
                adapter.loadWordpacks();
            }
        });
    }
}
