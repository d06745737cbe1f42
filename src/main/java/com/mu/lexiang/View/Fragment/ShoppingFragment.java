/*
 * Shows a paged product list for a fixed keyword under a header row, loaded through a signed HTTP
 * request. initView builds the adapter over alllist and hooks up the refresh layout: refresh
 * resets page to 1, load more raises it, and both call getData. getData's callback clears the list
 * for page 1, gives the first five items of a large first page to the adapter's top list, and
 * appends the rest. ButterKnife must bind the views before initView runs, and onDestroyView
 * unbinds them.
 */
package com.mu.lexiang.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mu.lexiang.Adapter.ShangPinAdapter;
import com.mu.lexiang.Base.BaseFragment;
import com.mu.lexiang.Bean.ShangPinBean;
import com.mu.lexiang.Presenter.FullyLinearLayoutManager;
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

public class ShoppingFragment extends BaseFragment {
    RecyclerView shoppingRecycle;
    SmartRefreshLayout refreshLayout;
    TextView topbar;


    ShangPinAdapter adapter;
    View headview;
    /**
     * Page number counted from 1 and sent as pageNo. Refresh sets it to 1, load more adds one, and
     * a failed load more takes that one back.
     */
    private int page = 1;
    /**
     * The keyword goes into both the signed map and the body, so changing it also changes the
     * sign.
     */
    private String keywords = "999纯金";
    /**
     * Items shown below the header. The adapter is built over this same list, so it is changed in
     * place and then notified, never replaced.
     */
    List<ShangPinBean.DataBean> alllist;
    /**
     * Holds the first five items of a first page that has more than five, handed to the adapter
     * separately from alllist.
     */
    List<ShangPinBean.DataBean> toplist=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.shopping_fragment;
    }

    public ShoppingFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        FullyLinearLayoutManager mlayoutmanager = new FullyLinearLayoutManager(getActivity(), 2);
        shoppingRecycle.setLayoutManager(mlayoutmanager);
        initView();
        return view;
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("TYPE");
            if (type == 2) {
                topbar.setVisibility(View.GONE);
            }
        }
        alllist = new ArrayList<>();
        adapter = new ShangPinAdapter(getActivity(), alllist);
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.head_shopping, null, false);
        adapter.setHeaderView(headview);
        shoppingRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShangPinAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                // Opens the detail screen with the tapped item under the key DATA. For example,
                // adapter position 3 maps to alllist index 2.
                Intent intent=new Intent(getActivity(), ShangPinDetailActivity.class);
                Bundle bundle=new Bundle();
                // The adapter's position counts the header row.
                bundle.putSerializable("DATA",alllist.get(position - 1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // No direct getData call exists here, so the first load comes from this autoRefresh
        // through the refresh listener set below, with page still 1.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData(getString(R.string.appsecret));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData(getString(R.string.appsecret));
            }
        });
    }


    /**
     * The TreeMap holds the five signed values in key order for SignMD5Util.getSignStr with the
     * secret. The same five values plus the resulting sign go into the body, so a value added or
     * changed in one place must be changed in the other. page is read when the request is built
     * and read again when the reply arrives.
     */
    private void getData(String secret) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("version", "v2.1.0");
        treeMap.put("appKey", getString(R.string.appKey));
        treeMap.put("pageNo", page + "");
        treeMap.put("pageSize", "20");
        treeMap.put("keyWords",keywords);
        RequestParams params = new RequestParams(getString(R.string.shangpin_url));
        params.addBodyParameter("version", "v2.1.0");
        params.addBodyParameter("appKey", getString(R.string.appKey));
        params.addBodyParameter("pageNo", page + "");
        params.addBodyParameter("pageSize", "20");
        params.addBodyParameter("keyWords", keywords);
        params.addBodyParameter("sign", SignMD5Util.getSignStr(treeMap, secret));
        HttpXutil.getHttp(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A first-page reply replaces the list: clearing it before anything is added keeps
                // a refresh from stacking on old results.
                if (page == 1) {
                    alllist.clear();
                    adapter.notifyDataSetChanged();
                }
                // refreshLayout is null once onDestroyView has unbound the views. Both indicators
                // are finished because either a refresh or a load more may have started this call.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                Gson gson = new Gson();
                ShangPinBean bean = gson.fromJson(result, ShangPinBean.class);
                // A reply that is unparsable, has no data or is empty only shows a toast on the
                // first page. On later pages the load more indicator just ends.
                if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                    if (page == 1) {
                        Toast.makeText(getActivity(), "暂无数据，请刷新重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Example: a first page of 20 items puts items 0–4 into toplist and items 5–19
                    // (15 items) into alllist. A first page of five or fewer items, or any later
                    // page, goes wholly into alllist and leaves toplist as it was. subList returns
                    // views backed by the reply's list.
                    if (page == 1&&bean.getData().size()>5) {
                        toplist.clear();
                        toplist=bean.getData().subList(0,5);
                        adapter.setToplist(toplist);
                        alllist.addAll(bean.getData().subList(5,bean.getData().size()));
                    } else {
                        alllist.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which is why the callbacks check refreshLayout for null.
        ButterKnife.unbind(this);
    }
}
