package com.mu.lexiang.Presenter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid for the shop list; ShangPinAdapter makes its header span the whole row.
 */
public class FullyLinearLayoutManager extends GridLayoutManager {

    public FullyLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
