/*
 * Shows items fetched for one fixed keyword as a two-column staggered grid with pull-to-refresh
 * and load-more. onCreateView binds the views and sets up the grid, then initView wires the
 * adapter, the click handler and the refresh listeners and starts an automatic refresh. Each
 * refresh or load-more adjusts the shared page counter and calls getData, which posts a signed
 * request. Its callbacks clear, append to or leave alone the shared list alllist, depending on
 * page and the reply. Tapping an item sends that entry to the detail screen.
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

public class ShangPinFragment2 extends BaseFragment {

    /**
     * Set by the ViewBinder in bind and set to null in unbind, so it is null once the view is
     * destroyed.
     */
    RecyclerView hangqingRecycler;

    SmartRefreshLayout refreshLayout;

    ShangPinAdapter adapter;

    /**
     * Backing list handed to the adapter and read by the click handler; every change to it here is
     * followed by notifyDataSetChanged.
     */
    List<ShangPinBean.DataBean> alllist;

    /**
     * Page number sent as pageNo, starting at 1. Refresh sets it to 1, load-more raises it, and
     * onError lowers it while it is above 1.
     */
    private int page = 1;
    /**
     * Fixed keyword sent as keyWords and included in the signed map.
     */
    private String keywords = "金手镯";
    View headview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tongzhi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the recycler is used below, because the ViewBinder is what
        // fills hangqingRecycler and refreshLayout.
        ButterKnife.bind(this, v);

        // Two columns laid out vertically; GAP_HANDLING_NONE stops the manager from moving items
        // to close gaps between the columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        hangqingRecycler.setLayoutManager(staggeredGridLayoutManager);

        // initView runs last because it needs both bound views and the layout manager already in
        // place.
        initView();
        return v;
    }

    private void initView() {

        alllist = new ArrayList<>();
        // The adapter gets alllist when it is built, and later updates only change alllist and
        // notify; the field is never reassigned.
        adapter = new ShangPinAdapter(getActivity(), alllist);
        hangqingRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShangPinAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent i = new Intent(getActivity(), ShangPinDetailActivity.class);
                Bundle b = new Bundle();
                // position is used directly as an index into alllist, so it relies on the adapter
                // showing alllist in the same order. The entry goes to the detail screen as a
                // Serializable extra under DATA.
                b.putSerializable("DATA", alllist.get(position));
                i.putExtras(b);
                startActivity(i);

            }
        });

        // autoRefresh leads to the refresh listener registered below, which makes the first
        // request with page 1.
        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Resetting to 1 makes onSuccess clear the list before adding the reply, so the
                // whole feed is replaced.
                page = 1;
                getData(getString(R.string.appsecret));

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request. onError restores it; an empty reply keeps it,
                // so after an empty page 2 the next load-more asks for page 3.
                page = page + 1;
                getData(getString(R.string.appsecret));
            }
        });
    }

    private void getData(String appsecret) {

        // Sorted map of the same five values that go in the body. The sign covers only this map,
        // so any body parameter that is added or changed must be mirrored here with the same
        // value.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("version", "v2.1.0");
        params.put("appKey", getString(R.string.appKey));
        // Example: after a refresh and then two load-mores, page is 3 and pageNo is "3".
        params.put("pageNo", page + "");
        params.put("pageSize", "20");
        params.put("keyWords", keywords);

        RequestParams requestParams = new RequestParams(getString(R.string.shangpin_url));
        requestParams.addBodyParameter("version", "v2.1.0");
        requestParams.addBodyParameter("appKey", getString(R.string.appKey));
        requestParams.addBodyParameter("pageNo", page + "");
        requestParams.addBodyParameter("pageSize", "20");
        requestParams.addBodyParameter("keyWords", keywords);
        // sign is added after the map is built and is not in params, so it does not sign itself.
        requestParams.addBodyParameter("sign", SignMD5Util.getSignStr(params, appsecret));
        HttpXutil.getHttp(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Checked because unbind in onDestroyView sets refreshLayout to null, and a reply
                // can arrive after the view is gone.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Clearing happens before parsing, so a refresh whose reply is empty or cannot be
                // parsed still empties the grid.
                if (page == 1) {
                    alllist.clear();
                    adapter.notifyDataSetChanged();
                }

                // Gson returns null for an empty body, and the check below treats that the same as
                // a missing or empty data list.
                ShangPinBean shangPinBean = new Gson().fromJson(result, ShangPinBean.class);
                if (shangPinBean == null || shangPinBean.getData() == null || shangPinBean.getData().size() == 0) {
                    // Only the first page reports no data; an empty later page ends the load-more
                    // with nothing added.
                    if (page == 1) {
                        Toast.makeText(getActivity(), "暂无数据，请刷新重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Appends after the entries already shown. For example, with 20 shown and 20
                    // returned for page 2, the list holds 40.
                    alllist.addAll(shangPinBean.getData());
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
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
                // Shown for every failure, whether it came from a refresh or a load-more.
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
        // Runs the ViewBinder's unbind, which sets both view fields to null; the callbacks' null
        // checks on refreshLayout depend on this.
        ButterKnife.unbind(this);
    }

}
