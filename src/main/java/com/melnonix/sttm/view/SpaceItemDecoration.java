/*
 * The gap is read once from a dimension resource, in pixels. RecyclerView asks getItemOffsets for
 * each row; every row after the first gets the gap as its top offset, so neighbouring rows are one
 * gap apart, not two.
 */
package com.melnonix.sttm.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical space between rows, and optionally above the first row and below the last one.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean addSpaceAboveFirstItem;
    private final boolean addSpaceBelowLastItem;

    public SpaceItemDecoration(Context context, @DimenRes int spaceResId) {
        this(context, spaceResId, false, false);
    }

    public SpaceItemDecoration(Context context, @DimenRes int spaceResId, boolean addSpaceAboveFirstItem, boolean addSpaceBelowLastItem) {
        this.space = context.getResources().getDimensionPixelSize(spaceResId);
        this.addSpaceAboveFirstItem = addSpaceAboveFirstItem;
        this.addSpaceBelowLastItem = addSpaceBelowLastItem;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row being removed has no adapter position; without this return it could get the top
        // gap or, in an empty list, the bottom one.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position > 0 || addSpaceAboveFirstItem) {
            outRect.top = space;
        }
        // Example: with 5 items, position 4 gets space below it and positions 0 to 3 get none.
        if (addSpaceBelowLastItem && position == state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
