/*
 * Displays one book page image in a zoomable PhotoView. The page URL and starting zoom arrive in
 * the arguments bundle, and the zoom is restored from saved state when the fragment is recreated.
 * Picasso loads the image with the fragment itself as the Target: onPrepareLoad shows the spinner,
 * onBitmapLoaded installs the bitmap at the stored zoom, and onBitmapFailed shows the error view.
 * Zoom gestures are clamped to 1–4, stored, and passed to a weakly held listener, while
 * setScaleFactor lets the owner push a zoom value back into the view. Saving the last-read page
 * and the add-bookmark dialog both go through FirebaseDataManager with the hosting activity's user
 * id.
 */
package com.melnonix.sttm.resources.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.dialog.DoubleChoiceDialog;
import com.melnonix.sttm.dialog.bundle_model.DoubleChoiceDialogContentModel;
import com.melnonix.sttm.resources.FirebaseDataManager;
import com.melnonix.sttm.resources.manager.Page;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;

public class BookPageFragment extends Fragment implements Target, OnScaleChangedListener {

    public static final float DEFAULT_SCALE_FACTOR = 1.0F;

    /**
     * MIN and MAX are both the PhotoView zoom levels and the bounds that setScaleFactor clamps to;
     * MID is the intermediate level.
     */
    private static final float MIN_SCALE_FACTOR = 1.0F;
    private static final float MID_SCALE_FACTOR = 2.5F;
    private static final float MAX_SCALE_FACTOR = 4.0F;

    private static final String KEY_PAGE_URL = "PAGE_URL";
    private static final String KEY_SCALE_FACTOR = "SCALE_FACTOR";

    private String pageUrl;

    private float scaleFactor = DEFAULT_SCALE_FACTOR;

    /**
     * Held weakly so this fragment does not keep its owner alive.
     */
    private WeakReference<OnScaleChangeListener> weakOnScaleChangeListener;

    private PhotoView photoView;
    private ContentLoadingProgressBar progressBar;
    private View errorView;

    private Picasso picasso;

