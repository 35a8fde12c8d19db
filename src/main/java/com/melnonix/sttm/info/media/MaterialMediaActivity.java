/*
 * Shows a channel's videos in a two-column grid with a search box, fetching pages through
 * GetChannelVideosRequest and appending them to one list that the adapter reads directly. A
 * refresh clears the list and the page token, and runs at start and 500 ms after the query stops
 * changing. Scrolling near the end fetches the next page with the saved token. Each request takes
 * a new id from mRequestId, and its callbacks drop results once a newer request has started, while
 * isLoading and isEndReached decide whether scrolling may fetch more.
 */
package com.melnonix.sttm.info.media;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.info.media.adapter.MediaAdapter;
import com.melnonix.sttm.info.you_tube.model.Channel;
import com.melnonix.sttm.info.you_tube.model.Item;
import com.melnonix.sttm.info.you_tube.request.GetChannelVideosRequest;
import com.melnonix.sttm.network.RequestListener;
import com.melnonix.sttm.utils.APIError;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;

import java.util.ArrayList;
import java.util.List;

public class MaterialMediaActivity extends BaseMaterialNavigationActivity {


    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.search_view)
    SearchView searchView;

    private MediaAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Number of videos asked for in each page request.
     */
    private int limit = 50;
    /**
     * Null asks for the first page; after a response, null means no further page exists.
     */
    private String nextPageToken = null;
    private Channel mChannel = new Channel();
    /**
     * The adapter holds this same instance, so it is changed in place rather than reassigned.
     */
    private List<Item> mList = new ArrayList<>();
    /**
     * True from sending a request until that request's response or error arrives; while true,
     * scrolling does not start another load.
     */
    private boolean isLoading;
    private boolean isEndReached = false;
    /**
     * Written only while saving state, from the current query.
     */
    private String searchText = "";
    /**
     * Identifies the latest request. Responses to earlier requests are ignored.
     */
    private int mRequestId = 0;
    private static final String SEARCH_TEXT = "SEARCH_TEXT";
    private Handler handler;

    @Override
    protected boolean showMenuOnThisScreen() {
        return false;
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_youtube_media;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up before the query is restored, and the query is restored before the
        // first fetch so that fetch uses it. Listeners are attached afterwards, so restoring the
        // text does not also queue a debounced reload.
        searchViewSettings();
        setAdapter();
        mList.clear();
        getBundleData(savedInstanceState);
        loadMoreVideos(true);
        setListeners();

        refreshUI();

    }

    private void refreshUI() {

        AppSettingsModel s = getSettings();
        // Uses the fourth color string of the chosen schema; Color.parseColor throws
        // IllegalArgumentException if that string is not a valid color.
        int color_0 = Color.parseColor(new ColorStyles(this)
                .getColorSchemaByIndex(s.getColorSchemaIndex())[3]);

        searchView.setBackgroundColor(color_0);


    }


    private void getBundleData(Bundle savedInstanceState){
        if (savedInstanceState != null) {

            String text = savedInstanceState.getString(SEARCH_TEXT);
            searchView.setQuery(text, false);
        }
    }


    private void setListeners() {

        setupKeyboardListener(rootView, this);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // debounce: reload only after typing pauses
                if (handler == null) handler = new Handler();
                // Dropping the pending reload means only the last change within 500 ms fetches;
                // for example, three letters typed 200 ms apart produce one request, 500 ms after
                // the third.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreVideos(true);
                    }
                }, 500);
                return false;
            }
        });

        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (!b) {
                    BaseActivity.hideSoftKeyboard(MaterialMediaActivity.this);
                } else {
                    BaseActivity.hideSoftKeyboard(MaterialMediaActivity.this);
                }
            }
        });

    }

    /**
     * Tints the search and close icons white.
     */
    private void searchViewSettings() {
        int colorid = Color.WHITE;
        ImageView icon = searchView.findViewById(R.id.search_button);


        ImageView closeButtonImage = searchView.findViewById(R.id.search_close_btn);


        icon.setColorFilter(colorid);
        closeButtonImage.setColorFilter(colorid);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // The parent handler still runs after the home action.
        return super.onOptionsItemSelected(item);
    }


    /**
     * With refresh, starts over from the first page with an empty list; otherwise continues from
     * nextPageToken with the current query text.
     */
    private void loadMoreVideos(final boolean refresh) {
        if (refresh) {
            mList.clear();
            isEndReached = false;
            nextPageToken = null;
        }
        // Example: a scroll load takes id 3, then typing starts a refresh with id 4; when page 3
        // arrives its id no longer matches, so old-query items are not appended to the new
        // results.
        final int requestId = ++mRequestId;
        GetChannelVideosRequest getChannelVideosRequest = new GetChannelVideosRequest("YOUR_CHANNEL_ID", "YOUR_API_KEY", nextPageToken, limit, searchView.getQuery().toString());
        getChannelVideosRequest.setListener(new RequestListener<Channel>() {
            @Override
            public void onSuccess(Channel response) {
                if (requestId != mRequestId) return;
                mChannel = response;
                nextPageToken = mChannel.getNextPageToken();
                isEndReached = (nextPageToken == null);
                mList.addAll(mChannel.getItems());
                mAdapter.notifyDataSetChanged();
                isLoading = false;
            }

            @Override
            public void onError(APIError anError) {
                if (requestId != mRequestId) return;
                // Clearing the flag lets a later scroll retry the same page, since nextPageToken
                // is unchanged.
                isLoading = false;
            }
        });
        isLoading = true;
        getChannelVideosRequest.execute();
    }

    private void setAdapter() {
        mAdapter = new MediaAdapter(mList);
        mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = mLayoutManager.getChildCount();

                int totalItemCount = mLayoutManager.getItemCount();

                int pastVisibleItems = mLayoutManager.findLastVisibleItemPosition();

                // Example: 6 attached children, last visible position 45, 50 items gives 6 + 45 =
                // 51 > 50, so the next page loads; the flags stop repeated requests while
                // scrolling continues.
                if ((visibleItemCount + pastVisibleItems) > totalItemCount) {
                    if (!isLoading && !isEndReached) {
                        loadMoreVideos(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(createBundleForSaveData());
    }

    private Bundle createBundleForSaveData() {
        Bundle bundle = new Bundle();
        searchText = searchView.getQuery().toString();
        // An empty query is not stored, so on restore getString returns null for this key.
        if (!searchText.isEmpty()) {
            bundle.putString(SEARCH_TEXT, searchText);
        }
        return bundle;
    }

}
