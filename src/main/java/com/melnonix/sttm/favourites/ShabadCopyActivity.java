/*
 * Lets the user pick one of their favourite groups and adds the chosen verse to it in Firebase
 * Realtime Database. onCreate reads the verse id from the intent and sets up an adapter over
 * mList. onStart reads the group names once from USERS/<uid>/FAVOURITE_GROUPS into that same list.
 * A row tap comes back through onItemClick, writes a new entry under that group's node, and closes
 * the activity when the write completes.
 */
package com.melnonix.sttm.favourites;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.favourites.adapter.ShabadCopyAdapter;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteGroupModel;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShabadCopyActivity extends BaseMaterialNavigationActivity implements ShabadCopyAdapter.OnShabadCopyListener {

    private ShabadCopyAdapter mAdapter;
    /**
     * The adapter is given this exact instance, so the listener clears and refills it in place
     * before notifying; assigning a new list here would leave the adapter showing the old one.
     */
    private List<FavouriteGroupModel> mList = new ArrayList<>();
    private FirebaseDatabase mDatabase;
    private DatabaseReference mReference;
    private DatabaseListener mDatabaseListener;

    /**
     * Stays -1 when the launching intent has no EXTRA_INTENT extra, and that -1 is then what gets
     * written as the verse id.
     */
    private int verseId = -1;

    @BindView(R.id.group_rv)
    RecyclerView groupRv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.divider_v)
    View dividerV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startUISettings();
        if (getIntent().hasExtra("EXTRA_INTENT")) {
            verseId = getIntent().getIntExtra("EXTRA_INTENT", -1);
        }
        initAdapterAndRecycler();
    }

    private void startUISettings() {
        titleTv.setTextColor(getThemeColorPrimary(this));
        dividerV.setBackgroundColor(getThemeColorPrimary(this));
    }

    private void initAdapterAndRecycler() {
        mAdapter = new ShabadCopyAdapter(mList, this);
        groupRv.setLayoutManager(new LinearLayoutManager(this));
        groupRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The read happens once per onStart because addListenerForSingleValueEvent delivers a
        // single snapshot, so groups added or removed elsewhere show up only after the activity
        // starts again. mReference is also the node copyShabadToGroup writes under, so a row tap
        // depends on onStart having run first.
        mDatabase = FirebaseDatabase.getInstance();
        mReference = mDatabase.getReference("USERS").child(getUserUid()).child("FAVOURITE_GROUPS");
        mDatabaseListener = new DatabaseListener();
        mReference.addListenerForSingleValueEvent(mDatabaseListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches a read still in flight, so onDataChange does not refill the list after the
        // activity has stopped.
        if (mReference != null && mDatabaseListener != null) {
            mReference.removeEventListener(mDatabaseListener);
        }
    }

    @Override
    public void onItemClick(FavouriteGroupModel model) {
        copyShabadToGroup(model);
    }

    private void copyShabadToGroup(FavouriteGroupModel model) {
        Map<String, Object> shabadCopyMap = new HashMap<>();
        FavouriteItemModel favouriteItemModel = new FavouriteItemModel();
        favouriteItemModel.setVerseId(verseId);
        // push().getKey() builds a unique key on the device without a round trip, so each copy
        // adds a new child instead of overwriting one; copying the same verse twice gives two
        // entries in the group.
        String uid = mReference.child(model.getGroupName()).push().getKey();
        shabadCopyMap.put(uid, favouriteItemModel);
        // updateChildren with a one-entry map writes only the pushed key under the group node,
        // leaving the shabads already stored there untouched.
        mReference.child(model.getGroupName()).updateChildren(shabadCopyMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // finish runs on both outcomes; a failed write only shows a short toast before
                // closing.
                if (!task.isSuccessful()) {
                    Toast.makeText(ShabadCopyActivity.this, "Could not copy the shabad", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(createBundle());
    }

    private Bundle createBundle() {
        return new Bundle();
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_shabad_copy;
    }

    /************
     * INNER CLASS
     ************/

    private class DatabaseListener implements ValueEventListener {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            // Each child key of FAVOURITE_GROUPS becomes one group name, and the values under it
            // are ignored. For example, children keyed "Morning" and "Evening" give two rows, in
            // snapshot order. Clearing and refilling keeps the list reference the adapter holds.
            mList.clear();
            List<FavouriteGroupModel> favouriteGroupModelList = new ArrayList<>();
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                FavouriteGroupModel groupModel = new FavouriteGroupModel();
                groupModel.setGroupName(snapshot.getKey());
                favouriteGroupModelList.add(groupModel);
            }
            mList.addAll(favouriteGroupModelList);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            // Only reports the failure; the list keeps whatever it held before.
            Toast.makeText(ShabadCopyActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
