/*
 * Lists products for one keyword in a two-column staggered grid, loading twenty at a time through
 * a signed request with pull to refresh and load more. initView reads the keyword from the
 * arguments, attaches the adapter and starts an automatic refresh. The refresh and load-more
 * listeners set page and call getData, whose callback replaces the list for page 1 or appends to
 * it for later pages. Tapping an item opens the detail screen with that item passed as a
 * Serializable extra.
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

public class ShangPinFragment extends BaseFragment {
    RecyclerView hangqingRecycler;
    SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1. The refresh listener resets page to 1, and getData's callback
     * compares it with 1 to choose between replacing the list and appending to it.
     */
    private int page = 1;
    ShangPinAdapter adapter;
    List<ShangPinBean.DataBean> alllist;
    View headview;
    /**
     * initView overwrites this default from the "KEYWORD" argument before any request is sent.
     */
    private String keywords = "金戒指";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tongzhi;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The grid has two columns and scrolls vertically. GAP_HANDLING_NONE stops the layout
        // manager from moving items around to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        hangqingRecycler.setLayoutManager(layoutManager);
        initView();
        return view;
    }

    private void initView() {
        // getArguments must return a bundle here; ShangPinAllFragment gives this fragment one that
        // holds KEYWORD.
        keywords = getArguments().getString("KEYWORD");
        // The list is created once here. The request callbacks clear and fill it in place and then
        // notify the adapter.
        alllist = new ArrayList<>();
        adapter = new ShangPinAdapter(getActivity(), alllist);
        hangqingRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShangPinAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent intent  = new  Intent(getActivity(), ShangPinDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes alllist directly, so it has to match the adapter's item order.
                bundle.putSerializable("DATA",alllist.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The first load comes from this automatic refresh, through the refresh listener set
        // below, which resets page to 1.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData(getString(R.string.appsecret));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request. onError rolls it back; an empty result keeps it.
                page++;
                getData(getString(R.string.appsecret));
            }
        });
    }

    private void getData(String appsecret) {
        // The TreeMap holds the same five values as the body, sorted by key, and is passed with
        // appsecret to SignMD5Util to build the "sign" parameter. A value changed in one place but
        // not the other makes the signature and the body disagree.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("version", "v2.1.0");
        treeMap.put("appKey", getString(R.string.appKey));
        treeMap.put("pageNo", "" + page);
        // Example: when page is 3, the request sends pageNo "3" with pageSize "20", asking for the
        // items after the first 40.
        treeMap.put("pageSize", "20");
        treeMap.put("keyWords", keywords);

        RequestParams params = new RequestParams(getString(R.string.shangpin_url));
        params.addBodyParameter("version", "v2.1.0");
        params.addBodyParameter("appKey", getString(R.string.appKey));
        params.addBodyParameter("pageNo", "" + page);
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("keyWords", keywords);

        params.addBodyParameter("sign", SignMD5Util.getSignStr(treeMap, appsecret));
        HttpXutil.getHttp(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A page-1 success empties the list before adding, so a refresh replaces the items
                // instead of appending to them.
                if (page == 1) {
                    alllist.clear();
                    adapter.notifyDataSetChanged();
                }
                // refreshLayout is null once the view is unbound, and this callback can arrive
                // after onDestroyView.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ShangPinBean shangPinBean = new Gson().fromJson(result, ShangPinBean.class);
                // Gson returns null for an empty body. A null bean, null data or empty data all
                // take the first branch, which warns only on page 1.
                if (shangPinBean == null || shangPinBean.getData() == null || shangPinBean.getData().size() == 0) {
                    if (page == 1) {
                        Toast.makeText(getActivity(), "暂无数据，请刷新重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    alllist.addAll(shangPinBean.getData());
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The indicators are stopped here too, with the same null check, because only one
                // of onSuccess and onError runs for a request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A failed load more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page = page - 1;
                }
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
}
