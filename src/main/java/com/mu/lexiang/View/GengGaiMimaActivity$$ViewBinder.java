/*
 * Assigns GengGaiMimaActivity's nine views by id. For each one, bind finds the required view in
 * the source and casts it into the matching field, and unbind sets the same nine fields to null.
 * No click listeners are attached here; the activity sets its own on topBack and genggaiBt in
 * initUI, which needs these fields already bound.
 */
package com.mu.lexiang.View;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class GengGaiMimaActivity$$ViewBinder<T extends GengGaiMimaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent, but an id missing from the bound layout stops binding at that
    // view.
    view = finder.findRequiredView(source, R.id.genggai_tv, "field 'genggaiTv'");
    target.genggaiTv = finder.castView(view, R.id.genggai_tv, "field 'genggaiTv'");
    view = finder.findRequiredView(source, R.id.genggai_loading, "field 'genggaiLoading'");
    target.genggaiLoading = finder.castView(view, R.id.genggai_loading, "field 'genggaiLoading'");
    view = finder.findRequiredView(source, R.id.genggai_bt, "field 'genggaiBt'");
    target.genggaiBt = finder.castView(view, R.id.genggai_bt, "field 'genggaiBt'");
    view = finder.findRequiredView(source, R.id.genggai_oldmima, "field 'genggaiOldmima'");
    target.genggaiOldmima = finder.castView(view, R.id.genggai_oldmima, "field 'genggaiOldmima'");
    view = finder.findRequiredView(source, R.id.genggai_xinmima, "field 'genggaiXinmima'");
    target.genggaiXinmima = finder.castView(view, R.id.genggai_xinmima, "field 'genggaiXinmima'");
    view = finder.findRequiredView(source, R.id.genggai_querenmima, "field 'genggaiQuerenmima'");
    target.genggaiQuerenmima = finder.castView(view, R.id.genggai_querenmima, "field 'genggaiQuerenmima'");
    // topBack is bound without a listener here because the back action is set by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.login_value, "field 'loginValue'");
    target.loginValue = finder.castView(view, R.id.login_value, "field 'loginValue'");
  }

  @Override public void unbind(T target) {
    target.genggaiTv = null;
    target.genggaiLoading = null;
    target.genggaiBt = null;
    target.genggaiOldmima = null;
    target.genggaiXinmima = null;
    target.genggaiQuerenmima = null;
    target.topBack = null;
    target.topTitle = null;
    target.loginValue = null;
  }
}
