/*
 * Binds the recycler and the refresh layout of ShangPinFragment's layout to its fields, with
 * findRequiredView throwing if either id is missing, and clears both fields on unbind.
 */
package com.mu.lexiang.View.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class ShangPinFragment$$ViewBinder<T extends com.mu.lexiang.View.Fragment.ShangPinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hangqing_recycler, "field 'hangqingRecycler'");
    target.hangqingRecycler = finder.castView(view, R.id.hangqing_recycler, "field 'hangqingRecycler'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.hangqingRecycler = null;
    target.refreshLayout = null;
  }
}
