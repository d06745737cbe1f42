/*
 * Shows one list of entries under a header of five shortcut entries, refreshed only by pulling.
 * initView starts a load, turns load more off and sets up the header. Each good reply takes the
 * first result record, copies its non-null entries into allHangQinglist, and installs a new
 * adapter carrying the header. A refresh repeats the same request, and a good reply replaces the
 * whole list.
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
import com.mu.lexiang.Adapter.HangQingAdapter;
import com.mu.lexiang.Base.BaseFragment;
import com.mu.lexiang.Bean.HangQingBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.HttpXutil;
import com.mu.lexiang.View.GongYiActivity;
import com.mu.lexiang.View.HuiGouActivity;
import com.mu.lexiang.View.MeiLiActivity;
import com.mu.lexiang.View.RenShiJinActivity;
import com.mu.lexiang.View.ShoppingActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class TongzhiFragment extends BaseFragment {
    RecyclerView hangqingRecycler;
    SmartRefreshLayout refreshLayout;

    /**
     * Stays null until the first good reply creates it; each later good reply creates another one.
     */
    HangQingAdapter adapter;
    /**
     * Header row inflated once in initView and handed to every new adapter, so its click listeners
     * are set only once.
     */
    View headview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tongzhi;
    }
    /**
     * Rebuilt on each good reply; it holds at most sixteen entries.
     */
    private List<HangQingBean.ResultBean._AuBean> allHangQinglist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        hangqingRecycler.setLayoutManager(mLayoutManager);
        initView();
        return view;
    }

    private void initView() {
        allHangQinglist = new ArrayList<>();
        // The request goes out before the header is inflated. Its reply reads headview, which
        // initView sets a few lines below.
        getData();
        // The request carries no page parameter, so there is only one page. Load more is switched
        // off, and its listener only closes the indicator.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        // Inflated with no parent. openOnClick finds the five entries inside it by id, so each id
        // must exist in home_head or findViewById returns null and setting the listener throws.
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.home_head, null, false);
        openOnClick(R.id.home_shangcheng, ShoppingActivity.class);
        openOnClick(R.id.home_huishou, HuiGouActivity.class);
        openOnClick(R.id.home_gongyi, GongYiActivity.class);
        openOnClick(R.id.home_renshi, RenShiJinActivity.class);
        openOnClick(R.id.home_meili, MeiLiActivity.class);
    }

    /**
     * A tap on the header entry with this id opens the given screen.
     */
    private void openOnClick(int id, final Class<?> page) {
        headview.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // page is final so the anonymous listener can capture it. Each tap starts a new
                // activity of that class.
                startActivity(new Intent(getActivity(), page));
            }
        });

    }

    /**
     * Sends the same request every time, with no paging, and Gson parses the reply into
     * HangQingBean. Both onSuccess and onError end the pull indicator.
     */
    private void getData() {
        RequestParams params = new RequestParams("http://web.juhe.cn:8080/finance/gold/shgold");
        params.addBodyParameter("v", "0");
        params.addBodyParameter("key", "YOUR_JUHE_API_KEY");
        HttpXutil.getHttp(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                refreshLayout.finishRefresh();
                Gson gson = new Gson();
                HangQingBean hangQingBean = gson.fromJson(result, HangQingBean.class);
                // A reply counts only if it parses, has a result list and its result code equals
                // the string 200. Anything else shows the no-data toast and leaves the current
                // list and adapter as they are.
                if (hangQingBean == null || hangQingBean.getResult() == null || !"200".equals(hangQingBean.getResultcode())) {
                    Toast.makeText(getActivity(), "暂无数据，请刷新重试", Toast.LENGTH_SHORT).show();
                } else {
                    if (hangQingBean.getResult().size() == 0 || hangQingBean.getResult().get(0) == null) {
                        Toast.makeText(getActivity(), "暂无数据，请刷新重试", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the first record is read; any later records are ignored.
                        HangQingBean.ResultBean resultBean = hangQingBean.getResult().get(0);
                        // The list is cleared only once a usable record is in hand, so a failed
                        // refresh keeps the entries already shown.
                        allHangQinglist.clear();
                        // The sixteen getters are checked in order and nulls are skipped, so the
                        // list keeps that order with the gaps closed. For example, if only the
                        // first, third and fourth are present, the list holds three entries.
                        if (resultBean.get_$1() != null) {
                            allHangQinglist.add(resultBean.get_$1());
                        }
                        if (resultBean.get_$2() != null) {
                            allHangQinglist.add(resultBean.get_$2());
                        }
                        if (resultBean.get_$3() != null) {
                            allHangQinglist.add(resultBean.get_$3());
                        }
                        if (resultBean.get_$4() != null) {
                            allHangQinglist.add(resultBean.get_$4());
                        }
                        if (resultBean.get_$5() != null) {
                            allHangQinglist.add(resultBean.get_$5());
                        }
                        if (resultBean.get_$6() != null) {
                            allHangQinglist.add(resultBean.get_$6());
                        }
                        if (resultBean.get_$7() != null) {
                            allHangQinglist.add(resultBean.get_$7());
                        }
                        if (resultBean.get_$8() != null) {
                            allHangQinglist.add(resultBean.get_$8());
                        }
                        if (resultBean.get_$9() != null) {
                            allHangQinglist.add(resultBean.get_$9());
                        }
                        if (resultBean.get_$10() != null) {
                            allHangQinglist.add(resultBean.get_$10());
                        }
                        if (resultBean.get_$11() != null) {
                            allHangQinglist.add(resultBean.get_$11());
                        }
                        if (resultBean.get_$12() != null) {
                            allHangQinglist.add(resultBean.get_$12());
                        }
                        if (resultBean.get_$13() != null) {
                            allHangQinglist.add(resultBean.get_$13());
                        }
                        if (resultBean.get_$14() != null) {
                            allHangQinglist.add(resultBean.get_$14());
                        }
                        if (resultBean.get_$15() != null) {
                            allHangQinglist.add(resultBean.get_$15());
                        }
                        if (resultBean.get_$16() != null) {
                            allHangQinglist.add(resultBean.get_$16());
                        }
                        // A new adapter is set on every good reply instead of notifying the old
                        // one, and the same header view is handed to it.
                        adapter = new HangQingAdapter(getActivity(), allHangQinglist);
                        adapter.setHeaderView(headview);
                        hangqingRecycler.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Ends the pull indicator and keeps whatever list is already showing.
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
        // Nulls the bound views through the ViewBinder.
        ButterKnife.unbind(this);
    }
}
