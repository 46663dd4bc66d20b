/*
 * Item decoration that adds a fixed gap to the right and bottom of every RecyclerView item. Left
 * and top offsets stay zero, so the first column and first row get no leading gap.
 */
package com.dortatra.xjddzhzpp.style;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ColumnSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public ColumnSpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}
