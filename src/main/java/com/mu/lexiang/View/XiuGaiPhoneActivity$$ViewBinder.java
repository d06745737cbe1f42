/*
 * Binds the views of XiuGaiPhoneActivity to its fields and releases them again. bind finds each of
 * the eleven views by its id in source and casts it to the type of the matching field on target.
 * unbind sets the same eleven fields back to null. ButterKnife.bind(this) in the activity's
 * onCreate runs bind, so the fields are null until that call.
 */
package com.mu.lexiang.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.R;

public class XiuGaiPhoneActivity$$ViewBinder<T extends XiuGaiPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks up a required view, then casts it to the field's declared type.
   * The quoted text names the field in the error the finder raises if the id is absent from source
   * or the view has the wrong type, so one bad id stops binding before the later fields are set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_mima, "field 'phoneMima'");
    target.phoneMima = finder.castView(view, R.id.phone_mima, "field 'phoneMima'");
    view = finder.findRequiredView(source, R.id.phone_shoujihao, "field 'phoneShoujihao'");
    target.phoneShoujihao = finder.castView(view, R.id.phone_shoujihao, "field 'phoneShoujihao'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.phone_loading, "field 'phoneLoading'");
    target.phoneLoading = finder.castView(view, R.id.phone_loading, "field 'phoneLoading'");
    view = finder.findRequiredView(source, R.id.phone_bt, "field 'phoneBt'");
    target.phoneBt = finder.castView(view, R.id.phone_bt, "field 'phoneBt'");
    view = finder.findRequiredView(source, R.id.login_value, "field 'loginValue'");
    target.loginValue = finder.castView(view, R.id.login_value, "field 'loginValue'");
    view = finder.findRequiredView(source, R.id.login_yanzhengma_ed, "field 'loginYanzhengmaEd'");
    target.loginYanzhengmaEd = finder.castView(view, R.id.login_yanzhengma_ed, "field 'loginYanzhengmaEd'");
    view = finder.findRequiredView(source, R.id.login_send_yanzhengma, "field 'loginSendYanzhengma'");
    target.loginSendYanzhengma = finder.castView(view, R.id.login_send_yanzhengma, "field 'loginSendYanzhengma'");
    view = finder.findRequiredView(source, R.id.yanzheng_layout, "field 'yanzhengLayout'");
    target.yanzhengLayout = finder.castView(view, R.id.yanzheng_layout, "field 'yanzhengLayout'");
    // top_back and top_title are the title-bar ids; YaoWenActivity's binder binds the same pair to
    // fields of the same names.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
  }

  /**
   * Clears every field that bind set, so target no longer holds the views; any use of them after
   * this call, until the next bind, dereferences null.
   */
  @Override
  public void unbind(T target) {
    target.phoneMima = null;
    target.phoneShoujihao = null;
    target.phoneTv = null;
    target.phoneLoading = null;
    target.phoneBt = null;
    target.loginValue = null;
    target.loginYanzhengmaEd = null;
    target.loginSendYanzhengma = null;
    target.yanzhengLayout = null;
    target.topBack = null;
    target.topTitle = null;
  }
}
