/*
 * Connects LoginActivity's eight view fields to its layout: bind looks each id up in source with
 * findRequiredView, casts the view to the type of the field it is assigned to, and stores it on
 * target. unbind sets the same eight fields back to null, so the activity no longer holds its
 * views. Bind has to run before any code reads these fields, and after unbind they are null again.
 */
package com.mu.lexiang.View;

import android.view.View;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the failure message when the id is absent or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
    target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
    view = finder.findRequiredView(source, R.id.login_yanzhengma_ed, "field 'loginYanzhengmaEd'");
    target.loginYanzhengmaEd = finder.castView(view, R.id.login_yanzhengma_ed, "field 'loginYanzhengmaEd'");
    view = finder.findRequiredView(source, R.id.login_send_yanzhengma, "field 'loginSendYanzhengma'");
    target.loginSendYanzhengma = finder.castView(view, R.id.login_send_yanzhengma, "field 'loginSendYanzhengma'");
    view = finder.findRequiredView(source, R.id.login_bt, "field 'loginBt'");
    target.loginBt = finder.castView(view, R.id.login_bt, "field 'loginBt'");
    view = finder.findRequiredView(source, R.id.zhuce_bt, "field 'zhuceBt'");
    target.zhuceBt = finder.castView(view, R.id.zhuce_bt, "field 'zhuceBt'");
  }

  @Override
  public void unbind(T target) {
    target.topBack = null;
    target.topTitle = null;
    target.loginPhone = null;
    target.loginPassword = null;
    target.loginYanzhengmaEd = null;
    target.loginSendYanzhengma = null;
    target.loginBt = null;
    target.zhuceBt = null;
  }
}
