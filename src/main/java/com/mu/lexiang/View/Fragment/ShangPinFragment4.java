/*
 * Fetches items for one fixed keyword and displays them in a two-column staggered grid with
 * pull-to-refresh and load-more. onCreateView binds the views and sets the grid layout, then
 * initView attaches the adapter, item clicks and the refresh listeners and triggers an automatic
 * refresh. Each refresh or load-more updates the shared page counter and calls getData, which
 * posts a signed request. Its callbacks clear, append to or leave the shared list alllist as it
 * is, according to page and the reply. Tapping an item opens the detail screen with that entry.
 */
package com.mu.lexiang.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mu.lexiang.Adapter.ShangPinAdapter;
import com.mu.lexiang.Base.BaseFragment;
import com.mu.lexiang.Bean.ShangPinBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.HttpXutil;
import com.mu.lexiang.Utils.SignMD5Util;
import com.mu.lexiang.View.ShangPinDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShangPinFragment4 extends BaseFragment {

    /**
     * Assigned by the ViewBinder in bind and cleared to null in unbind, so it is null once the
     * view is gone.
     */
    RecyclerView hangqingRecycler;

    SmartRefreshLayout refreshLayout;

    ShangPinAdapter adapter;

    /**
     * Data behind the adapter, also read by the click handler; every change to it here is followed
     * by notifyDataSetChanged.
     */
    List<ShangPinBean.DataBean> alllist;

    /**
     * Page number sent as pageNo, starting at 1. Refresh sets it to 1, load-more adds one, and
     * onError subtracts one while it is above 1.
     */
    private int page = 1;
    /**
     * Fixed keyword, sent as keyWords and included in the signed map.
     */
    private String keywords = "金耳环";
    View headview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tongzhi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Has to happen before the recycler is used, since bind is what sets hangqingRecycler and
        // refreshLayout.
        ButterKnife.bind(this, v);

        // Two vertical columns; GAP_HANDLING_NONE keeps the manager from moving items to close
        // gaps between the columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        hangqingRecycler.setLayoutManager(staggeredGridLayoutManager);
        // Runs after the layout manager is set because it uses both bound views.
        initView();
        return v;
    }

    private void initView() {

        alllist = new ArrayList<>();
        // The adapter is built over alllist, which is afterwards only modified in place and never
        // reassigned.
        adapter = new ShangPinAdapter(getActivity(), alllist);
        hangqingRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShangPinAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent i = new Intent(getActivity(), ShangPinDetailActivity.class);
                Bundle b = new Bundle();
                // The tapped position indexes alllist directly, which relies on the adapter
                // showing alllist in the same order. The entry is sent to the detail screen as a
                // Serializable extra under DATA.
                b.putSerializable("DATA", alllist.get(position));
                i.putExtras(b);
                startActivity(i);

            }
        });

        // Triggers the refresh listener registered below, which makes the first request with page
        // 1.
        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the list before adding the reply, replacing
                // all shown entries.
                page = 1;
                getData(getString(R.string.appsecret));

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and reverted by onError. An empty page keeps it:
                // after page 5, the next call asks for 6.
                page = page + 1;
                getData(getString(R.string.appsecret));
            }
        });
    }

    private void getData(String appsecret) {

        // Same five values as the body, sorted by key. Only this map is signed, so a body
        // parameter that is added or changed must get a matching entry here.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("version", "v2.1.0");
        params.put("appKey", getString(R.string.appKey));
        // Example: after a refresh and three load-mores, page is 4 and pageNo is "4".
        params.put("pageNo", page + "");
        params.put("pageSize", "20");
        params.put("keyWords", keywords);

        RequestParams requestParams = new RequestParams(getString(R.string.shangpin_url));
        requestParams.addBodyParameter("version", "v2.1.0");
        requestParams.addBodyParameter("appKey", getString(R.string.appKey));
        requestParams.addBodyParameter("pageNo", page + "");
        requestParams.addBodyParameter("pageSize", "20");
        requestParams.addBodyParameter("keyWords", keywords);
        // sign is not in params, so it does not feed into its own value.
        requestParams.addBodyParameter("sign", SignMD5Util.getSignStr(params, appsecret));
        HttpXutil.getHttp(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Needed because onDestroyView's unbind nulls refreshLayout, and a reply can still
                // arrive after that.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Clearing happens before the reply is parsed, so an empty or unparseable refresh
                // reply leaves the grid empty.
                if (page == 1) {
                    alllist.clear();
                    adapter.notifyDataSetChanged();
                }

                // Gson yields null for an empty body, and the check below handles that like a
                // missing or empty data list.
                ShangPinBean shangPinBean = new Gson().fromJson(result, ShangPinBean.class);
                if (shangPinBean == null || shangPinBean.getData() == null || shangPinBean.getData().size() == 0) {
                    // Only page 1 shows the message; an empty later page just ends the load-more
                    // without adding anything.
                    if (page == 1) {
                        Toast.makeText(getActivity(), "暂无数据，请刷新重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Adds after the current entries. For example, 20 shown plus 20 from page 2
                    // makes 40.
                    alllist.addAll(shangPinBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same null guard as in onSuccess.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A failed load more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page = page - 1;
                }
                // Shown for every error, on refresh and on load-more.
                Toast.makeText(getActivity(), "暂无数据，请检查网络刷新重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Invokes the ViewBinder's unbind, which sets both view fields to null; the refreshLayout
        // null checks in the callbacks depend on this.
        ButterKnife.unbind(this);
    }

}
