/*
 * Binds ShangPinDetailActivity's header and product views. bind looks up each of six ids in
 * source, casts the view to the field's type and assigns it; unbind nulls the same six fields.
 * Each lookup is required, so a layout missing one of these ids fails at bind with the quoted
 * field name in the message.
 */
package com.mu.lexiang.View;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class ShangPinDetailActivity$$ViewBinder<T extends ShangPinDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // top_back and top_title are the same header ids that LoginActivity's binder uses.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.shangpin_iv, "field 'shangpinIv'");
    target.shangpinIv = finder.castView(view, R.id.shangpin_iv, "field 'shangpinIv'");
    view = finder.findRequiredView(source, R.id.shangpin_title, "field 'shangpinTitle'");
    target.shangpinTitle = finder.castView(view, R.id.shangpin_title, "field 'shangpinTitle'");
    view = finder.findRequiredView(source, R.id.shangpin_price, "field 'shangpinPrice'");
    target.shangpinPrice = finder.castView(view, R.id.shangpin_price, "field 'shangpinPrice'");
    view = finder.findRequiredView(source, R.id.shangpin_num, "field 'shangpinNum'");
    target.shangpinNum = finder.castView(view, R.id.shangpin_num, "field 'shangpinNum'");
  }

  @Override
  public void unbind(T target) {
    target.topBack = null;
    target.topTitle = null;
    target.shangpinIv = null;
    target.shangpinTitle = null;
    target.shangpinPrice = null;
    target.shangpinNum = null;
  }
}
