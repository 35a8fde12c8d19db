/*
 * Shows a signed-in user's favourite verses in named groups. The groups are stored in Firebase
 * Realtime Database under USERS/uid/FAVOURITE_GROUPS and matched to verses in the local database.
 * On each onStart, a one-time read first adds a missing indexInGroup to stored items and then
 * loads the groups into mHelperHm. generateFavouriteSuperItemList flattens that map into header,
 * item and footer rows in mList, which the adapter renders. Renames and group deletes write to
 * Firebase and then reload; item deletes and up-moves change mList directly and write only the
 * affected nodes.
 */
package com.melnonix.sttm.favourites;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.database.DBManager;
import com.melnonix.sttm.database.model.Shabad;
import com.melnonix.sttm.database.model.Verse;
import com.melnonix.sttm.dialog.DoubleChoiceDialog;
import com.melnonix.sttm.dialog.bundle_model.DoubleChoiceDialogContentModel;
import com.melnonix.sttm.favourites.adapter.FavouriteAdapter;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteGroupHelperModel;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteItemModel;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteSuperItemModel;
import com.melnonix.sttm.resources.FirebaseDataManager;
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.Constants;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

import kotlin.collections.CollectionsKt;

/**
 * Implements the adapter's callbacks, so every row action (expand, rename, delete, copy, move up,
 * open) arrives here by group name or row model.
 */
public class MaterialFavouritesActivity extends BaseMaterialNavigationActivity implements FavouriteAdapter.OnFavouriteListener {

    /**
     * Built once in initAdapterAndRecycler over mList, so every later rebuild must refill mList
     * rather than replace it.
     */
    private FavouriteAdapter mAdapter;
    private FirebaseDatabase mDatabase;
    /**
     * The FAVOURITE_GROUPS node of the current user; it is null until setDatabaseListener runs,
     * and rename and delete depend on it.
     */
    private DatabaseReference mReference;
    /**
     * Maps a group name to its loaded items and expand state; it is the source every row rebuild
     * is generated from.
     */
    private HashMap<String, FavouriteGroupHelperModel> mHelperHm = new HashMap<>();
    /**
     * Flat row list in display order: for each group, a header, then item rows, then a footer.
     */
    private List<FavouriteSuperItemModel> mList = new ArrayList<>();
    /**
     * Holds the listener of the latest load; each load replaces it, and it fires once per read.
     */
    private DatabaseListener mValueListener;

