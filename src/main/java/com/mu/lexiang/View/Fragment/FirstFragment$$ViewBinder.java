/*
 * Wires FirstFragment's list and pull-to-refresh views: bind finds each required id in the source
 * view, casts it and stores it in the target's field, and unbind sets both fields back to null.
 */
package com.mu.lexiang.View.Fragment;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class FirstFragment$$ViewBinder<T extends FirstFragment> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }

    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
