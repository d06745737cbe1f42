/*
 * Looks up the three views that ShangPinListActivity uses from its layout and stores them in that
 * activity's package-private fields; unbind clears the same fields.
 */
package com.mu.lexiang.View;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class ShangPinListActivity$$ViewBinder<T extends ShangPinListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id on the source and cast to the field's type. findRequiredView is used,
   * so a missing id stops the bind here instead of leaving a field null for initUI.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.erji_fragment, "field 'erjiFragment'");
    target.erjiFragment = finder.castView(view, R.id.erji_fragment, "field 'erjiFragment'");
  }

  @Override public void unbind(T target) {
    target.topBack = null;
    target.topTitle = null;
    target.erjiFragment = null;
  }
}
