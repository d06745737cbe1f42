/*
 * Shows a paged list of search results for a fixed keyword, with pull to refresh and load more.
 * initView builds the adapter over xinwenlists, wires both gestures and starts the first load.
 * Refresh empties the list and resets pagenum to 1, load more raises pagenum, and getData's reply
 * appends what comes back. A tap opens YaoWenActivity, passing the item's code under ID when the
 * item carries data.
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
import com.mu.lexiang.Adapter.YaoWenAdapter;
import com.mu.lexiang.Base.BaseFragment;
import com.mu.lexiang.Base.YaoWenBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.HttpXutil;
import com.mu.lexiang.View.YaoWenActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class YaoWenFragment extends BaseFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    List<YaoWenBean.DataBean> xinwenlists;

    /**
     * Page number counted from 1 and sent as page. Refresh resets it, load more raises it, and a
     * failed request above page 1 lowers it again.
     */
    private int pagenum = 1;

    private boolean next = true;//是否有更多数据
    YaoWenAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LinearLayoutManager mlayoutmanager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mlayoutmanager);
        initView();
        return view;
    }

    private void initView() {
        xinwenlists = new ArrayList<>();
        // The adapter is built over xinwenlists once; later loads change this list in place and
        // then notify.
        adapter = new YaoWenAdapter(getActivity(), xinwenlists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new YaoWenAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent intent = new Intent(getActivity(), YaoWenActivity.class);
                // Both null checks let the activity start without an ID extra when an item lacks
                // data. No header is set on this adapter, so position indexes xinwenlists
                // directly.
                if (xinwenlists.get(position) != null && xinwenlists.get(position).getItemData() != null) {
                    intent.putExtra("ID", xinwenlists.get(position).getItemData().getCode());
                }
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied, and the adapter told, before the request is sent.
                xinwenlists.clear();
                adapter.notifyDataSetChanged();
                // Reset after clearing, so the reply appended next is page 1 with nothing stale
                // above it.
                pagenum = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (next) {
                    pagenum++;
                    getData();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        // First load, with pagenum at 1 and the list empty.
        getData();
    }

    /**
     * Requests the current pagenum with a fixed keyword and info type. The reply only ever
     * appends, so a refresh must clear the list before this call, as its listener does.
     */
    private void getData() {
        RequestParams params = new RequestParams("https://api03.6bqb.com/em/search");
        params.addBodyParameter("apikey", "YOUR_6BQB_API_KEY");
        params.addBodyParameter("keyword", "黄金");
        params.addBodyParameter("page", pagenum + "");
        params.addBodyParameter("infoType", "1");
        HttpXutil.getHttp(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Gson gson = new Gson();
                YaoWenBean yaoWenBean = gson.fromJson(result, YaoWenBean.class);
                // Any non-empty reply is appended. For example, after pages 1 and 2 of 10 items
                // each, the list holds 20 in the order the replies arrived.
                if (yaoWenBean != null && yaoWenBean.getData() != null && yaoWenBean.getData().size() != 0) {
                    xinwenlists.addAll(yaoWenBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty reply on page 1 means no results; on a later page it marks the end
                    // of the list.
                    if (pagenum == 1) {
                        Toast.makeText(getActivity(), "暂无数据，请刷新重试", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getActivity(), "没有更多要闻了", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load more gives its page back, so the next one asks for it again.
                if (pagenum > 1) {
                    pagenum--;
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
        // Nulls the bound views through the ViewBinder.
        ButterKnife.unbind(this);
    }
}
