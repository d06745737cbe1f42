/*
 * Shows the account screen. The login state decides which rows are visible, a label shows the
 * cache size, and taps on the rows open other screens, clear the cache or log out. Views are bound
 * in onCreateView and unbound in onDestroyView. initView refreshes the state on creation, when the
 * page becomes visible, and after a successful return from the login screen started with request
 * code 1004. Clicks arrive through onViewClicked, which the binder attaches to each clickable row.
 */
package com.mu.lexiang.View.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseFragment;
import com.mu.lexiang.Bean.UserBean;
import com.mu.lexiang.MyApplication;
import com.mu.lexiang.Presenter.UserDb;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.CleanDataUtils;
import com.mu.lexiang.Utils.SharedPreferencesHelper;
import com.mu.lexiang.Utils.ToastUtil;
import com.mu.lexiang.View.AboutActivity;
import com.mu.lexiang.View.AnQuanActivity;
import com.mu.lexiang.View.FanKuiActivity;
import com.mu.lexiang.View.GengGaiMimaActivity;
import com.mu.lexiang.View.GerenXinxiActivity;
import com.mu.lexiang.View.LoginActivity;
import com.mu.lexiang.View.XiuGaiPhoneActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Objects;

public class MeFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and set to null by unbind. Code that can run
     * after onDestroyView checks one of these for null first.
     */
    TextView meFankui;
    TextView meXiugaimima;
    LinearLayout meQingcuhuancun;
    LinearLayout meBanben;
    TextView meAbout;
    TextView meTuichu;
    TextView meLogin;
    SmartRefreshLayout refreshLayout;
    TextView meHuancun;
    LinearLayout meXiugaiLayout;

    private String names;
    private String usernames;
    /**
     * initView creates this anew on each call. initView runs before onCreateView returns, so the
     * handler exists before any click can post to it.
     */
    Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout given by getLayoutId. Binding must come before
        // initView, which reads the bound fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreateView or after onDestroyView. meTuichu is
        // null at those times, and initView would fail on the unbound views.
        if (isVisibleToUser) {
            if (meTuichu != null)
                initView();
        }
    }

    private void initView() {
        handler = new Handler();

        //登录还是没登录
        loginORnologin();
        // The label shows whatever CleanDataUtils reports for the host activity. A later cache
        // clear overwrites it with "0M" without measuring again.
        meHuancun.setText(CleanDataUtils.getTotalCacheSize(getActivity()));

    }

    private void loginORnologin() {
        // When logged in, the logout row and meXiugaiLayout are shown and the login row is hidden;
        // when logged out, the reverse. MyApplication.islogin is a static flag shared with the
        // rest of the app.
        if (MyApplication.islogin) {
            meTuichu.setVisibility(View.VISIBLE);
            meXiugaiLayout.setVisibility(View.VISIBLE);
            meLogin.setVisibility(View.GONE);
        } else {
            meTuichu.setVisibility(View.GONE);
            meXiugaiLayout.setVisibility(View.GONE);
            meLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with code 1004, the code used to start LoginActivity, rebuilds
        // the view. A cancelled login leaves the screen as it was.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1004) {
                initView();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_fankui:
                startActivity(new Intent(getActivity(), FanKuiActivity.class));
                break;
            case R.id.me_xiugaimima:
                startActivity(new Intent(getActivity(), GengGaiMimaActivity.class));
                break;
            case R.id.me_qingcuhuancun:
                // requireNonNull throws if the fragment has no context. The cache is cleared at
                // once, while the toast and the "0M" text follow 500 ms later.
                CleanDataUtils.clearAllCache(Objects.requireNonNull(getContext()));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left within the 500 ms: the views are unbound then.
                        if (meHuancun == null) {
                            return;
                        }
                        new ToastUtil(getActivity())
                                .setTextNoImage("缓存清除成功")
                                .Short(getActivity(), "")
                                .showBottom(30, getActivity());

                        meHuancun.setText("0M");
                    }
                }, 500);
                break;
            case R.id.me_banben:

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is the same guard as in the cache case, although this runnable uses
                        // meHuancun only as a sign that the views are still bound.
                        if (meHuancun == null) {
                            return;
                        }
                        new ToastUtil(getActivity())
                                .setTextNoImage("当前已是最新版本")
                                .Short(getActivity(), "")
                                .showBottom(30, getActivity());
                    }
                }, 500);
                break;
            case R.id.me_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.me_anquan:
                startActivity(new Intent(getActivity(), AnQuanActivity.class));
                break;
            case R.id.me_gerenxinxi:
                startActivity(new Intent(getActivity(), GerenXinxiActivity.class));
                break;
            case R.id.me_xiugaiphone:
                startActivity(new Intent(getActivity(), XiuGaiPhoneActivity.class));
                break;
            case R.id.me_login:
                // The result returns to this fragment's onActivityResult with the same 1004 code.
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1004);
                break;
            case R.id.me_tuichu:
                // Logout clears the login flag in memory and the stored "LOGIN" value, opens the
                // login screen, sets MyApplication.iszhuxiao, and then finishes the host activity.
                MyApplication.islogin = false;
                SharedPreferencesHelper.putBoolean(getActivity(), "LOGIN", false);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                MyApplication.iszhuxiao = true;
                getActivity().finish();
                break;
        }
    }


    /**
     * Queries for users whose phone equals MyApplication.phones and returns the first one. A null
     * list, an empty list or any exception from the query returns null.
     */
    private UserBean getUserBean() {
        try {
            List<UserBean> list = UserDb.getDbManager().selector(UserBean.class).where("phone", "=", MyApplication.phones).findAll();
            if (list == null || list.size() == 0) {
                return null;
            } else {
                return list.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
