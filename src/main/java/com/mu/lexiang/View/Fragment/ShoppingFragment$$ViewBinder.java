/*
 * Wires ShoppingFragment's views for ButterKnife: bind finds the recycler, refresh layout and top
 * bar by id and stores each, cast, in the target's fields, and unbind clears them. Each lookup is
 * required, so a layout missing any of the three ids fails at bind and names the field.
 */
package com.mu.lexiang.View.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class ShoppingFragment$$ViewBinder<T extends com.mu.lexiang.View.Fragment.ShoppingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopping_recycle, "field 'shoppingRecycle'");
    target.shoppingRecycle = finder.castView(view, R.id.shopping_recycle, "field 'shoppingRecycle'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = finder.castView(view, R.id.topbar, "field 'topbar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after the view is destroyed is what makes the fragment's refreshLayout
    // null check skip late replies.
    target.shoppingRecycle = null;
    target.refreshLayout = null;
    target.topbar = null;
  }
}
