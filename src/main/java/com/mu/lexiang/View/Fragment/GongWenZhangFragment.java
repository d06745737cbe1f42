/*
 * Pages an in-memory list of articles into a RecyclerView with pull-to-refresh and load-more.
 * onCreateView binds the views, then initView builds the full list once, wires the adapter and
 * listeners, and starts a refresh. Both gestures then call jiazaiData, which copies the current
 * page from allwenzhanglists into wenzhanglists. The two lists are separate, so the adapter never
 * sees items not yet paged in. A tap passes the tapped article as a Serializable extra to the
 * detail screen.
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

import com.mu.lexiang.Adapter.WenZhangAdapter;
import com.mu.lexiang.Base.BaseFragment;
import com.mu.lexiang.Base.GongYiWenZhangBean;
import com.mu.lexiang.R;
import com.mu.lexiang.View.GongYiWenZhangActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a fixed set of gold craft articles in pages of ten, the way GongYiVideoFragment shows its
 * videos: refresh restarts at the first page, load-more appends the next.
 */
public class GongWenZhangFragment extends BaseFragment {

    /**
     * Created in initView over wenzhanglists, so notifyDataSetChanged shows any change to that
     * list.
     */
    WenZhangAdapter adapter;
    /**
     * Size of the full list, taken after getdata; jiazaiData compares page bounds against it.
     */
    private int allsize = 0;
    /**
     * Zero-based index of the last page requested; page n covers items 10*n up to 10*(n+1).
     */
    private int pagenum = 0;

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * The list the adapter displays; only cleared and appended to.
     */
    List<GongYiWenZhangBean> wenzhanglists;
    /**
     * Full source list that pages are copied from.
     */
    List<GongYiWenZhangBean> allwenzhanglists;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wenzhang;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding must follow inflation and come before
        // initView, which uses the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initView();
        return view;
    }

    private void initView() {
        wenzhanglists = new ArrayList<>();
        allwenzhanglists = new ArrayList<>();
        // getdata must run before allsize is read, or allsize would stay 0 and every load would
        // only show the toast.
        getdata();
        allsize = allwenzhanglists.size();
        adapter = new WenZhangAdapter(getActivity(), wenzhanglists);
        adapter.setOnItemClickListener(new WenZhangAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Intent i = new Intent(getActivity(), GongYiWenZhangActivity.class);
                // Position indexes the displayed list.
                i.putExtra("DATA", wenzhanglists.get(position));
                startActivity(i);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before resetting pagenum keeps a refresh from duplicating rows already
                // shown.
                wenzhanglists.clear();
                pagenum = 0;
                jiazaiData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pagenum keeps rising past the last page, and each further load-more then only
                // shows the toast.
                pagenum = pagenum + 1;
                jiazaiData();
            }
        });
        // Fires onRefresh, which fills the list with the first page.
        refreshLayout.autoRefresh();
    }

    /**
     * Appends page pagenum from the full list, or shows the toast when it starts past the end.
     */
    private void jiazaiData() {
        // Tracing 13 items: at pagenum 0, 13 > 0 and 13 > 10, so items 0 to 9 are added; at
        // pagenum 1, 13 > 10 but not > 20, so items 10 to 12 are added; at pagenum 2, 13 > 20
        // fails and the toast shows.
        if (allsize > 10 * pagenum) {
            if (allsize > 10 * (pagenum + 1)) {
                // The subList end is exclusive, so exactly ten items are copied; addAll copies the
                // references, so clearing wenzhanglists leaves the full list intact.
                wenzhanglists.addAll(allwenzhanglists.subList(10 * pagenum, 10 * (pagenum + 1)));
            } else {
                // The last, partial page stops at allsize, so no index goes past the end.
                wenzhanglists.addAll(allwenzhanglists.subList(10 * pagenum, allsize));
            }
        } else {
            Toast.makeText(getActivity(), "没有更多文章了", Toast.LENGTH_SHORT).show();
        }
        // A full redraw runs after a refresh, an append or the no-more case alike.
        adapter.notifyDataSetChanged();
        // Both finish calls run whichever gesture started the load, each with a 1000 ms delay
        // before the indicator closes.
        refreshLayout.finishLoadMore(1000);
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Fills the full list in display order: title, source, time (epoch seconds, as DateUtils.gettimes
     * reads it), image url, body.
     */
    private void getdata() {
        // Thirteen articles are added here, giving pages of 10 and 3; every image url is an empty
        // string.
        allwenzhanglists.add(new GongYiWenZhangBean("花丝工艺：把黄金拉成细丝", "黄金工艺小课堂", "1614651300", "",
                "<p>花丝是把金料反复拉拔成极细的金丝，再用掐、填、攒、焊、堆、垒、织、编等手法组成图案。</p><p>一件花丝作品往往要焊接上千次，讲究丝路均匀、焊点细小、整体通透。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("錾刻：在金面上用錾子作画", "黄金工艺小课堂", "1614907800", "",
                "<p>匠人用大小、形状不同的錾子在金片上敲出凹凸纹样，先画稿，再起形，最后修整细节。</p><p>錾刻的立体感来自正反两面交替敲打，纹样越细，用的錾子越小。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("古法金为什么看起来偏哑光", "金饰知识", "1615270800", "",
                "<p>古法金多用手工锤揲和錾刻，表面常做磨砂或哑光处理，色泽温润而不刺眼。</p><p>它与普通足金的纯度要求相同，区别主要在做工和表面处理。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("硬金是怎么变硬的", "金饰知识", "1615538700", "",
                "<p>3D硬金用电铸工艺成型，金层薄而中空，重量轻、硬度高，适合做造型饱满的吊坠和转运珠。</p><p>电铸完成后还要经过热处理和抛光，才能得到最终的光泽。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("熔金与失蜡浇铸", "黄金工艺小课堂", "1615863600", "",
                "<p>黄金的熔点约为1064℃，金料在坩埚中熔化后倒入模具，冷却即成形。</p><p>失蜡浇铸先雕出蜡模，包上石膏后烧去蜡，再灌入金水，能做出很细致的造型。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("锤揲：一锤一锤敲出器形", "黄金工艺小课堂", "1616119500", "",
                "<p>锤揲利用黄金良好的延展性，把金片反复敲打成碗、杯、盘等器形。</p><p>敲打中金料会逐渐变硬，需要加热退火让它回软后再继续。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("镶嵌：让宝石与黄金相伴", "金饰知识", "1616483400", "",
                "<p>常见的镶法有爪镶、包镶、钉镶和轨道镶。爪镶透光好，包镶牢固，钉镶适合小颗碎石。</p><p>镶口要与宝石的大小严丝合缝，宝石才不会松动脱落。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("金箔：薄到可以透光", "黄金工艺小课堂", "1616720400", "",
                "<p>传统金箔要经过熔金、拍叶、打箔、切箔等十多道工序，一小块金料能打出几平方米的箔片。</p><p>金箔常用于佛像贴金、建筑彩绘和工艺品装饰。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("抛光与拉丝", "金饰知识", "1617082800", "",
                "<p>抛光让金面亮如镜面，拉丝则用砂带或钢刷在表面留下细密平行的纹路。</p><p>一件首饰上把亮面和拉丝组合起来，能形成明暗对比。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("掐丝珐琅里的金线", "黄金工艺小课堂", "1617330300", "",
                "<p>掐丝珐琅先用金丝在底胎上掐出图案轮廓，再填入各色釉料入窑烧制。</p><p>金丝把色彩一块块分隔开，烧成后经过打磨，线条依然清晰。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("看懂金饰上的印记", "金饰知识", "1617699600", "",
                "<p>金饰内侧通常打有厂家代号、材质和纯度，例如“足金999”或“Au750”。</p><p>Au750表示18K金，含金量为75%；足金的含金量不低于990‰。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("黄金首饰的日常保养", "金饰知识", "1617929400", "",
                "<p>黄金化学性质稳定，但质地较软，容易划伤和变形，不要与硬物放在一起。</p><p>避免接触汞等化学品，清洁时用温水和软布轻轻擦拭即可。</p>"));
        allwenzhanglists.add(new GongYiWenZhangBean("旧金饰的翻新", "黄金工艺小课堂", "1618293600", "",
                "<p>旧金饰翻新一般先清洗去污，再检测纯度，然后熔化提纯，按新款式重新加工。</p><p>翻新会有少量损耗，加工前最好问清损耗和工费。</p>"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView once the view is gone.
        ButterKnife.unbind(this);
    }
}
