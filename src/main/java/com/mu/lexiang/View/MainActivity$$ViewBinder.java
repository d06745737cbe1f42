/*
 * Assigns the views with ids main_viewpager and main_radiogroup to MainActivity's viewpager and
 * mainRadiogroup fields, each cast to the field's type; unbind sets both back to null.
 * MainActivity.initUI uses both fields, so they must be bound before it runs.
 */
package com.mu.lexiang.View;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

/**
 * Binds the pager and the tab group. Every id is required.
 */
public class MainActivity$$ViewBinder<T extends com.mu.lexiang.View.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.main_viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.main_radiogroup, "field 'mainRadiogroup'");
    target.mainRadiogroup = finder.castView(view, R.id.main_radiogroup, "field 'mainRadiogroup'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.mainRadiogroup = null;
  }
}
