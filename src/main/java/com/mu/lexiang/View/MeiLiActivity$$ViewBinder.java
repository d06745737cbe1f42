/*
 * Connects MeiLiActivity's views to its fields. bind looks up each view by id, casts it into the
 * matching field, and attaches a click handler to the back view; unbind clears the same fields.
 * Both methods assign the fields directly, so those fields must stay non-private and in the same
 * package.
 */
package com.mu.lexiang.View;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mu.lexiang.R;

public class MeiLiActivity$$ViewBinder<T extends com.mu.lexiang.View.MeiLiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.huangjin_10jianshi, "field 'huangjin10jianshi'");
    target.huangjin10jianshi = finder.castView(view, R.id.huangjin_10jianshi, "field 'huangjin10jianshi'");
  }

  @Override public void unbind(T target) {
    target.topBack = null;
    target.topTitle = null;
    target.huangjin10jianshi = null;
  }
}
