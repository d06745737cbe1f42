/*
 * Binds the splash screen's icon image and app name text to StartActivity's fields, and clears
 * both in unbind so the activity no longer holds the views.
 */
package com.mu.lexiang.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids are required, so a layout without either of them makes bind fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.icon_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.name_app, "field 'nameApp'");
    target.nameApp = finder.castView(view, R.id.name_app, "field 'nameApp'");
  }

  @Override public void unbind(T target) {
    target.iconIv = null;
    target.nameApp = null;
  }
}
