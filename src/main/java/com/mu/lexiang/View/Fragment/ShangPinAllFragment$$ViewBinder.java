/*
 * Binds seven views of ShangPinAllFragment's layout to its fields for ButterKnife, with no click
 * handling; the fragment sets its own listeners after binding. findRequiredView throws if an id is
 * not in source, and castView casts each view to its field's type.
 */
package com.mu.lexiang.View.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class ShangPinAllFragment$$ViewBinder<T extends com.mu.lexiang.View.Fragment.ShangPinAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jiezi, "field 'jiezi'");
    target.jiezi = finder.castView(view, R.id.jiezi, "field 'jiezi'");
    view = finder.findRequiredView(source, R.id.shouzhuo, "field 'shouzhuo'");
    target.shouzhuo = finder.castView(view, R.id.shouzhuo, "field 'shouzhuo'");
    view = finder.findRequiredView(source, R.id.xianglian, "field 'xianglian'");
    target.xianglian = finder.castView(view, R.id.xianglian, "field 'xianglian'");
    view = finder.findRequiredView(source, R.id.erhuan, "field 'erhuan'");
    target.erhuan = finder.castView(view, R.id.erhuan, "field 'erhuan'");
    view = finder.findRequiredView(source, R.id.shangpin_radiogroup, "field 'shangpinRadiogroup'");
    target.shangpinRadiogroup = finder.castView(view, R.id.shangpin_radiogroup, "field 'shangpinRadiogroup'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The target's refreshLayout field is declared as a LinearLayout, so the view with this id in
    // this layout must be one.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.jiezi = null;
    target.shouzhuo = null;
    target.xianglian = null;
    target.erhuan = null;
    target.shangpinRadiogroup = null;
    target.viewpager = null;
    target.refreshLayout = null;
  }
}
