package com.mu.lexiang.View;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

/**
 * Binds the pager, the tab group and its four buttons. Every id is required.
 */
public class MainActivity$$ViewBinder<T extends com.mu.lexiang.View.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.main_viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.main_radiogroup, "field 'mainRadiogroup'");
    target.mainRadiogroup = finder.castView(view, R.id.main_radiogroup, "field 'mainRadiogroup'");
    view = finder.findRequiredView(source, R.id.main_shouye, "field 'mainShouye'");
    target.mainShouye = finder.castView(view, R.id.main_shouye, "field 'mainShouye'");
    view = finder.findRequiredView(source, R.id.main_zixun, "field 'mainZixun'");
    target.mainZixun = finder.castView(view, R.id.main_zixun, "field 'mainZixun'");
    view = finder.findRequiredView(source, R.id.main_shangpin, "field 'mainShangpin'");
    target.mainShangpin = finder.castView(view, R.id.main_shangpin, "field 'mainShangpin'");
    view = finder.findRequiredView(source, R.id.main_me, "field 'mainMe'");
    target.mainMe = finder.castView(view, R.id.main_me, "field 'mainMe'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.mainRadiogroup = null;
    target.mainShouye = null;
    target.mainZixun = null;
    target.mainShangpin = null;
    target.mainMe = null;
  }
}