    @BindView(R.id.shabad_group_rv)
    RecyclerView shabadGroupRv;
    @BindView(R.id.empty_view_tv)
    TextView emptyText;
    @BindView(R.id.title_tv)
    TextView titleTextView;
    @BindView(R.id.content_layout)
    View contentLayout;



    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_material_favourites;
    }

    @Override
    protected boolean isSettingsEnabled() {
        return false;
    }

    @Override
    protected boolean showMenuOnThisScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any load, because the database callbacks call
        // mAdapter.notifyDataSetChanged.
        initAdapterAndRecycler();
        hideDrawerMenuBtn();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, so returning to the screen rebuilds the list from the stored
        // data.
        mDatabase = FirebaseDatabase.getInstance();
        firebaseMigration();
    }

    @Override
    protected void refreshContentUI() {
        super.refreshContentUI();

        // Theme colours come from the selected text theme index, so the title and background
        // follow the same palette as the verse text.
        AppSettingsModel settings = getSettings();

        ColorStyles colorStyles = new ColorStyles(this);
        int selectedTextTheme = settings.getSelectedTextThemeIndex();
        int textBackByThemeIndex = colorStyles.getTextBackByTextThemeIndex(selectedTextTheme); // get back color
        int textColorByThemeIndex = colorStyles.getTextColorByTextThemeIndex(selectedTextTheme); // get text color

        titleTextView.setTextColor(textColorByThemeIndex);
        contentLayout.setBackgroundColor(textBackByThemeIndex);

        // Rebinds every row so the rows also show the current settings.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Numbers each item by its position in the snapshot's child order within its group, writing
     * indexInGroup only where it is absent. For example, a group whose second child lacks the
     * field gets index 1 written for it. A null uid stops here, so nothing is loaded and the list
     * stays as built.
     */
    private void firebaseMigration() {
        final String uid = getUserUid();
        if (uid == null) {
            return;
        }

        mDatabase.getReference("USERS")
                .child(uid)
                .child("FAVOURITE_GROUPS")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot favouriteGroupChild : dataSnapshot.getChildren()) {
                            int index = 0;
                            for (DataSnapshot groupItemChild : favouriteGroupChild.getChildren()) {
                                boolean hasChild = groupItemChild.hasChild("indexInGroup");
                                if (!hasChild) {
                                    FirebaseDataManager.addIndexInGroupChild(
                                            getUserUid(),
                                            favouriteGroupChild.getKey(),
                                            groupItemChild.getKey(), index,
                                            (databaseError, databaseReference) -> {

                                            });
                                }
                                // The counter advances for items that already have the field too,
                                // so a missing index equals the item's position and does not
                                // depend on how many items were written.
                                index++;
                            }
                        }

                        // The groups are read again only after the loop, so the load comes after
                        // the index writes have been issued.
                        setDatabaseListener();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(MaterialFavouritesActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * Starts a single read rather than a persistent listener, so later database changes show up
     * only when this is called again, as rename and group delete do.
     */
    private void setDatabaseListener() {
        final String uid = getUserUid();
        if (uid == null) {
            return;
        }

        mReference = mDatabase.getReference("USERS")
                .child(uid)
                .child("FAVOURITE_GROUPS");


        mValueListener = new DatabaseListener();
        mReference.addListenerForSingleValueEvent(mValueListener);
    }

    /**
     * Turns a groups snapshot into helper models. Children that cannot be mapped to
     * FavouriteItemModel, or whose verse id is not found in the local database, are skipped and
     * are never shown or counted.
     */
    private class DatabaseListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            mHelperHm.clear();

            for (DataSnapshot favouriteGroupChild : dataSnapshot.getChildren()) {

                String groupName = favouriteGroupChild.getKey();

                FavouriteGroupHelperModel favouriteGroupHelperModel = new FavouriteGroupHelperModel();
                // Every load resets the group to collapsed, so any expanded group folds again
                // after a reload.
                favouriteGroupHelperModel.setShowAll(false);
                favouriteGroupHelperModel.setGroupName(groupName);
                List<FavouriteItemModel> verseIds = new ArrayList<>();

                for (DataSnapshot groupItemChild : favouriteGroupChild.getChildren()) {
                    FavouriteItemModel favouriteItemModel = groupItemChild.getValue(FavouriteItemModel.class);
                    if (favouriteItemModel == null) {
                        continue;
                    }

                    // The child key is kept as verseIdKey so that delete and reorder can address
                    // this exact Firebase node.
                    favouriteItemModel.setKey(groupItemChild.getKey());
                    Verse verseById = DBManager.getVerseById(MaterialFavouritesActivity.this, favouriteItemModel.getVerseId());

                    if (verseById == null) {
                        continue;
                    }

                    favouriteItemModel.setVerse(verseById);
                    verseIds.add(favouriteItemModel);
                }

                favouriteGroupHelperModel.setVerseIds(verseIds);
                mHelperHm.put(favouriteGroupHelperModel.getGroupName(), favouriteGroupHelperModel);
            }

            // The list is refilled in place, so it stays the same object passed to the adapter.
            mList.clear();
            mList.addAll(generateFavouriteSuperItemList());
            updateAdapter();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            Toast.makeText(MaterialFavouritesActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void updateAdapter() {
        // Every group adds at least a header and a footer, even with no verses, so the empty
        // message appears only when there are no groups at all.
        if (mList.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }


        mAdapter.notifyDataSetChanged();
    }

    private void initAdapterAndRecycler() {
        mAdapter = new FavouriteAdapter(mList, getSettingsType());
        mAdapter.setListener(this);

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        shabadGroupRv.setLayoutManager(layoutManager);
        shabadGroupRv.setItemAnimator(new LandingAnimator());
        // Long remove and move animations let a deleted or moved row be seen leaving its place;
        // changes stay short because showing more or fewer rows goes through full rebinds.
        shabadGroupRv.getItemAnimator().setRemoveDuration(500);
        shabadGroupRv.getItemAnimator().setMoveDuration(500);
        shabadGroupRv.getItemAnimator().setChangeDuration(100);

        shabadGroupRv.setAdapter(mAdapter);

        // Rows can be dragged up or down; swipe directions are 0, so onSwiped never runs.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder newViewHolder) {

                int from = viewHolder.getAdapterPosition();
                int to = newViewHolder.getAdapterPosition();
                // The swap changes only mList. Nothing here writes the new order to Firebase, and
                // the next rebuild orders items by indexInGroup again.
                Collections.swap(mList, from, to);
                mAdapter.notifyItemMoved(from, to);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(shabadGroupRv);
    }

    /**
     * Groups come in ascending String order of their names, which is case-sensitive. Each group
     * gives a header, its item rows and a footer. A collapsed group of 5
     * gives 5 rows: header, 3 items, and a footer with count 5.
     */
    private List<FavouriteSuperItemModel> generateFavouriteSuperItemList() {
        List<FavouriteSuperItemModel> localList = new ArrayList<>();

        List<String> keyList = new ArrayList<>(mHelperHm.keySet());
        // Group keys are sorted into a new list, because HashMap iteration order is not fixed.
        List<String> sortedKeyList = CollectionsKt.sorted(keyList);

        for (String key : sortedKeyList) {
            FavouriteGroupHelperModel favouriteGroupHelperModel = mHelperHm.get(key);
            FavouriteSuperItemModel groupSuperItemModel = new FavouriteSuperItemModel();

            groupSuperItemModel.setViewHolderType(Constants.HEADER);
            groupSuperItemModel.setGroupName(favouriteGroupHelperModel.getGroupName());
            groupSuperItemModel.setShowAll(favouriteGroupHelperModel.isShowAll());
            localList.add(groupSuperItemModel);

            List<FavouriteItemModel> verseIds = favouriteGroupHelperModel.getVerseIds();
            // The sort is done in place on the helper model's list, so later readers such as
            // onItemShabadClick see the items in indexInGroup order too.
            Collections.sort(verseIds, (T1, T2) -> T1.getIndexInGroup() - T2.getIndexInGroup());

            // Groups of up to 3 items always show all of them, whatever showAll says; only larger
            // groups can collapse.
            if (verseIds.size() <= 3) {
                for (FavouriteItemModel favouriteItemModel : verseIds) {
                    FavouriteSuperItemModel groupItemModel = new FavouriteSuperItemModel();

                    groupItemModel.setViewHolderType(Constants.BODY);
                    groupItemModel.setVerseId(favouriteItemModel.getVerseId());
                    groupItemModel.setIndexInGroup(favouriteItemModel.getIndexInGroup());
                    groupItemModel.setVerseIdKey(favouriteItemModel.getKey());
                    groupItemModel.setVerse(favouriteItemModel.getVerse());
                    groupItemModel.setGroupName(groupSuperItemModel.getGroupName());
                    localList.add(groupItemModel);
                }
            } else {
                if(groupSuperItemModel.isShowAll()) {
                    // show all
                    for (FavouriteItemModel favouriteItemModel : verseIds) {
                        FavouriteSuperItemModel groupItemModel = new FavouriteSuperItemModel();

                        groupItemModel.setViewHolderType(Constants.BODY);
                        groupItemModel.setVerseId(favouriteItemModel.getVerseId());
                        groupItemModel.setIndexInGroup(favouriteItemModel.getIndexInGroup());
                        groupItemModel.setVerseIdKey(favouriteItemModel.getKey());
                        groupItemModel.setVerse(favouriteItemModel.getVerse());
                        groupItemModel.setGroupName(groupSuperItemModel.getGroupName());
                        localList.add(groupItemModel);
                    }
                } else {
                    // loop 3 times
                    for (int i = 0; i < 3; i++) {
                        FavouriteItemModel favouriteItemModel = verseIds.get(i);
                        FavouriteSuperItemModel groupItemModel = new FavouriteSuperItemModel();

                        groupItemModel.setViewHolderType(Constants.BODY);
                        groupItemModel.setVerseId(favouriteItemModel.getVerseId());
                        groupItemModel.setIndexInGroup(favouriteItemModel.getIndexInGroup());
                        groupItemModel.setVerseIdKey(favouriteItemModel.getKey());
                        groupItemModel.setVerse(favouriteItemModel.getVerse());
                        groupItemModel.setGroupName(groupSuperItemModel.getGroupName());
                        localList.add(groupItemModel);
                    }
                }
            }


            FavouriteSuperItemModel groupItemCountModel = new FavouriteSuperItemModel();
            groupItemCountModel.setViewHolderType(Constants.FOOTER);
            groupItemCountModel.setGroupName(groupSuperItemModel.getGroupName());
            groupItemCountModel.setShowAll(groupSuperItemModel.isShowAll());
            // The footer always reports the full item count, even when only 3 rows are shown.
            groupItemCountModel.setGroupItemsCount(verseIds.size());
            localList.add(groupItemCountModel);
        }

        return localList;
    }

    /**
     * Turns one EditText into an inline editor. True gives it focus, shows the cursor and requests
     * the soft keyboard. False reverses all of that and also hides the approve icon; the icon is
     * not touched in the true branch.
     */
    private void makeEditTextFocusable(EditText et, boolean isFocusable, ImageView approveImageView) {
        if (isFocusable) {
            // make EditText Focusable
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            et.setCursorVisible(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // make EditText unFocusable
            et.setFocusable(false);
            et.setFocusableInTouchMode(false);
            et.clearFocus();
            et.setCursorVisible(false);
            approveImageView.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    @Override
    public void onShowBtnClicked(String groupName) {
        // Only the expand flag changes, and rows are rebuilt from mHelperHm without a database
        // read. A reload resets every group to collapsed.
        if (mHelperHm.get(groupName).isShowAll()) {
            mHelperHm.get(groupName).setShowAll(false);
        } else {
            mHelperHm.get(groupName).setShowAll(true);
        }

        mList.clear();
        mList.addAll(generateFavouriteSuperItemList());
        updateAdapter();
    }

    @Override
    public void onRenameGroupClicked(String oldGroupName, EditText editText, ImageView approveImageView) {
        // The approve icon is made visible here, and only makeEditTextFocusable(false) hides it
        // again.
        approveImageView.setVisibility(View.VISIBLE);
        makeEditTextFocusable(editText, true, approveImageView);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String newGroupName = editText.getText().toString();
                    if (newGroupName == null || newGroupName.isEmpty()) {
                        return;
                    }

                    renameGroup(oldGroupName, newGroupName, editText, approveImageView);
                }
            }
        });

        // Tapping approve renames with the current text. An empty field does nothing and keeps
        // editing open.
        approveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newGroupName = editText.getText().toString();
                if (newGroupName == null || newGroupName.isEmpty()) {
                    return;
                }

                renameGroup(oldGroupName, newGroupName, editText, approveImageView);
            }
        });

        // When the field loses focus, a non-empty name is saved, editing closes and the keyboard
        // and approve icon are hidden.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String newGroupName = editText.getText().toString();
                    if (!newGroupName.isEmpty()) {
                        renameGroup(oldGroupName, newGroupName, editText, approveImageView);
                    }
                    makeEditTextFocusable(editText, false, approveImageView);
                }
            }
        });
    }

    @Override
    public void onRemoveGroupClicked(String groupName, int position) {
        // Deletion waits for confirmation in a dialog; cancelling changes nothing.
        createDialogForDeleteGroup(groupName, position);
    }

    @Override
    public void onRemoveShabadClicked(String groupName, String verseIdKey, int position) {
        createDialogForDeleteShabad(groupName, verseIdKey, position);
    }

    @Override
    public void onCopyShabadClicked(FavouriteSuperItemModel favouriteSuperItemModel) {
        // The copy screen receives only the verse id, under the extra key EXTRA_INTENT.
        Intent intent = new Intent(this, ShabadCopyActivity.class);
        intent.putExtra("EXTRA_INTENT", favouriteSuperItemModel.getVerseId());
        startActivity(intent);
    }

    /**
     * Moves an item row one place up within its group and swaps its indexInGroup with the row
     * above. For example, rows 3 and 4 with indexes 1 and 2: clicking up on row 4 moves it to row
     * 3, it takes index 1, and the other row takes index 2. Both are then written to Firebase.
     */
    @Override
    public void onUpButtonClick(FavouriteSuperItemModel item) {
        int upItemIndex = mList.indexOf(item);

        FavouriteSuperItemModel upItemModel = mList.get(upItemIndex - 1);
        FavouriteSuperItemModel currentItemModel = item;

        // The row above being a header means the item is first in its group, so it stays where it
        // is.
        if (mList.get(upItemIndex - 1).getViewHolderType() == Constants.HEADER) {
            return;
        }

        mList.remove(upItemIndex);
        // Marks the moved row's settings as open, so its controls stay shown after the two rows
        // are rebound.
        currentItemModel.setSettingsOpened(true);
        mList.add(upItemIndex - 1, currentItemModel);
        mAdapter.notifyItemRangeChanged(upItemIndex - 1, 2);
        // Only the indexInGroup values are swapped, so each row keeps its own verse and key while
        // its stored position changes.
        int upIndexInGroup = upItemModel.getIndexInGroup();
        upItemModel.setIndexInGroup(currentItemModel.getIndexInGroup());
        currentItemModel.setIndexInGroup(upIndexInGroup);
        updateFavouriteItemIndex(currentItemModel.getGroupName(), currentItemModel.getVerseIdKey(), currentItemModel.getIndexInGroup());
        updateFavouriteItemIndex(upItemModel.getGroupName(), upItemModel.getVerseIdKey(), upItemModel.getIndexInGroup());
    }

    @Override
    public void onItemShabadClick(FavouriteSuperItemModel superItemModel) {
        // Opens the verse pager for the clicked verse. It passes the shabad ids of every verse in
        // the same group, in group order.
        int clickedVerseId = superItemModel.getVerseId();

        // Only the group of the clicked row is matched, even if the verse is in several groups.
        FavouriteGroupHelperModel helperModel = null;
        for (String groupName : mHelperHm.keySet()) {
            FavouriteGroupHelperModel groupModel = mHelperHm.get(groupName);
            for (FavouriteItemModel favouriteItemModel : groupModel.getVerseIds()) {
                if (favouriteItemModel.getVerseId() == clickedVerseId
                        && groupName.equals(superItemModel.getGroupName())) {
                    helperModel = groupModel;
                }
            }
        }

        if (helperModel == null) {
            return;
        }

        // Shabad lookups hit the local database once per item, so they run on a separate thread.
        List<FavouriteItemModel> groupItems = helperModel.getVerseIds();
        Thread thread = new Thread(new Runnable() {
            // A weak reference lets the activity be collected while the lookup runs; the thread
            // stops if it already has been.
            final WeakReference<MaterialFavouritesActivity> weakActivity = new WeakReference<>(MaterialFavouritesActivity.this);

            @Override
            public void run() {
                final MaterialFavouritesActivity activity = weakActivity.get();
                if (activity == null) {
                    return;
                }

                List<Integer> shabadIds = new ArrayList<>();
                for (FavouriteItemModel groupItem : groupItems) {
                    Shabad verseShabad = DBManager.getVerseShabad(activity, groupItem.getVerseId());
                    // Verses with no shabad are left out, so the id list can be shorter than the
                    // group. Two verses from one shabad add its id twice.
                    if (verseShabad != null) {
                        shabadIds.add(verseShabad.getShabadId());
                    }
                }

                final ArrayList<Integer> ids = new ArrayList<>(shabadIds);
                activity.showShabadVerses(clickedVerseId, ids);
            }
        });

        thread.start();

    }

    /**
     * isFavourite-style flag true and the clicked verse id decide where the pager opens among the
     * given shabads.
     */
    private void showShabadVerses(int verseId, List<Integer> shabadIds) {
        ShabadVersesPagerActivity.startWithVerse(this, true, verseId, shabadIds);
    }

    /**
     * Renames by reading the whole FAVOURITE_GROUPS value once, moving the old key's content to
     * the new key, and writing the full map back; on completion the groups reload. Nothing happens
     * if the old name is missing. A new name that matches an existing group replaces that group's
     * content.
     */
    private void renameGroup(String oldGroupName, String newGroupName, EditText editText, ImageView approveImageView) {
        if (getUserUid() == null) {
            return;
        }

        mReference
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Object object = dataSnapshot.getValue();
                        if (!(object instanceof Map)) {
                            return;
                        }

                        // This local mList is the Firebase map and hides the activity's row list
                        // of the same name.
                        Map mList = (Map) object;
                        Object removed = mList.remove(oldGroupName);

                        if (removed != null) {
                            mList.put(newGroupName, removed);
                            try {
                                // setValue replaces the whole node, so every group is written
                                // again, not just the renamed one.
                                mReference.setValue(mList, (error, ref) -> {
                                    setDatabaseListener();
                                });
                            } catch (DatabaseException e) {
                                // setValue throws DatabaseException for values it cannot store;
                                // the rename is then dropped and only an analytics event records
                                // it.
                                FirebaseAnalytics.getInstance(MaterialFavouritesActivity.this).logEvent("can_not_rename_favourites_group", Constants.Analytics.Event.exception(e));
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Writes one item's indexInGroup under groupName and verseIdKey. A missing uid skips the
     * write, and the outcome of the write is not checked.
     */
    private void updateFavouriteItemIndex(String groupName, String verseIdKey, int index) {
        final String uid = getUserUid();
        if (uid == null) {
            return;
        }

        FirebaseDataManager.updateVerseIndexFavouriteGroup(uid, groupName, verseIdKey, index, (
                databaseError, databaseReference) -> {

        });
    }

    private void deleteGroup(String groupName, int position) {
        if (getUserUid() == null) {
            return;
        }

        // The reload runs on completion whether the removal succeeded or failed, since onComplete
        // covers both.
        mReference
                .child(groupName)
                .removeValue()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        setDatabaseListener();
                    }
                });
    }

    /**
     * Removes the row from the screen first and then deletes the item's node. The list is not
     * rebuilt, so the group's footer count and collapsed row set update only on the next load.
     * With no uid, only the row is removed.
     */
    private void deleteShabad(String groupName, String favouriteItemKey, int position) {
        mList.remove(position);
        mAdapter.notifyItemRemoved(position);

        if (getUserUid() == null) {
            return;
        }

        mReference
                .child(groupName)
                .child(favouriteItemKey)
                .removeValue()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    private void createDialogForDeleteShabad(String groupName, String favouriteItemKey, int position) {
        final DoubleChoiceDialog deleteDialog = DoubleChoiceDialog.getNewInstance();
        DoubleChoiceDialogContentModel contentModel = new DoubleChoiceDialogContentModel();
        contentModel.setTitle(getResources().getString(R.string.delete_shabad));
        contentModel.setContentMessage(getResources().getString(R.string.are_you_sure_you_want_to_delete_favourite));
        contentModel.setBtnLeftText("No");
        contentModel.setBtnRightText("Yes");

        Bundle bundle = new Bundle();
        bundle.putParcelable("DIALOG_CONTENT", contentModel);
        // The dialog keeps the row position and hands it back through
        // onDoubleChoiceDialogRightButtonClicked, which is the position deleteShabad removes.
        deleteDialog.setPosition(position);
        deleteDialog.setArguments(bundle);

        deleteDialog.setListener(new DoubleChoiceDialog.OnDoubleChoiceDialogListener() {
            @Override
            public void onDoubleChoiceDialogLeftButtonClicked() {
                deleteDialog.dismiss();
            }

            @Override
            public void onDoubleChoiceDialogRightButtonClicked(int position) {

                deleteShabad(groupName, favouriteItemKey, position);
                deleteDialog.dismiss();
            }

            @Override
            public void onDialogDismiss() {

            }
        });
        deleteDialog.show(getFragmentManager(), "");
    }

    private void createDialogForDeleteGroup(String groupName, int position) {
        // Same confirmation flow as deleting an item. Group removal reloads everything, so no
        // position is stored on the dialog.
        final DoubleChoiceDialog deleteDialog = DoubleChoiceDialog.getNewInstance();
        DoubleChoiceDialogContentModel contentModel = new DoubleChoiceDialogContentModel();
        contentModel.setTitle(getResources().getString(R.string.delet_group));
        contentModel.setContentMessage(getResources().getString(R.string.are_you_sure_want_to_delete_this_group));
        contentModel.setBtnLeftText("No");
        contentModel.setBtnRightText("Yes");

        Bundle bundle = new Bundle();
        bundle.putParcelable("DIALOG_CONTENT", contentModel);
        deleteDialog.setArguments(bundle);
        deleteDialog.setListener(new DoubleChoiceDialog.OnDoubleChoiceDialogListener() {
            @Override
            public void onDoubleChoiceDialogLeftButtonClicked() {
                deleteDialog.dismiss();
            }

            @Override
            public void onDoubleChoiceDialogRightButtonClicked(int position) {

                deleteGroup(groupName, position);
                deleteDialog.dismiss();
            }

            @Override
            public void onDialogDismiss() {

            }
        });
        deleteDialog.show(getFragmentManager(), "");
    }

    /**
     * A touch that starts outside the focused EditText's on-screen bounds hides the soft keyboard.
     * Focus is not cleared, and the event is still dispatched normally, so taps on other views
     * keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focusView = getCurrentFocus();
            if (focusView instanceof EditText) {
                Rect focusRect = new Rect();
                focusView.getGlobalVisibleRect(focusRect);
                if (!focusRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
