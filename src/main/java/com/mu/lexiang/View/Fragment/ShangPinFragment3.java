/*
 * Lists items fetched for a single fixed keyword in a two-column staggered grid that supports
 * pull-to-refresh and load-more. onCreateView binds the views and installs the grid layout, then
 * initView attaches the adapter, the click handler and both refresh listeners and fires an
 * automatic refresh. Refresh and load-more both change the shared page counter before calling
 * getData, which sends a signed request. Its callbacks clear, extend or keep the shared list
 * alllist, depending on page and on what came back. A tapped item is passed to the detail screen.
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

public class ShangPinFragment3 extends BaseFragment {

    /**
     * Filled by the ViewBinder's bind and set to null by its unbind, so it is null after the view
     * is destroyed.
     */
    RecyclerView hangqingRecycler;

    SmartRefreshLayout refreshLayout;

    ShangPinAdapter adapter;

    /**
     * List shared by the adapter and the click handler; each change made here is followed by
     * notifyDataSetChanged.
     */
    List<ShangPinBean.DataBean> alllist;

    /**
     * Page number sent as pageNo, starting at 1. A refresh resets it, a load-more increments it,
     * and onError decrements it while it is above 1.
     */
    private int page = 1;
    /**
     * Fixed keyword, sent as keyWords and also placed in the signed map.
     */
    private String keywords ="金项链";
    View headview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tongzhi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Must run before the recycler is touched below, since bind is what assigns
        // hangqingRecycler and refreshLayout.
        ButterKnife.bind(this, v);

        // Vertical grid with two columns; GAP_HANDLING_NONE leaves items where they are instead of
        // moving them to fill gaps between the columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        hangqingRecycler.setLayoutManager(staggeredGridLayoutManager);

        // Called after the layout manager is set, because it depends on both bound views.
        initView();
        return v;
    }

    private void initView() {

        alllist = new ArrayList<>();
        // The adapter receives alllist at construction, and alllist is only modified and never
        // reassigned afterwards.
        adapter = new ShangPinAdapter(getActivity(), alllist);
        hangqingRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShangPinAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent i = new Intent(getActivity(), ShangPinDetailActivity.class);
                Bundle b = new Bundle();
                // Looks up the tapped position in alllist, so the adapter must show alllist in the
                // same order. The entry travels to the detail screen as a Serializable extra named
                // DATA.
                b.putSerializable("DATA", alllist.get(position));
                i.putExtras(b);
                startActivity(i);

            }
        });

        // Starts the first load through the refresh listener set just below, with page 1.
        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page back at 1, onSuccess empties the list before adding the reply, so the
                // feed is rebuilt from the start.
                page = 1;
                getData(getString(R.string.appsecret));

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves on before the request. onError moves it back; an empty reply
                // keeps it, so from page 4 the next call asks for 5.
                page = page + 1;
                getData(getString(R.string.appsecret));
            }
        });
    }

    private void getData(String appsecret) {

        // Holds the same five values as the body, in key order. The sign is computed from this map
        // alone, so a body parameter that is added or changed needs a matching entry here.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("version", "v2.1.0");
        params.put("appKey", getString(R.string.appKey));
        // Example: a refresh followed by one load-more leaves page at 2, so pageNo is "2".
        params.put("pageNo", page + "");
        params.put("pageSize", "20");
        params.put("keyWords",keywords);

        RequestParams requestParams = new RequestParams(getString(R.string.shangpin_url));
        requestParams.addBodyParameter("version", "v2.1.0");
        requestParams.addBodyParameter("appKey", getString(R.string.appKey));
        requestParams.addBodyParameter("pageNo", page + "");
        requestParams.addBodyParameter("pageSize", "20");
        requestParams.addBodyParameter("keyWords",keywords);
        // The sign itself is not in params, so it is not part of what it signs.
        requestParams.addBodyParameter("sign", SignMD5Util.getSignStr(params, appsecret));
        HttpXutil.getHttp(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Guarded because onDestroyView's unbind sets refreshLayout to null, and the reply
                // may come back after that.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // The list is cleared before the reply is parsed, so an empty or unreadable
                // refresh reply still leaves the grid empty.
                if (page == 1) {
                    alllist.clear();
                    adapter.notifyDataSetChanged();
                }

                // An empty body makes Gson return null, which the next check handles like an empty
                // or missing data list.
                ShangPinBean shangPinBean = new Gson().fromJson(result, ShangPinBean.class);
                if (shangPinBean == null || shangPinBean.getData() == null || shangPinBean.getData().size() == 0) {
                    // The message appears only for the first page; an empty later page just
                    // finishes the load-more.
                    if (page == 1) {
                        Toast.makeText(getActivity(), "暂无数据，请刷新重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // New entries go after the existing ones. For example, 40 entries plus 20 from
                    // page 3 gives 60.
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
                // Shown for every error, on refresh and on load-more alike.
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
        // Calls the ViewBinder's unbind, which nulls both view fields; the refreshLayout null
        // checks in the callbacks rely on it.
        ButterKnife.unbind(this);
    }

}