    /**
     * Passing the values through the arguments bundle means they are still there when the system
     * recreates the fragment.
     */
    public static BookPageFragment newInstance(String pageUrl, float scaleFactor) {

        Bundle args = new Bundle();
        args.putString(KEY_PAGE_URL, pageUrl);
        args.putFloat(KEY_SCALE_FACTOR, scaleFactor);

        BookPageFragment pageFragment = new BookPageFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {
            pageUrl = arguments.getString(KEY_PAGE_URL);
        }

        // Saved state takes precedence over the arguments, so a zoom changed after creation
        // survives recreation; either source falls back to 1.0 if the key is missing.
        if (savedInstanceState != null) {
            scaleFactor = savedInstanceState.getFloat(KEY_SCALE_FACTOR, DEFAULT_SCALE_FACTOR);
        } else if (arguments != null){
            scaleFactor = arguments.getFloat(KEY_SCALE_FACTOR, DEFAULT_SCALE_FACTOR);
        }

        // loadPage depends on this field, so it can only be called after onCreate has run.
        picasso = Picasso.get();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putFloat(KEY_SCALE_FACTOR, scaleFactor);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        photoView = view.findViewById(R.id.photo_view);
        progressBar = view.findViewById(R.id.progress_bar);
        errorView = view.findViewById(R.id.error_text_view);

        photoView.setScaleType(ImageView.ScaleType.CENTER);

        // Gesture zoom changes come back through onScaleChange below.
        photoView.setOnScaleChangeListener(this);

        photoView.setScaleLevels(MIN_SCALE_FACTOR, MID_SCALE_FACTOR, MAX_SCALE_FACTOR);

        photoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

            }
        });

    }

    /**
     * Passing null clears the reference instead of wrapping null.
     */
    public void setOnScaleChangeListener(OnScaleChangeListener onScaleChangeListener) {
        if (onScaleChangeListener == null) {
            weakOnScaleChangeListener = null;
        } else {
            weakOnScaleChangeListener = new WeakReference<>(onScaleChangeListener);
        }
    }

    /**
     * Only a different URL restarts the download, so repeated refreshes from the adapter with the
     * same page cost nothing; the current pageUrl must be non-null, which the arguments from
     * newInstance provide.
     */
    public void setPageUrl(String pageUrl) {
        if (!this.pageUrl.equals(pageUrl)) {
            this.pageUrl = pageUrl;
            loadPage();
        }
    }

    public void setScaleFactor(float scaleFactor) {
        setScaleFactor(scaleFactor, true);
    }

    /**
     * setToPhotoView is false when the value came from the view itself, so it is not written back.
     * The equality check runs before clamping, so with a stored 4.0 a request of 5.0 still passes
     * the check, clamps to 4.0 and is reapplied; a request of 0.5 becomes 1.0.
     */
    private void setScaleFactor(float scaleFactor, boolean setToPhotoView) {

        if (this.scaleFactor == scaleFactor) {
            // no change - do nothing
            return;
        }

        this.scaleFactor = Math.min(Math.max(scaleFactor, MIN_SCALE_FACTOR), MAX_SCALE_FACTOR);

        if (setToPhotoView && photoView != null) {
            photoView.setScale(this.scaleFactor);
        }
    }

    /**
     * Requires the fragment to be attached to a BaseActivity for the user id; the completion
     * result is ignored.
     */
    public void saveLastPage(String bookId, String pageId) {
        String uid = ((BaseActivity)requireActivity()).getUserUid();

        FirebaseDataManager.addPersistedPage(uid, bookId, pageId, (databaseError, databaseReference) ->
        {
        });
    }


    /**
     * Picasso reports progress and the result through the Target callbacks implemented below.
     */
    public void loadPage() {
        picasso.load(pageUrl).into(this);
    }

    /**
     * The left button only dismisses the dialog; the right button stores a bookmark keyed
     * "bookId_pageId" with the page description, using the current user's id.
     */
    public void createAddBookmarkDialog(final String bookId, Page page) {
        DoubleChoiceDialogContentModel dialogContentModel = new DoubleChoiceDialogContentModel();
        dialogContentModel.setTitle(getString(R.string.create_bookmark));
        dialogContentModel.setContentMessage(getString(R.string.add_bookmark_here));

        dialogContentModel.setBtnLeftText(getString(R.string.no));
        dialogContentModel.setBtnRightText(getString(R.string.yes));

        Bundle args = new Bundle();
        args.putParcelable("DIALOG_CONTENT", dialogContentModel);

        DoubleChoiceDialog dialog = new DoubleChoiceDialog();
        dialog.setArguments(args);
        dialog.setListener(new DoubleChoiceDialog.OnDoubleChoiceDialogListener() {
            @Override
            public void onDoubleChoiceDialogLeftButtonClicked() {
                dialog.dismiss();
            }

            @Override
            public void onDoubleChoiceDialogRightButtonClicked(int position) {
                String uid = ((BaseActivity) requireActivity()).getUserUid();
                FirebaseDataManager.addPageToBookmark(uid, bookId + "_" + page.id, page.description, (databaseError, databaseReference) -> {
                });
            }

            @Override
            public void onDialogDismiss() {

            }
        });

        dialog.show(requireActivity().getFragmentManager(), "");

    }

    //region implementations of Target

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        // A null context means the fragment was detached before the download finished, so the
        // bitmap is dropped.
        Context context = getContext();
        if (context == null) {
            return;
        }

        progressBar.hide();

        Drawable d = new BitmapDrawable(context.getResources(), bitmap);
        photoView.setImageDrawable(d);
        // Reapplies the stored zoom so the new image shows at the current shared zoom level.
        photoView.setScale(scaleFactor);

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        progressBar.hide();
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // Clears any earlier failure before a new load attempt.
        errorView.setVisibility(View.GONE);
        progressBar.show();
    }

    //endregion

    @Override
    public void onScaleChange(float scale, float focusX, float focusY) {

        // don't use given scale factor but get from photoView - sometimes it differs
        // even from what was set from code
        setScaleFactor(photoView.getScale(), false);

        OnScaleChangeListener onScaleChangeListener = weakOnScaleChangeListener.get();
        if (onScaleChangeListener != null) {
            // Reports the clamped, stored value rather than the raw gesture scale.
            onScaleChangeListener.onScaleChanged(scaleFactor);
        }
    }

}
