/*
 * Shows and edits the words of one pack, named by the "packname" argument. newInstance puts the
 * name in the arguments and the change callback in a field; onCreate reads the name back, and
 * onViewCreated loads that pack's rows from the word DAO into a WordAdapter wrapped for swiping.
 * Words are added one at a time through a dialog that inserts into the DAO, or in bulk by handing
 * the pack name and a saved-callback to the host activity. Both paths end in refreshWords. The
 * host context must implement OnFragmentInteractionListener, or attaching throws.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.dornevik.beta.MyApplication;
import com.dornevik.beta.R;
import com.dornevik.beta.extras.adapter.WordAdapter;
import com.dornevik.beta.model.Word;
import com.dornevik.beta.model.WordpacksDao;

import java.util.List;

public class ManageWordsInPackFragment extends Fragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.addWordButton)
    Button addWordButton;
    @BindView(R.id.addMultipleWordButton)
    Button addMultipleWordButton;
    Unbinder unbinder;
    /**
     * Set only from the arguments in onCreate; it stays null when the fragment was built without
     * arguments.
     */
    private String packName;
    private List<Word> words;
    private Context context;
    private WordAdapter adapter;
    /**
     * The host activity, set in onAttach and cleared in onDetach; the multi-word button relies on
     * it.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Set only by newInstance and not written to the arguments, so a recreated instance starts
     * without it.
     */
    private OnWordsChangedListener changeListener;

    public ManageWordsInPackFragment() {
    }

    /**
     * The pack name goes through the arguments Bundle so it outlives recreation, while the
     * listener is held in a plain field.
     */
    public static ManageWordsInPackFragment newInstance(String name, OnWordsChangedListener onWordsChangedListener) {
        ManageWordsInPackFragment fragment = new ManageWordsInPackFragment();
        Bundle args = new Bundle();
        args.putString("packname", name);
        fragment.setArguments(args);
        fragment.setChangeListener(onWordsChangedListener);
        return fragment;
    }

    private void setChangeListener(OnWordsChangedListener onWordsChangedListener) {
        this.changeListener = onWordsChangedListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept through a rotation, so the callbacks handed in by newInstance stay.
        setRetainInstance(true);
        if (getArguments() != null) {
            packName = getArguments().getString("packname");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_words_in_pack, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs a fresh DAO query on each call and returns every Word whose pack equals packName, so
     * callers always see the current database rows.
     */
    private List<Word> loadWords() {
        return MyApplication.getInstance().getDaoSession().getWordpacksDao().queryBuilder()
                .where(WordpacksDao.Properties.pack.eq(packName)).list();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached here for the add-word dialog, which builds its views from it.
        context = getContext();
        // The same list is handed to the adapter, and swipe deletions in WordAdapter remove items
        // from it directly.
        words = loadWords();
        RecyclerViewSwipeManager swipeManager = new RecyclerViewSwipeManager();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The RecyclerView is given what swipeManager.createWrappedAdapter returns for adapter, not adapter itself.
        // getListState counts through adapter.
        adapter = new WordAdapter(words);
        // Since the constructor already took this list, this call only adds a data-set change
        // notification.
        adapter.setWords(words);
        recyclerView.setAdapter(swipeManager.createWrappedAdapter(adapter));
        // Attaching after setAdapter connects the swipe manager's touch handling to this
        // RecyclerView and its wrapped adapter.
        swipeManager.attachRecyclerView(recyclerView);
    }


    /**
     * Runs after words are added, here or on the multi-word screen. It reloads the list and then
     * calls changeListener, which a fragment the system recreated after its process ended lacks.
     */
    private void refreshWords() {
        // Replacing the adapter's list with a new query result makes both fresh inserts and
        // earlier swipe deletions show.
        adapter.setWords(loadWords());
        // Debug dump to standard output of every word in the pack, which runs a second query on
        // top of the one above.
        System.out.println("==============================");
        for (Word word : loadWords()) {
            System.out.println(word.getWord());
            System.out.println(word.getField3());
            System.out.println(word.getId());
            System.out.println(word.getPack());
        }
        System.out.println("==============================");
        // Skipped when no listener was handed in through newInstance.
        if (changeListener != null) {
            changeListener.onWordsChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface; any other context stops the attach with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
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
        unbinder.unbind();
    }

    /**
     * One handler serves both buttons and picks the action by the clicked view's id.
     */
    @OnClick({R.id.addWordButton, R.id.addMultipleWordButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.addWordButton:
                showAddWordDialog();
                break;

            case R.id.addMultipleWordButton:
                // The host opens the multi-word screen for this pack; the anonymous callback keeps
                // a reference to this fragment so refreshWords runs here once the words are saved.
                listener.onPackSelected(packName, new AddMultipleWordsInPackFragment.OnWordsSavedListener() {
                    @Override
                    public void onWordsSaved() {
                        refreshWords();
                    }
                });
                break;
        }
    }

    /**
     * Builds an alert with a one-line EditText. Add with non-empty text inserts a new Word into
     * packName and refreshes; Add with empty text and Cancel only close the dialog.
     */
    private void showAddWordDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        final EditText editText = new EditText(context);
        editText.setHint(R.string.word);
        editText.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        editText.setLines(1);
        // Any focus change posts a request to the host to show the soft keyboard, so it runs after
        // this method returns and the dialog is on screen; getActivity() must be an ExtrasActivity
        // for the cast.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ExtrasActivity) getActivity()).showSoftKeyboard(editText);
                    }
                });
            }
        });

        builder.setTitle(R.string.add_word);
        builder.setMessage(R.string.enter_word_to_addd_to_pack);
        builder.setView(editText);
        builder.setPositiveButton(R.string.add, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = editText.getText().toString();
                // TextUtils.isEmpty only checks for null or zero length, so whitespace-only text
                // is still inserted.
                if (!TextUtils.isEmpty(name)) {
                    Word word = new Word();
                    word.setPack(packName);
                    word.setWord(name);
                    // The new Word gets only its pack and text; the DAO insert is what gives it
                    // the id the adapter later uses as a stable id.
                    MyApplication.getInstance().getDaoSession().getWordpacksDao().insert(word);
                    refreshWords();
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();
        // Focusing after show fires the focus listener above, which brings up the keyboard.
        editText.requestFocus();
    }

    // 0 when the pack holds six or more words, 1 when it is empty, 2 otherwise.
    public int getListState() {
        // Counts through the unwrapped adapter, for example five words give 2 and six give 0.
        if (adapter.getItemCount() >= 6)
            return 0;
        else if (adapter.getItemCount() == 0)
            return 1;
        else
            return 2;
    }

    /**
     * Implemented by the host activity, which is handed this pack's name and a callback to run
     * once words are saved there.
     */
    public interface OnFragmentInteractionListener {
        void onPackSelected(String packName, AddMultipleWordsInPackFragment.OnWordsSavedListener onWordsSavedListener);
    }

    /**
     * Called by refreshWords after each add, from either the single-word dialog or the multi-word
     * screen.
     */
    public interface OnWordsChangedListener {
        void onWordsChanged();
    }
}
