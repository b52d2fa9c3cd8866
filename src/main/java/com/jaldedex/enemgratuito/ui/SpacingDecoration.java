/*
 * Adds the same spacing, in pixels, on all four sides of every RecyclerView item.
 */
package com.jaldedex.enemgratuito.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    private SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingDecoration(Context context, int spacingRes) {
        // The dimension resource is converted to whole pixels once, when the decoration is
        // created.
        this(context.getResources().getDimensionPixelSize(spacingRes));
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // The base class sets the rectangle to zero, and the next line then overwrites it.
        super.getItemOffsets(outRect, view, parent, state);
        // Neighbours are 2 × spacing apart, since each adds its own margin: with 8 px, items are
        // 16 px apart and 8 px from the list's edges.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
