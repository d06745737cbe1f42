/*
 * Connects the fragment's two view fields to views found by id: bind looks up each required view
 * in the source and casts it to the field's type, and unbind sets both fields back to null.
 */
package com.mu.lexiang.View.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class ShangPinFragment2$$ViewBinder<T extends ShangPinFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        // findRequiredView throws when the id is absent, naming the field in its message.
        view = finder.findRequiredView(source, R.id.hangqing_recycler, "field 'hangqingRecycler'");
        target.hangqingRecycler = finder.castView(view, R.id.hangqing_recycler, "field 'hangqingRecycler'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(final T target) {
        target.hangqingRecycler = null;
        target.refreshLayout = null;
    }
}
