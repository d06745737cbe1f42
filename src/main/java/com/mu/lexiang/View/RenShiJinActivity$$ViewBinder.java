/*
 * Wires the three views of RenShiJinActivity: bind looks up each required id in source, casts it
 * into the target's matching field and gives the back button a debounced click handler; unbind
 * sets the same three fields back to null so the activity stops holding the views.
 */
package com.mu.lexiang.View;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mu.lexiang.R;

public class RenShiJinActivity$$ViewBinder<T extends RenShiJinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTitle = finder.castView(finder.findRequiredView(source, R.id.top_title, "field 'topTitle'"), R.id.top_title, "field 'topTitle'");
    // Both lookups here have no listener, so a missing title or WebView also fails the whole bind.
    target.huangjin10jianshi = finder.castView(finder.findRequiredView(source, R.id.huangjin_10jianshi, "field 'huangjin10jianshi'"), R.id.huangjin_10jianshi, "field 'huangjin10jianshi'");
  }

  @Override public void unbind(T target) {
    target.topBack = null;
    target.topTitle = null;
    target.huangjin10jianshi = null;
  }
}
