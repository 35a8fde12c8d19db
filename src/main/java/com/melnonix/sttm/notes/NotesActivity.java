/*
 * Shows the marked verses of the user from getUserUid as a list that can be opened or deleted.
 * onStart attaches a Firebase value listener to USERS/uid/MARKED_VERSES and onStop detaches it.
 * Each snapshot refills mHmMarkedVerses by child key. A DataTask then loads the matching verses
 * from the local database, using the fourth underscore-separated key part, and swaps them into
 * mList, which the adapter shares. Deleting asks for confirmation, removes the row and deletes the
 * Firebase entry two seconds later.
 */
package com.melnonix.sttm.notes;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.database.DBManager;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.dialog.DoubleChoiceDialog;
import com.melnonix.sttm.dialog.bundle_model.DoubleChoiceDialogContentModel;
import com.melnonix.sttm.firebase.FirebaseMarkedVerseModel;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.notes.adapter.NotesAdapter;
import com.melnonix.sttm.resources.FirebaseDataManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

public class NotesActivity extends BaseMaterialNavigationActivity
    implements NotesAdapter.OnNotesAdapterListener {

  @BindView(R.id.content_layout) View contentLayout;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.title_text_view) TextView titleTextView;
  @BindView(R.id.empty_view_tv) TextView emptyText;
  private NotesAdapter adapter;
  /**
   * Keyed by Firebase child key, read elsewhere as index_raag_shabad_verse; each part must be an
   * integer and there must be at least four parts, or the parsing below throws.
   */
  private HashMap<String, FirebaseMarkedVerseModel> mHmMarkedVerses = new HashMap<>();
  private FirebaseDatabase mDatabase;
  private DatabaseReference mReference;
  private FirebaseNotesEventListener mListener;
  private DoubleChoiceDialog dialog;

  /**
   * Passed to NotesAdapter at construction, so it is cleared and refilled in place, never
   * reassigned.
   */
  private ArrayList<SuperModel> mList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRecyclerAndAdapter();
    // Without a uid, mDatabase and mReference stay null, onStart and onStop skip the listener, and
    // the list stays empty.
    String uid = getUserUid();
    if (uid != null) {
      mDatabase = FirebaseDatabase.getInstance();
      mReference = mDatabase.getReference("USERS")
          .child(uid)
          .child("MARKED_VERSES");
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // A new listener on every start; onStop removes the one most recently attached.
    mListener = new FirebaseNotesEventListener();
    if (mDatabase != null && mReference != null) {
      mReference.addValueEventListener(mListener);
    }
  }

  @Override protected void onStop() {
    super.onStop();
    if (mDatabase != null && mReference != null && mListener != null) {
      mReference.removeEventListener(mListener);
    }
  }

  private void initRecyclerAndAdapter() {
    adapter = new NotesAdapter(mList);
    adapter.setListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setItemAnimator(new LandingAnimator());
    recyclerView.getItemAnimator().setRemoveDuration(500);
    recyclerView.getItemAnimator().setMoveDuration(500);
    recyclerView.getItemAnimator().setChangeDuration(100);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(
        new SpaceItemDecoration(this, R.dimen.padding, true, true)
    );
  }

  @Override
  protected int getActivityLayoutResourceId() {
    return R.layout.activity_notes;
  }

  @Override
  protected boolean showMenuOnThisScreen() {
    return false;
  }

  @Override public String getSettingsType() {
    return "READ_SETTINGS";
  }

  @Override public void onItemClick(SuperModel model) {
    // Takes the first key whose fourth part equals the clicked verse id; when several match,
    // HashMap order decides. For example, key 3_12_450_9876 opens index 3, shabad 450, verse 9876;
    // the second part is not used here.
    Iterator iterator = mHmMarkedVerses.keySet().iterator();
    for (; iterator.hasNext(); ) {
      String key = (String) iterator.next();
      String keyParts[] = key.split("_");

      if (keyParts[3].equalsIgnoreCase(String.valueOf(model.getVerse().getId()))) {
        int index = Integer.parseInt(keyParts[0]);
        int shabadId = Integer.parseInt(keyParts[2]);
        int verseId = Integer.parseInt(keyParts[3]);

        final String settingsType = getSettingsType();
        final PagesQuery pagesQuery = new PagesQuery(index , null, shabadId, null, verseId);
        ReadingPagesActivity.Companion.start(this, settingsType, pagesQuery, false, false);

        break;
      }
    }
  }

  @Override public void onItemDeleteClick(SuperModel superModel, int position) {
    // Ask for delete
    createDialog(superModel.getVerse().getId(), position);
  }

  /**
   * Same fourth-part match as onItemClick; returns null when no key matches.
   */
  @Override public FirebaseMarkedVerseModel getMarkedVerse(int verseId) {
    Iterator iterator = mHmMarkedVerses.keySet().iterator();
    for (; iterator.hasNext(); ) {
      String key = (String) iterator.next();
      String keyParts[] = key.split("_");

      if (keyParts[3].equalsIgnoreCase(String.valueOf(verseId))) {
        return mHmMarkedVerses.get(key);
      }
    }
    return null;
  }

  private void createDialog(final int verseId, final int position) {

    // Looked up before the row is removed and captured for the delayed delete.
    final FirebaseMarkedVerseModel markedVerse = getMarkedVerse(verseId);

    dialog = DoubleChoiceDialog.getNewInstance();
    // pass arguments
    DoubleChoiceDialogContentModel content = new DoubleChoiceDialogContentModel();
    content.setTitle(getString(R.string.delete_note));
    content.setContentMessage(getString(R.string.are_you_sure_you_want_to_delete_note));
    content.setBtnLeftText(getString(R.string.no));
    content.setBtnRightText(getString(R.string.yes));
    Bundle bundle = new Bundle();
    bundle.putParcelable("DIALOG_CONTENT", content);
    dialog.setPosition(position);
    dialog.setArguments(bundle);
    dialog.setListener(new DoubleChoiceDialog.OnDoubleChoiceDialogListener() {
      @Override public void onDoubleChoiceDialogRightButtonClicked(int position) {
        // The row goes at once, but Firebase is updated 2000 ms later; the onDataChange that
        // follows rebuilds mList from the keys that remain.
        adapter.remove(position);

        new Handler().postDelayed(() -> {
            // The uid is read again when the delay ends, so the delete is skipped if there is no
            // user by then.
            final String uid = getUserUid();
            if (uid == null) {
              return;
            }
            String key = markedVerse.getKey();
            String keyParts[] = key.split("_");
            int index = Integer.parseInt(keyParts[0]);
            int raagId = Integer.parseInt(keyParts[1]);
            int shabadId = Integer.parseInt(keyParts[2]);
            int verseId = Integer.parseInt(keyParts[3]);

            // Written with %d under Locale.ENGLISH so the digits stay ASCII whatever the device
            // locale.
            key = String.format(Locale.ENGLISH, "%d_%d_%d_%d", index, raagId, shabadId, verseId);
            FirebaseDataManager.removeMarkedVerse(uid, key, null);

        }, 2000);

      }

      @Override public void onDoubleChoiceDialogLeftButtonClicked() {
      }

      @Override public void onDialogDismiss() {
      }
    });
    dialog.show(getFragmentManager(), "");
  }

  private void refreshAdapter() {
    // The empty-state text shows whenever the last load produced no verses, including a snapshot
    // with no children.
    if (mList.size() == 0) {
      emptyText.setVisibility(View.VISIBLE);
    } else {
      emptyText.setVisibility(View.GONE);
    }
    adapter.notifyDataSetChanged();
  }

  private class FirebaseNotesEventListener implements ValueEventListener {

    @Override public void onDataChange(DataSnapshot dataSnapshot) {
      // Cleared before refilling so entries deleted remotely disappear; children whose value maps
      // to null are skipped.
      mHmMarkedVerses.clear();
      for (DataSnapshot mSnapshot : dataSnapshot.getChildren()) {
        FirebaseMarkedVerseModel mark = mSnapshot.getValue(FirebaseMarkedVerseModel.class);
        if (mark != null) {
          // The child key is copied onto the model from the snapshot so getMarkedVerse and
          // createDialog can parse it later.
          mark.setKey(mSnapshot.getKey());
          mHmMarkedVerses.put(mark.getKey(), mark);
        }
      }
      // Every change starts a new DataTask, which works from the keys present at that moment.
      NotesActivity.DataTask task = new NotesActivity.DataTask();
      task.execute();
    }

    @Override public void onCancelled(DatabaseError databaseError) {
    }
  }


  private class DataTask extends AsyncTask<Void, Void, Void> {

    /**
     * Copied when the task is built, so the background step reads this list and not the map that
     * onDataChange clears and refills.
     */
    private final List<String> keySet = new ArrayList<>(mHmMarkedVerses.keySet());
    private final List<SuperModel> loaded = new ArrayList<>();

    @Override protected Void doInBackground(Void... voids) {
      List<Integer> ids = new ArrayList<>();
      for (String key : keySet) {
        String keyParts[] = key.split("_");
        // Integer.valueOf throws on a non-numeric fourth part.
        ids.add(Integer.valueOf(keyParts[3]));
      }
      // With no keys the database is not queried and loaded stays empty, so onPostExecute clears
      // the list.
      if (ids.size() > 0) {
        List<SuperModel> superModels = DBManager.getSuperModelsByIds(getApplicationContext(), ids);
        loaded.addAll(superModels);
      }
      return null;
    }

    /**
     * Runs on the main thread, so mList and the adapter are changed only there.
     */
    @Override protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      mList.clear();
      mList.addAll(loaded);
      refreshAdapter();
    }
  }

  //region Change theme regions...
  @Override
  protected void refreshContentUI() {
    super.refreshContentUI();

    AppSettingsModel settings = getSettings();
    ColorStyles colorStyles = new ColorStyles(this);

    // Background and text colors both come from the selected text theme index;
    // notifyDataSetChanged makes the rows redraw with it.
    int textColorThemeIndex = settings.getSelectedTextThemeIndex();
    int backgroundColor = colorStyles.getTextBackByTextThemeIndex(textColorThemeIndex);
    int textColor = colorStyles.getTextColorByTextThemeIndex(textColorThemeIndex);

    titleTextView.setTextColor(textColor);
    contentLayout.setBackgroundColor(backgroundColor);
    adapter.notifyDataSetChanged();
  }
  //endregion
}
