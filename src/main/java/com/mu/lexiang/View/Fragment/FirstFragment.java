/*
 * Shows XinWenBean rows fetched from a web service, ten at a time, with pull-to-refresh and
 * load-more. onCreateView binds the views and then calls initView, which builds the two lists and
 * the adapter, hooks the click, refresh and load-more listeners and starts the first fetch.
 * getData keeps the whole response in allxinwenlists and copies its first ten rows into
 * xinwenlists, the list handed to the adapter. Load-more then slices further pages from
 * allxinwenlists using pagenum and allsize. A tapped row opens the detail screen with its URL.
 */
package com.mu.lexiang.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mu.lexiang.Adapter.XinWenAdapter;
import com.mu.lexiang.Base.BaseFragment;
import com.mu.lexiang.Bean.XinWenBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.HttpXutil;
import com.mu.lexiang.View.XinWenDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class FirstFragment extends BaseFragment {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    XinWenAdapter adapter;
    /**
     * Rows currently shown; pages are appended here from allxinwenlists, and the click handler
     * indexes into this list.
     */
    List<XinWenBean.ResultBean.DataBean> xinwenlists;
    /**
     * Every row of the last successful response; each page is sliced from it.
     */
    List<XinWenBean.ResultBean.DataBean> allxinwenlists;
    /**
     * Size of allxinwenlists, used for the load-more bounds checks; it stays 0 until a non-empty
     * response arrives, so load-more before that only shows the toast.
     */
    private int allsize = 0;
    /**
     * Index of the last page shown, counted from 0; page n covers rows n*10 up to (n+1)*10 of
     * allxinwenlists.
     */
    private int pagenum = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerView and refreshLayout through the binder; this must run before the layout
        // manager is set on recyclerView below, which would otherwise still be null.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        initView();
        return view;
    }

    private void initView() {
        xinwenlists = new ArrayList<>();
        allxinwenlists = new ArrayList<>();
        adapter = new XinWenAdapter(getActivity(), xinwenlists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new XinWenAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent intent = new Intent(getActivity(), XinWenDetailActivity.class);
                // The position is read against xinwenlists, and that row's URL goes to the detail
                // activity under the key "URL".
                intent.putExtra("URL", xinwenlists.get(position).getUrl());
                startActivity(intent);
            }
        });
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Emptying the shown list before the new fetch keeps getData's addAll from adding
                // a second copy of page 0.
                xinwenlists.clear();
                adapter.notifyDataSetChanged();
                // the first page (0) is shown again after the reload
                pagenum = 0;
                getData();
            }
        });
        // pages of 10 items are taken locally from the full downloaded list
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Example with allsize 25: the first load-more sets pagenum to 1 and adds rows 10
                // to 20; the next sets it to 2 and adds rows 20 to 25 because 30 exceeds the size;
                // the third finds 25 not above 30 and only shows the toast.
                pagenum++;
                if (allsize > pagenum * 10) {
                    // A full page is added only if it fits; otherwise the last slice ends at
                    // allsize so subList stays in range.
                    if (allsize > (pagenum + 1) * 10) {
                        xinwenlists.addAll(allxinwenlists.subList(pagenum * 10, (pagenum + 1) * 10));
                    } else {
                        xinwenlists.addAll(allxinwenlists.subList(pagenum * 10, allsize));
                    }
                } else {
                    Toast.makeText(getActivity(), "没有更多资讯了", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
                // Ends the load-more state after a 2000 ms delay, on both branches.
                refreshLayout.finishLoadMore(2000);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }

    private void getData() {
        // Requests type caijing along with the key parameter; the response is handled in the
        // callback below.
        RequestParams params = new RequestParams("http://v.juhe.cn/toutiao/index");
        params.addBodyParameter("type", "caijing");
        params.addBodyParameter("key", "YOUR_JUHE_API_KEY");
        HttpXutil.getHttp(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The refresh spinner is stopped here on success and again in onError, so it ends
                // whatever the outcome.
                refreshLayout.finishRefresh();
                XinWenBean bean = new Gson().fromJson(result, XinWenBean.class);
                // Rows are used only when the parsed response and its result exist and stat is
                // exactly the string "1"; anything else shows the retry toast.
                if (bean != null && bean.getResult() != null && "1".equals(bean.getResult().getStat())) {
                    if (bean.getResult().getData() == null || bean.getResult().getData().size() == 0) {
                        Toast.makeText(getActivity(), "暂无数据，请刷新重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The new list replaces the old one and resets allsize, so load-more slices
                    // from the latest response; for example, 7 rows set allsize to 7, and all of
                    // them are shown at once below.
                    allxinwenlists = bean.getResult().getData();
                    allsize = allxinwenlists.size();
                    if (allsize > 10) {
                        xinwenlists.addAll(allxinwenlists.subList(0, 10));
                    } else {
                        xinwenlists.addAll(allxinwenlists);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "暂无数据，请刷新重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                refreshLayout.finishRefresh();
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
        // Clears the bound view fields after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
