/*
 * Connects GongYiVideoFragment to its inflated layout. bind looks up the recycler view and the
 * refresh layout by id, casts each one and stores it in the target's field, and unbind sets both
 * fields back to null.
 */
package com.mu.lexiang.View.Fragment;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class GongYiVideoFragment$$ViewBinder<T extends com.mu.lexiang.View.Fragment.GongYiVideoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails instead of returning null when the layout has no view with this
        // id, so a missing id shows up at bind time.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");

        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {

        target.recyclerView = null;

        target.refreshLayout = null;
    }
}
