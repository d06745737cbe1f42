/*
 * Binds TongzhiFragment's recycler and refresh layout by id through ButterKnife, and nulls both
 * fields on unbind. Each lookup is required, so a layout lacking either id fails at bind time with
 * the field's name.
 */
package com.mu.lexiang.View.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class TongzhiFragment$$ViewBinder<T extends com.mu.lexiang.View.Fragment.TongzhiFragment> implements ButterKnife.ViewBinder<T> {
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
