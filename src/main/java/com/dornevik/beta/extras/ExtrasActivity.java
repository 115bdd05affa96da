/*
 * Runs the word pack screens. ManagePacksFragment lists the packs, and picking one stacks a
 * ManageWordsInPackFragment or an AddMultipleWordsInPackFragment on top in R.id.frameL with a back
 * stack entry. The action bar title follows the open screen. A back press on the words-in-pack
 * screen asks that fragment for its list state and, unless the state is 0, shows a dialog to stay
 * or leave instead of popping at once.
 */
package com.dornevik.beta.extras;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.dornevik.beta.BaseActivity;
import com.dornevik.beta.R;

public class ExtrasActivity extends BaseActivity implements AddMultipleWordsInPackFragment.OnEditingFinishedListener,
        ManagePacksFragment.OnPackSelectedListener, ManageWordsInPackFragment.OnFragmentInteractionListener {


    private ManagePacksFragment managePacksFragment;
    private Fragment currentFragment;
    private TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //action bar
        titleView = findViewById(R.id.action_bar_title);
        Button backButton = findViewById(R.id.action_bar_back);
        titleView.setText(R.string.wordpacks);
        backButton.setVisibility(View.VISIBLE);

        //Load fragment ManagePacksFragment, unless the fragment manager restored the open screens
        if (savedInstanceState == null) {
            managePacksFragment = new ManagePacksFragment();
            replaceFragment(managePacksFragment);
        }

    }

    @Override
    public void onPackSelected(String packname, ManageWordsInPackFragment.OnWordsChangedListener callback) {
        //change title
        if(packname.equalsIgnoreCase(getString(R.string.long_))){
            // Reached when the pack name equals the long_ string, ignoring case: that pack shows
            // the medium string as its title, and other packs show their own name.
            titleView.setText(getString(R.string.medium));
        }else {
            titleView.setText(packname);
        }
        //open wordspack
        currentFragment = ManageWordsInPackFragment.newInstance(packname,callback);
        // add rather than replace keeps the pack list under the new screen, and the back stack
        // entry lets back pop to it.
        getSupportFragmentManager().beginTransaction()
                .add(
                        R.id.frameL,
                        currentFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onPackSelected(String packname, AddMultipleWordsInPackFragment.OnWordsSavedListener callback) {
        currentFragment = AddMultipleWordsInPackFragment.newInstance(packname,callback);
        getSupportFragmentManager().beginTransaction()
                .add(
                        R.id.frameL,
                        currentFragment)
                .addToBackStack(null)
                .commit();
    }


    @Override
    public void onEditingFinished() {
        // Runs the override below; with the add-words screen on top, the fragment is not a
        // ManageWordsInPackFragment, so the back stack simply pops.
        onBackPressed();
    }

    private void navigateBackDefault(){
        // Lets the dialog's button run the plain back press without the checks in the override.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // findFragmentById gives the fragment most recently added to frameL, which is the screen
        // on top.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameL);
        if(fragment!=null && fragment instanceof ManageWordsInPackFragment){
            int listState = ((ManageWordsInPackFragment)fragment).getListState();
            if(listState==0) {
                super.onBackPressed();
                // The pack screen had set the title to the pack name, so the list title is put
                // back after popping.
                titleView.setText(R.string.wordpacks);
            }
            //Otherwise ask before leaving the pack
            else{
                //Show dialog box
                AlertDialog.Builder builder = new AlertDialog.Builder(ExtrasActivity.this,R.style.AppCompatAlertDialogStyle);
                // This button has no action of its own: the dialog closes and the pack stays open.
                builder.setPositiveButton(R.string.add_words,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {


                    }
                });
                builder.setNegativeButton(R.string.go_back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        navigateBackDefault();
                        titleView.setText(R.string.wordpacks);
                    }
                });

                String msg = "";
                String title = "";
                if(listState==1){//blank
                    msg = getString(R.string.blank_wordpack_dialog_msg);
                    title = getString(R.string.blank_wordpack_dialog_title);

                }else{//less than minWords
                    // The 6 is passed as the format argument of the message string.
                    msg = getString(R.string.min_word_not_in_wordpack_dialog_msg,6);
                    title = getString(R.string.min_word_not_in_wordpack_dialog_title);
                }

                AlertDialog dialog = builder.create();
                dialog.setTitle(title);
                dialog.setMessage(msg);
                dialog.show();
            }
        }
        else{
            super.onBackPressed();
        }
    }



    /**
     * HIDE_IMPLICIT_ONLY hides the keyboard only if it was not shown explicitly; if there is no
     * manager, nothing happens.
     */
    public void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) ExtrasActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is asked for only when the view took focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) ExtrasActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }




}
