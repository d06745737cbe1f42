/*
 * Binds the back arrow, the title text and the fragment container of a GongYiActivity by id, and
 * clears those three fields again on unbind.
 */
package com.mu.lexiang.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class GongYiActivity$$ViewBinder<T extends GongYiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.topBack = finder.castView(finder.findRequiredView(source, R.id.top_back, "field 'topBack'"), R.id.top_back, "field 'topBack'");
    target.topTitle = finder.castView(finder.findRequiredView(source, R.id.top_title, "field 'topTitle'"), R.id.top_title, "field 'topTitle'");
    target.erjiFragment = finder.castView(finder.findRequiredView(source, R.id.erji_fragment, "field 'erjiFragment'"), R.id.erji_fragment, "field 'erjiFragment'");
  }

  /**
   * Dropping the references lets the views go once the activity is torn down.
   */
  @Override
  public void unbind(T target) {
    target.topBack = null;
    target.topTitle = null;
    target.erjiFragment = null;
  }
}
