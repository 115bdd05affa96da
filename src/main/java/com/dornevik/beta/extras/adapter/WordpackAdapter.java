/*
 * Lists distinct word packs in a swipeable RecyclerView and passes clicks to an
 * OnItemActionListener. loadWordpacks reads the distinct pack names and numbers them by position,
 * and that number serves as the stable id. Packs whose lowercased name matches one of the five
 * level labels cannot be swiped; any other pack can be swiped left. That swipe opens a
 * confirmation dialog through DeleteWordpackAction. Confirming deletes all of the pack's words,
 * drops the row and resets the "wordpack" preference if it named that pack; Cancel or closing the
 * dialog rebinds the row.
 */
package com.dornevik.beta.extras.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.dornevik.beta.MyApplication;
import com.dornevik.beta.R;
import com.dornevik.beta.model.Word;
import com.dornevik.beta.model.WordpacksDao;
import com.dornevik.beta.util.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WordpackAdapter extends RecyclerView.Adapter<WordViewHolder> implements SwipeableItemAdapter<WordViewHolder> {
  /**
   * Lowercased level names built once in the constructor; the swipe check compares lowercased pack
   * names against them.
   */
  String[] levelLabels;
  List<PackItem> items;
  private final Context context;
  private OnItemActionListener listener;
  /**
   * Created once and shared by every row; each listener reads the pack name from the tag of the
   * clicked view.
   */
  private View.OnClickListener itemClickListener;
  private View.OnClickListener containerClickListener;

  public WordpackAdapter(Context context) {
    super();
    this.context = context;
    setHasStableIds(true);
    // Fills items before the labels exist, which works because loadWordpacks does not read
    // levelLabels.
    loadWordpacks();
    levelLabels = new String[]{MyApplication.getInstance().getString(R.string.short_).toLowerCase(),
            MyApplication.getInstance().getString(R.string.medium).toLowerCase(),
            MyApplication.getInstance().getString(R.string.combined).toLowerCase(),
            MyApplication.getInstance().getString(R.string.wordsmith).toLowerCase(),
            MyApplication.getInstance().getString(R.string.long_).toLowerCase()
    };


    itemClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WordpackAdapter.this.onItemClicked(v);
      }
    };

    containerClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WordpackAdapter.this.onContainerClicked(v);
      }
    };
  }

  /**
   * Clicks on the row root report isRootView true with the row view itself; nothing happens if no
   * listener is set or the view has no tag.
   */
  private void onItemClicked(View view) {
    if (listener != null) {
      String name = (String) view.getTag();
      if (name != null) {
        listener.onItemAction(view, true, name);
      }
    }
  }

  /**
   * Container clicks report isRootView false and pass on
   * RecyclerViewAdapterUtils.getParentViewHolderItemView(view) instead of the container itself.
   */
  private void onContainerClicked(View view) {
    if (listener != null) {
      String name = (String) view.getTag();
      if (name != null) {
        listener.onItemAction(RecyclerViewAdapterUtils.getParentViewHolderItemView(view), false, name);
      }
    }
  }

  /**
   * The id is the index the pack had when loadWordpacks ran, so it stays with its row after a
   * removal but is handed out again on the next load.
   */
  @Override
  public long getItemId(int i) {
    return items.get(i).id;
  }

  @Override
  public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_for_swipin, parent, false);
    return new WordViewHolder(view);
  }

  @Override
  public void onBindViewHolder(WordViewHolder holder, int position) {
    // Listeners and tags are set on every bind because a holder may be reused for a different
    // pack.
    holder.itemView.setOnClickListener(itemClickListener);
    holder.itemView.setTag(items.get(position).name);
    holder.container.setTag(items.get(position).name);
    holder.container.setOnClickListener(containerClickListener);

    // The comparison ignores case; a pack named like the long level is labelled with the
    // translated medium string, while every other pack shows its own name passed through
    // AppPrefs.translate.
    if (items.get(position).name.toLowerCase().equals(context.getString(R.string.long_).toLowerCase()))
      holder.textView.setText(AppPrefs.translate(context.getString(R.string.medium)));
    else
      holder.textView.setText(AppPrefs.translate(items.get(position).name));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  // Built-in level packs get no swipe reaction.
  @Override
  public int onGetSwipeReactionType(WordViewHolder holder, int adapterPosition, int x, int y) {
    // Both sides are lowercased, so the match ignores case, and a user pack whose name equals a
    // level label is locked as well.
    if (Arrays.asList(levelLabels).contains(items.get(adapterPosition).name.toLowerCase()))
      return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY;
    else
      return SwipeableItemConstants.REACTION_CAN_SWIPE_LEFT;
  }

  @Override
  public SwipeResultAction onSwipeItem(WordViewHolder holder, int adapterPosition, int result) {
    // A swipe that is not cancelled starts the delete confirmation for this position.
    if (result == SwipeableItemConstants.RESULT_CANCELED)
      return new SwipeResultActionDefault();
    else
      return new DeleteWordpackAction(this, adapterPosition, context);
  }

  @Override
  public void onSwipeItemStarted(WordViewHolder holder, int adapterPosition) {
    notifyDataSetChanged();
  }


  @Override
  public void onSetSwipeBackground(WordViewHolder holder, int adapterPosition, int type) {
    int bgRes = type == SwipeableItemConstants.DRAWABLE_SWIPE_LEFT_BACKGROUND ?
            R.drawable.bg_swipe_item_left : 0;
    holder.itemView.setBackgroundResource(bgRes);
  }

  /**
   * Until this is called, row clicks are ignored.
   */
  public void setListener(OnItemActionListener listener) {
    this.listener = listener;
  }

  /**
   * Builds a new items list from scratch, so ids restart at 0 on each call, and then rebinds every
   * row.
   */
  public void loadWordpacks() {
    List<String> wordpacks = Word.loadDistinctPacks(MyApplication.getInstance()
            .getDaoSession());
    items = new ArrayList<>();
    for (int i = 0; i < wordpacks.size(); i++) {
      items.add(new PackItem(i, wordpacks.get(i)));
    }
    notifyDataSetChanged();
  }

  public interface OnItemActionListener {
    void onItemAction(View view, boolean isRootView, String name);
  }

  /**
   * Pairs a pack name with the index it had at load time.
   */
  class PackItem {
    int id;
    String name;

    public PackItem(int id, String name) {
      this.id = id;
      this.name = name;
    }

  }

  /**
   * Asks for confirmation before deleting. position is fixed when the swipe happens and is used
   * unchanged by both buttons and when the dialog is cancelled.
   */
  static class DeleteWordpackAction extends SwipeResultActionRemoveItem {
    private WordpackAdapter adapter;
    private Context context;
    private int position;

    public DeleteWordpackAction(WordpackAdapter adapter, int position, Context context) {
      this.adapter = adapter;
      this.position = position;
      this.context = context;
    }

    @Override
    protected void onPerformAction() {

      // The dialog uses the adapter's context, while the context field passed in is used only for
      // the preference read and write.
      AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.AppCompatAlertDialogStyle);
      builder.setTitle(R.string.confirm_delete_wordpack);

      builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          WordpacksDao wordpacksdao = MyApplication.getInstance().getDaoSession().getWordpacksDao();
          // The name is read at the position fixed when the swipe happened, at the moment Delete
          // is pressed.
          String packname = adapter.items.get(position).name;
          // Removes every word row whose pack matches, in one delete query, without detaching
          // entities already loaded in the session.
          wordpacksdao.queryBuilder().where(WordpacksDao.Properties.pack.eq(packname)).buildDelete().executeDeleteWithoutDetachingEntities();
          adapter.items.remove(position);
          adapter.notifyItemRemoved(position);
          // After the delete, the first remaining distinct pack becomes the fallback for an unset
          // preference; get(0) needs at least one pack to be left.
          String wordpackofDefaultLevel = Word.loadDistinctPacks(MyApplication.getInstance().getDaoSession()).get(0);
          // If the stored selection, or that fallback when none is stored, equals the deleted pack
          // ignoring case, the selection moves to the short level label.
          if (
                  AppPrefs.getString(context, "wordpack", wordpackofDefaultLevel)
                          .equalsIgnoreCase(packname)) {
            AppPrefs.putString(context, "wordpack", context.getString(R.string.short_));
          }
        }
      });

      builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Nothing was deleted, so the row is rebound and drawn again.
          adapter.notifyItemChanged(position);
        }
      });
      // Closing the dialog with Back or a tap outside it keeps the pack too, so its row comes back.
      builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          adapter.notifyItemChanged(position);
        }
      });
      AlertDialog dialog = builder.create();
      // The message is set on the built dialog rather than on the builder, before show.
      dialog.setMessage(adapter.context.getString(R.string.confirm_delete_wordpack_desc));
      dialog.show();
    }
  }
}
