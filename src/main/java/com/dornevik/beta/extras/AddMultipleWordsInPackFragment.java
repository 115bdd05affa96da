/*
 * Lets the user type several words separated by commas and, on the keyboard's Done action, stores
 * each one as a Word row in the pack named in the arguments. It then tells the optional
 * OnWordsSavedListener, so the caller can refresh, and tells the host activity, which must
 * implement OnEditingFinishedListener, that editing is over. The keyboard opens when the view is
 * made and is hidden on Done and when the view is destroyed.
 */
package com.dornevik.beta.extras;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dornevik.beta.MyApplication;
import com.dornevik.beta.R;
import com.dornevik.beta.model.Word;

public class AddMultipleWordsInPackFragment extends Fragment implements EditText.OnEditorActionListener {

    Unbinder unbinder;
    @BindView(R.id.editext)
    EditText editText;
    private AddMultipleWordsInPackFragment.OnEditingFinishedListener listener;
    private Context context;
    private String packName;
    private OnWordsSavedListener callback;

    private void setCallback(OnWordsSavedListener callback){
        this.callback = callback;
    }


    /**
     * The pack name goes into the arguments, which survive recreation, while the callback is only
     * held in a field.
     */
    public static AddMultipleWordsInPackFragment newInstance(String packName,OnWordsSavedListener callback) {
        AddMultipleWordsInPackFragment fragment = new AddMultipleWordsInPackFragment();
        Bundle args = new Bundle();
        args.putString("packname",packName);
        fragment.setArguments(args);
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept through a rotation, so the callbacks handed in by newInstance stay.
        setRetainInstance(true);
        if(getArguments()!=null){
            packName = getArguments().getString("packname");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_multiple_words_in_pack, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        //Edittext
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Wrapping instead of scrolling sideways, with no line limit, lets long input show on many
        // lines while the action key stays Done.
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(Integer.MAX_VALUE);
        editText.setOnEditorActionListener(this);
        //request focus and display keyboard
        editText.requestFocus();
        showKeyboard();

    }

    // Container Activity must implement this interface
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface fails at once with a RuntimeException rather
        // than later at Done.
        if (context instanceof AddMultipleWordsInPackFragment.OnEditingFinishedListener) {
            listener = (AddMultipleWordsInPackFragment.OnEditingFinishedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnEditingFinishedListener");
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
        // Must come before unbind, which nulls editText, the view whose window token hideKeyboard
        // reads.
        hideKeyboard();
        unbinder.unbind();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId== EditorInfo.IME_ACTION_DONE) {
            //save words
            String wordsInString = editText.getText().toString();
            // Empty text saves nothing, yet the keyboard still closes and both listeners are still
            // told.
            if(!TextUtils.isEmpty(wordsInString)){
                // split drops trailing empty pieces, so "cat,dog," gives two words, cat and dog,
                // and each is inserted as its own row in packName.
                String[] words  = wordsInString.split(",");
                for(String wrd:words){
                    //add word
                    Word wd = new Word();
                    wd.setPack(packName);
                    wd.setWord(wrd);
                    MyApplication.getInstance().getDaoSession().getWordpacksDao().insert(wd);
                }
            }
            hideKeyboard();
            //callback listener, which a fragment the system recreated after its process ended lacks
            if (callback != null) {
                callback.onWordsSaved();
            }
            // The host in this document, ExtrasActivity, answers with onBackPressed, which closes
            // this screen.
            listener.onEditingFinished();
            return  true;
        }
        // Other actions fall through to the EditText's default handling.
        return false;
    }

    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void showKeyboard(){
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state; SHOW_FORCED keeps it open until it is hidden
        // explicitly, as hideKeyboard does.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    public interface OnEditingFinishedListener {
        void onEditingFinished();
    }

    public interface OnWordsSavedListener{
        void onWordsSaved();
    }

}
