/*
 * Lets the user file a verse, passed in under the EXTRA_INTENT extra, into one of their favourite
 * groups stored in Firebase Realtime Database under USERS, the user id and FAVOURITE_GROUPS.
 * onCreate builds the BatRecyclerView list first and then reads the groups once; that read fills
 * both the shown list and mHm, the lookup by group name. Tapping a group opens a confirmation
 * dialog whose Yes appends the verse to that group, broadcasts START_RESEARCH and closes the
 * screen. Typing a new name instead creates a group holding the verse, shows it at the top and
 * closes the screen two seconds later.
 */
package com.melnonix.sttm.favourites;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.dialog.DoubleChoiceDialog;
import com.melnonix.sttm.dialog.bundle_model.DoubleChoiceDialogContentModel;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteGroupModel;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteItemModel;
import com.melnonix.sttm.resources.FirebaseDataManager;
import com.yalantis.beamazingtoday.interfaces.BatModel;
import com.yalantis.beamazingtoday.listeners.BatListener;
import com.yalantis.beamazingtoday.listeners.OnItemClickListener;
import com.yalantis.beamazingtoday.listeners.OnOutsideClickedListener;
import com.yalantis.beamazingtoday.ui.animator.BatItemAnimator;
import com.yalantis.beamazingtoday.ui.widget.BatRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddToFavouritesActivity extends BaseMaterialNavigationActivity implements
        BatListener,
        OnOutsideClickedListener,
        OnItemClickListener {

    /**
     * Still empty when initRecyclerAndAdapter copies it into batModels, so the groups shown come
     * only from batModels.
     */
    private List<FavouriteGroupModel> groupModelList = new ArrayList<>();
    /**
     * Backing list shared with mAdapter; the initial load appends to it and a new group is
     * inserted at index 0, each followed by an adapter notification.
     */
    private List<BatModel> batModels = new ArrayList<>();

    private STTMBatAdapter mAdapter;
    private BatItemAnimator batItemAnimator;
    @BindView(R.id.favourite_group_brv)
    BatRecyclerView favouriteGroupBrv;
    @BindView(R.id.root)
    RelativeLayout rootRl;
    private FirebaseDatabase mDatabase;
    private DatabaseReference mReference;
    private ValueEventListener mValueEventListener;
    /**
     * Stays -1 when the extra is absent, and the dialog's Yes handler then writes nothing.
     */
    private int mVerseId = -1;
    private String mGroupName = "";
    /**
     * Maps each loaded group name to its model and verse list; createFavourite acts only on groups
     * found here.
     */
    private HashMap<String, FavouriteGroupModel> mHm = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("EXTRA_INTENT"))
            mVerseId = getIntent().getIntExtra("EXTRA_INTENT", -1);
        // Runs before the database read is started, so mAdapter already exists when onDataChange
        // notifies it.
        initRecyclerAndAdapter();
        mDatabase = FirebaseDatabase.getInstance();
        String uId = getUserUid();
        mReference = mDatabase
                .getReference("USERS")
                .child(uId)
                .child("FAVOURITE_GROUPS");

        mValueEventListener = new UserFavouritesGroupEventListener();

        // A single-value read: the listener is called once with the current groups and does not
        // receive later changes.
        mReference.addListenerForSingleValueEvent((ValueEventListener) mValueEventListener);
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return (R.layout.activity_add_favourite);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener in case the activity is destroyed before the one-time read has
        // returned.
        if (mReference != null && mValueEventListener != null)
            mReference.removeEventListener(mValueEventListener);
    }

    private void initRecyclerAndAdapter() {
        batItemAnimator = new BatItemAnimator();
        batModels.addAll(groupModelList);
        mAdapter = new STTMBatAdapter(batModels, this, batItemAnimator);
        mAdapter.setOnOutsideClickListener(this);

        // The third colour of the current schema becomes the list background, while the main
        // colour tints the root and the list's plus, add button, radio buttons and cursor.
        String color = mCurrentColorSchema[2];

        rootRl.setBackgroundColor(Color.parseColor(mCurrentMainColor));
        favouriteGroupBrv.getView().setLayoutManager(new LinearLayoutManager(this));
        favouriteGroupBrv.setPlusColor(Color.parseColor(mCurrentMainColor));
        favouriteGroupBrv.setAddButtonColor(Color.parseColor(mCurrentMainColor));
        favouriteGroupBrv.setRadioButtonColor(Color.parseColor(mCurrentMainColor));
        favouriteGroupBrv.setCursorColor(Color.parseColor(mCurrentMainColor));
        favouriteGroupBrv.setListBackgroundColor(Color.parseColor(color));

        int colorPrimary = getThemeColorPrimary(this);
        mAdapter.setColor(colorPrimary);
        favouriteGroupBrv.getView().setAdapter(mAdapter);
        favouriteGroupBrv.getView().setItemAnimator(batItemAnimator);
        favouriteGroupBrv.setAddItemListener(this);
        mAdapter.setOnItemClickListener(this);

        // A click on the background, like an outside click reported by the adapter, reverts the
        // list's add animation.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favouriteGroupBrv.revertAnimation();
            }
        });
    }

    @Override
    public void add(String text) {
        mGroupName = text;
        // Called by the list with the typed text; mVerseId is passed on unchanged, so it is -1
        // when no verse extra was given.
        createNewGroup(text, mVerseId);
    }

    @Override
    public void move(int from, int to) {
    }

    @Override
    public void delete(int position) {
        // Only refreshes the adapter; nothing is removed from batModels, mHm or the database.
        mAdapter.notifyDataSetChanged();
    }

    /*new group creation, closes the screen shortly after*/
    private void createNewGroup(String groupName, int verseId) {
        // A null or empty name, or a missing user id, returns before anything is written or shown.
        if (groupName == null || groupName.isEmpty()) {
            return;
        }
        String uId = getUserUid();
        if (uId == null) {
            return;
        }
        // The database write is sent first and the new model is then inserted locally, so the row
        // appears without waiting for a reply; it is not added to mHm.
        FirebaseDataManager.createNewFavouriteGroup(uId, groupName, verseId);
        FavouriteGroupModel model = new FavouriteGroupModel();
        model.setGroupName(groupName);
        batModels.add(0, model);
        mAdapter.notify(0, 0);
        // Closing is delayed by 2000 ms, so the inserted row stays visible briefly before the
        // screen ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000L);
    }

    @Override
    public void onOutsideClicked() {
        favouriteGroupBrv.revertAnimation();
    }

    @Override
    public void onClick(BatModel model, int position) {
        // The group is identified by its text, which has to match a key in mHm for the later write
        // to happen.
        createDialog(model.getText(), model.getId());
    }

    private void createDialog(final String groupName, long id) {
        final DoubleChoiceDialog dialog = DoubleChoiceDialog.getNewInstance();
        DoubleChoiceDialogContentModel contentModel = new DoubleChoiceDialogContentModel();
        contentModel.setTitle(getString(R.string.add_to_group));
        // The group name is appended directly after the string resource, so any separating space
        // must be part of that resource.
        contentModel.setContentMessage(getString(R.string.are_you_sure_want_to_add_to_the_group) + groupName);
        contentModel.setBtnLeftText(getString(R.string.no));
        contentModel.setBtnRightText(getString(R.string.yes));
        Bundle bundle = new Bundle();
        bundle.putParcelable("DIALOG_CONTENT", contentModel);
        dialog.setArguments(bundle);
        dialog.setListener(new DoubleChoiceDialog.OnDoubleChoiceDialogListener() {
            @Override
            public void onDoubleChoiceDialogLeftButtonClicked() {
                dialog.dismiss();
            }

            @Override
            public void onDoubleChoiceDialogRightButtonClicked(int value) {
                // With no verse id, Yes does nothing and the dialog is not dismissed by this
                // handler.
                if (mVerseId != -1)
                    createFavourite(groupName, mVerseId);
            }

            @Override
            public void onDialogDismiss() {

            }
        });
        dialog.show(getFragmentManager(), "");
    }

    private void createFavourite(String groupName, int verseId) {
        String uId = getUserUid();
        if (uId == null) {
            return;
        }
        // A loaded group with no verse children still has an empty, non-null list and passes this
        // check; a group created in this session is not in mHm and is skipped.
        if (mHm.get(groupName) != null && mHm.get(groupName).getVerseIds() != null) {
            final DatabaseReference.CompletionListener listener = new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                    Intent intent = new Intent("START_RESEARCH");
                    sendBroadcast(intent);
                    finish();
                }
            };
            // The group's current verse count is passed along with the verse id, e.g. 3 for a
            // group holding three entries; when the write completes, with or without a
            // databaseError, the listener broadcasts START_RESEARCH and closes the screen.
            FirebaseDataManager.addVerseIdToFavouriteGroup(uId, groupName, mHm.get(groupName).getVerseIds().size(), verseId, listener);
        }
    }

    /**
     * Each child of FAVOURITE_GROUPS is one group keyed by its name, and each of its own children
     * is read as a FavouriteItemModel.
     */
    private class UserFavouritesGroupEventListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                FavouriteGroupModel favouriteGroupModel = new FavouriteGroupModel();
                favouriteGroupModel.setGroupName(snapshot.getKey());
                List<FavouriteItemModel> favouriteItemModels = new ArrayList<>();
                for (DataSnapshot innerSnapshot : snapshot.getChildren()) {
                    FavouriteItemModel model = innerSnapshot.getValue(FavouriteItemModel.class);
                    favouriteItemModels.add(model);
                }
                favouriteGroupModel.setVerseIds(favouriteItemModels);
                mHm.put(snapshot.getKey(), favouriteGroupModel);
                batModels.add(favouriteGroupModel);
                // The adapter is notified once per group, inside the loop, as each model is
                // appended.
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // On a cancelled read only a long toast is shown, and the list keeps whatever it
            // already holds.
            Toast.makeText(AddToFavouritesActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
