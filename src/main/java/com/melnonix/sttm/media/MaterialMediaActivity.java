/*
 * Lists books in a recycler view, colours the title and divider from the app settings, and opens a
 * book when its row is tapped. A books listener is registered with ResourcesManager in onStart and
 * removed in onStop. Its updates arrive in onDataChange, which replaces the adapter's data. A tap
 * first reads the user's persisted pages from Firebase once, then starts the page viewer at the
 * stored page or from the beginning.
 */
package com.melnonix.sttm.media;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.media.adapter.MaterialMediaAdapter;
import com.melnonix.sttm.resources.book.BookPageViewActivity;
import com.melnonix.sttm.resources.manager.Book;
import com.melnonix.sttm.resources.manager.ResourcesManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;

import java.util.List;

public class MaterialMediaActivity extends BaseMaterialNavigationActivity
        implements ItemViewHolder.OnViewHolderClickListener, ResourcesManager.Callback<List<Book>>{

    private MaterialMediaAdapter adapter;
    private TextView mediaTextView;
    private View dividerView;


    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_material_media;
    }

    @Override
    protected void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);

        mediaTextView = findViewById(R.id.media_text_view);
        dividerView = findViewById(R.id.divider);
        adapter = new MaterialMediaAdapter(this);
        RecyclerView bookRecyclerView = findViewById(R.id.book_list_view);
        bookRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookRecyclerView.setAdapter(adapter);
        // refreshUI uses mediaTextView and dividerView, so it must run after those lookups.
        refreshUI();
    }

    @Override
    protected void refreshContentUI(){
        refreshUI();
        // Restyles the title and divider, then rebinds every row so the list reflects the current
        // settings.
        adapter.notifyDataSetChanged();
    }


    private void refreshUI() {
        AppSettingsModel appSettingModel = getSettings();
        ColorStyles colorStyles = new ColorStyles(this);
        int textColor = colorStyles.getTextColorByTextThemeIndex(appSettingModel.getSelectedTextThemeIndex());
        String[] colorSchema = colorStyles.getColorSchemaByIndex(appSettingModel.getColorSchemaIndex());
        // Entry 3 of the colour schema colours the divider; Color.parseColor throws
        // IllegalArgumentException if that string is not a recognised colour.
        int titleBackgroundColor = Color.parseColor(colorSchema[3]);
        mediaTextView.setTextColor(textColor);
        dividerView.setBackgroundColor(titleBackgroundColor);

    }

    /**
     * Handle returned in onStart, kept so that onStop unregisters the same listener.
     */
    private ValueEventListener eventListener;

    @Override
    protected void onStart() {
        super.onStart();
        eventListener = ResourcesManager.INSTANCE.listenForBooks(this);
    }

    // ItemViewHolder#OnViewHolderClickListener
    @Override
    public void onViewHolderClicked(ItemViewHolder<?, ?> viewHolder) {
        // A null item ends the tap without any navigation.
        Book book = adapter.getItem(viewHolder);
        if (book == null) {
            return;
        }

        // Open the book at its persisted page if one is stored for this user, otherwise from the start.
        FirebaseDatabase.getInstance().getReference("USERS")
                .child(getUserUid())
                .child("PERSISTED_PAGES")
                .addListenerForSingleValueEvent(
                        new ValueEventListener() {

                            // Both stay null unless a matching entry is found, and that choice
                            // decides between the two start calls below.
                            String bookId;
                            String pageNumber;

                            @Override
                            public void onDataChange(DataSnapshot snapshot) {

                                // Children under PERSISTED_PAGES are keyed "k_" plus a book id,
                                // and their own children hold page values. For book id 42 the key
                                // "k_42" matches, the split gives bookId "42", and the last child
                                // value read becomes pageNumber, because each match overwrites the
                                // previous one.
                                for (DataSnapshot BookFromFireBase : snapshot.getChildren())
                                {
                                    for (DataSnapshot pageFromFireBase : BookFromFireBase.getChildren())
                                    {
                                        if (BookFromFireBase.getKey() != null && BookFromFireBase.getKey().equals("k_" +book.getId()))
                                        {
                                            bookId = BookFromFireBase.getKey().split("_")[1];
                                            pageNumber = pageFromFireBase.getValue(String.class);
                                        }
                                    }
                                }

                                // The book resumes only when both an id and a page were found;
                                // otherwise it opens from its id alone.
                                if (bookId != null && pageNumber != null)
                                {
                                    BookPageViewActivity.start(MaterialMediaActivity.this, bookId, pageNumber);
                                }
                                else {
                                    BookPageViewActivity.start(MaterialMediaActivity.this, book.getId());
                                }
                            }

                            // A cancelled read opens nothing, so the tap has no visible effect.
                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                            }
                        }
                );
    }



    @Override
    protected void onStop() {
        super.onStop();

        // Unregisters the listener added in onStart, so book updates stop arriving once the
        // activity is stopped.
        ResourcesManager.INSTANCE.removeValueEventListenerForBooks(eventListener);
    }

    // ResourcesManager.Callback<List<Book>>
    @Override
    public void onDataChange(List<Book> strings) {
        // Each update replaces the whole list, and then every row is rebound.
        adapter.setData(strings);
        adapter.notifyDataSetChanged();
    }

    /**
     * Errors from the books listener are ignored, and the list already shown stays in place.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
