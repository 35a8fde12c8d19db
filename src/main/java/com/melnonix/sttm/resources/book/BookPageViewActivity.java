/*
 * Screen that pages through a book's page images in a ViewPager with a SeekBar slider. It receives
 * a book id and an optional starting page id through intent extras. While resumed it listens to
 * ResourcesManager for the book's page list; each update fills the adapter, sizes the slider,
 * jumps to the remembered page and loads that page's image. Pager swipes and slider drags stay in
 * step and flash the page number in a fading label. The current page id and zoom go into instance
 * state, and on pause the listener is removed and the page on screen is saved as the last-read
 * page.
 */
package com.melnonix.sttm.resources.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.resources.manager.BookPage;
import com.melnonix.sttm.resources.manager.Page;
import com.melnonix.sttm.resources.manager.ResourcesManager;

import java.util.List;

public class BookPageViewActivity extends BaseMaterialNavigationActivity
        implements ResourcesManager.Callback<List<Page>> {

    private static final String EXTRA_BOOK_ID = "EXTRA_BOOK_ID";
    private static final String EXTRA_PAGE_ID = "EXTRA_PAGE_ID";
    /**
     * Despite its name, this key stores the current page id.
     */
    private static final String EXTRA_CURRENT_PAGE = "EXTRA_BOOK_PAGE";
    private static final String EXTRA_SCALE_FACTOR = "EXTRA_SCALE_FACTOR";

    private ViewPager viewPager;
    private SeekBar pageSlider;
    /**
     * Latest page list from onDataChange; null until the first update arrives.
     */
    private List<Page> mList;
    private BookPagesAdapter adapter;
    private String bookId;
    private Animation animFadeOut;
    private TextView fadingTextView;
    /**
     * Kept so onPause can unregister exactly the listener that onResume registered.
     */
    private ValueEventListener valueEventListener;

    /**
     * With no page id, the adapter's getCurrentPagePosition falls back to position 0, the first
     * page.
     */
    public static void start(Context context, String bookId) {
        start(context, bookId, null);
    }

    public static void start(Context context, BookPage bookPage) {
        start(context, bookPage.getBookId(), bookPage.getPageId());
    }

    public static void start(Context context, String bookId, String pageId) {
        Intent starter = new Intent(context, BookPageViewActivity.class);
        starter.putExtra(EXTRA_BOOK_ID, bookId);
        starter.putExtra(EXTRA_PAGE_ID, pageId);
        context.startActivity(starter);
    }

    @Override
    protected void onBtnAddBookmarkClicked() {
        super.onBtnAddBookmarkClicked();
        createBookMarkDialog();
    }

    @Override
    protected boolean changeTextSizeWithZoom() {
        return false;
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_book_page_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the base class sees the value during its own setup.
        isThisBackActivity = true;

        super.onCreate(savedInstanceState);

        bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        String pageId = getIntent().getStringExtra(EXTRA_PAGE_ID);

        // On first launch the intent's page id is used; on recreation the saved zoom and saved
        // page id override it.
        if (savedInstanceState == null) {

            adapter = new BookPagesAdapter(getSupportFragmentManager(), bookId, pageId);

        } else {

            // Always present after recreation because onSaveInstanceState writes it.
            float scaleFactor = savedInstanceState.getFloat(EXTRA_SCALE_FACTOR);

            adapter = new BookPagesAdapter(getSupportFragmentManager(), bookId, pageId, scaleFactor);

            String currentPageId = savedInstanceState.getString(EXTRA_CURRENT_PAGE);
            if (currentPageId != null) {
                adapter.setCurrentPageId(currentPageId);
            }
        }

        animFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_textview);
        animFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the label at the end keeps it hidden, because the view returns to its
                // normal state once the animation finishes.
                fadingTextView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        pageSlider = findViewById(R.id.pageSlider);
        fadingTextView = findViewById(R.id.fadeTextView);

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Records the page id rather than the position, so the same page can be found
                // again after the list is refreshed.
                adapter.setCurrentPageId(adapter.getPages().get(position).id);
                fadingTextView.setText(String.valueOf(position + 1));
                loadPage();
            }
        });

        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_x0_25));
        viewPager.setPageMarginDrawable(R.color.black);

        pageSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moving the slider drives the pager, but the image loads only when tracking
                // stops, not on every step.
                viewPager.setCurrentItem(progress);
                fadingTextView.setText(String.valueOf(progress + 1));
                fadingTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // One load per drag, started when the finger lifts.
                fadingTextView.startAnimation(animFadeOut);
                loadPage();
            }
        });

        hideDrawerMenuBtn();

    }

    private void loadPage() {
        // For the current position, the adapter returns the fragment it already holds there, if
        // there is one; a new one (pages arriving before the pager's first layout) is committed at once, so it
        // has its view before it loads.
        BookPageFragment fragment = (BookPageFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
        viewPager.getAdapter().finishUpdate(viewPager);
        fragment.loadPage();
    }

    private void createBookMarkDialog() {
        // instantiateItem returns the fragment already at the current position; the page comes
        // from mList at the same index.
        BookPageFragment fragment = (BookPageFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
        fragment.createAddBookmarkDialog(bookId, mList.get(viewPager.getCurrentItem()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(EXTRA_CURRENT_PAGE, adapter.getCurrentPageId());
        outState.putFloat(EXTRA_SCALE_FACTOR, adapter.getScaleFactor());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume and paired with the removal in onPause.
        valueEventListener = ResourcesManager.INSTANCE.listenForPagesOfBook(adapter.getCurrentBookId(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Guards against a pause before the views were bound in onCreate.
        if (viewPager == null) {
            return;
        }

        ResourcesManager.INSTANCE.removeValueEventListenerForPagesOfBook(adapter.getCurrentBookId(), valueEventListener);

        // Without a page list there is no page id to save.
        if (mList == null || mList.isEmpty()) {
            return;
        }

        BookPageFragment fragment = (BookPageFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
        if (fragment != null) {
            // The last page is stored under the book id prefixed with "k_".
            fragment.saveLastPage("k_" + bookId, mList.get(viewPager.getCurrentItem()).id);
        }
    }

    @Override
    public void onDataChange(List<Page> data) {

        mList = data;

        // notifyDataSetChanged in the adapter also pushes the new URLs and zoom into fragments
        // that are already alive.
        adapter.setPages(data);
        adapter.notifyDataSetChanged();

        // The slider is zero-based, so for 12 pages the maximum is 11.
        if (mList != null && mList.size() != 0) {
            // slider progress is the zero-based page index
            pageSlider.setMax(mList.size() - 1);
        }

        // Position comes from the remembered page id, or 0 if it is not found. setProgress also
        // fires onProgressChanged, which sets the pager item again and shows the number label.
        int position = adapter.getCurrentPagePosition();
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
            pageSlider.setProgress(position);
        }
        // The animation's end listener hides the page-number label even though the animation runs
        // on the slider.
        pageSlider.startAnimation(animFadeOut);
        loadPage();
    }

    /**
     * Cancellation is ignored; the pager keeps the last list it received.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }


}
