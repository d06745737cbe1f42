/*
 * Wires FanKuiActivity's six views. bind finds each id in the source and casts it into its field.
 * The back button and submit get debouncing listeners that forward the view to onViewClicked,
 * while the title, the two inputs and the loading image get none. unbind nulls all six fields.
 */
package com.mu.lexiang.View;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mu.lexiang.R;

public class FanKuiActivity$$ViewBinder<T extends FanKuiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // Both input fields must exist in the layout, because a missing required view stops binding at
    // that point.
    view = finder.findRequiredView(source, R.id.fankui_yijian, "field 'fankuiYijian'");
    target.fankuiYijian = finder.castView(view, R.id.fankui_yijian, "field 'fankuiYijian'");
    view = finder.findRequiredView(source, R.id.fankui_phone, "field 'fankuiPhone'");
    target.fankuiPhone = finder.castView(view, R.id.fankui_phone, "field 'fankuiPhone'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading image, which the activity shows and spins while a submit is pending.
    view = finder.findRequiredView(source, R.id.login_btn_loading, "field 'loginBtnLoading'");
    target.loginBtnLoading = finder.castView(view, R.id.login_btn_loading, "field 'loginBtnLoading'");
  }

  @Override public void unbind(T target) {
    target.topBack = null;
    target.topTitle = null;
    target.fankuiYijian = null;
    target.fankuiPhone = null;
    target.submit = null;
    target.loginBtnLoading = null;
  }
}
