/*
 * Shows a fixed catalogue of eighteen gold-craft videos, built in memory, as a paged list with
 * pull-to-refresh and load-more. onCreateView binds the views and calls initView. initView fills
 * allvideolists once through getdata, records its size, attaches the adapter to videolists and
 * registers the listeners, then calls autoRefresh to trigger the first load. A refresh empties
 * videolists and resets pagenum to 0, and a load-more increments pagenum; both then call
 * jiazaiData, which appends the next slice of up to ten items from allvideolists. Tapping a row
 * opens GongYiVedioActivity with that item's video url, title and image url as extras.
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

import com.mu.lexiang.Adapter.VideoAdapter;
import com.mu.lexiang.Base.BaseFragment;
import com.mu.lexiang.Base.GongYiVideoBean;
import com.mu.lexiang.R;
import com.mu.lexiang.View.GongYiVedioActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GongYiVideoFragment extends BaseFragment {

    /**
     * Holds a reference to videolists and is notified after every slice, including a refresh that
     * leaves the list empty.
     */
    VideoAdapter adapter;
    /**
     * Total number of videos available; set once from allvideolists after getdata() fills it.
     */
    private int allsize = 0;
    /**
     * Zero-based index of the last ten-item page requested. Page p covers allvideolists indices
     * 10*p up to, but not including, 10*(p+1).
     */
    private int pagenum = 0;

    /**
     * These two fields are package-private because the generated ViewBinder assigns them directly
     * during ButterKnife.bind. After onDestroyView they are null again.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * The rows currently shown, always a prefix of allvideolists in the same order.
     */
    List<GongYiVideoBean> videolists;
    /**
     * The full catalogue, which only getdata fills.
     */
    List<GongYiVideoBean> allvideolists;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This must run before the next line touches recyclerView, since the binder is what
        // assigns that field.
        ButterKnife.bind(this,view);
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        initView();
        return view;
    }

    private void initView() {
        videolists = new ArrayList<>();
        allvideolists = new ArrayList<>();
        getdata();
        // This must come after getdata. Read any earlier, allsize would stay 0 and every load
        // would take the no-more-videos branch.
        allsize = allvideolists.size();
        // The adapter keeps this same list instance, which is why later loads mutate videolists
        // in place.
        adapter = new VideoAdapter(getActivity(),videolists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View v, final int position) {
                Intent i = new Intent(getActivity(), GongYiVedioActivity.class);
                i.putExtra("VIDEO",videolists.get(position).getUrl());
                i.putExtra("TITLE",videolists.get(position).getTitle());
                i.putExtra("IMAGE",videolists.get(position).getImageurl());
                startActivity(i);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first makes a refresh rebuild the list from page 0 instead of appending
                // a second copy of the first page.
                videolists.clear();
                pagenum = 0;
                jiazaiData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pagenum keeps growing on each load-more past the end. Every further pull then
                // shows the toast again, until a refresh resets it to 0.
                pagenum = pagenum + 1;
                jiazaiData();
            }
        });
        // This starts the refresh listener programmatically, which loads the first page. The
        // listeners above must already be registered, or nothing would load.
        refreshLayout.autoRefresh();
    }

    /**
     * Appends page pagenum of allvideolists to the visible list, or shows a short toast when that
     * page starts at or beyond the end.
     */
    private void jiazaiData() {
        // Worked with 18 items: page 0 passes both tests and adds indices 0 to 9. Page 1 passes
        // this test but not the next (18 > 20 is false) and adds 10 to 17. Page 2 fails here and
        // only shows the toast.
        if (allsize>10*pagenum){
            // When the page would run past the end, the else branch clamps its upper bound to
            // allsize so subList stays in range.
            if (allsize>10*(pagenum+1)){
                videolists.addAll(allvideolists.subList(10*pagenum,10*(pagenum+1)));
            }else {
                videolists.addAll(allvideolists.subList(10*pagenum,allsize));
            }
        }else {
            Toast.makeText(getActivity(),"没有更多视频了",Toast.LENGTH_SHORT).show();
        }
        // This runs on every path, including the toast path, so a refresh that emptied the list is
        // still redrawn.
        adapter.notifyDataSetChanged();
        // jiazaiData does not know which gesture called it, so it ends both the load-more and the
        // refresh indicator, each after a 1000 ms delay.
        refreshLayout.finishLoadMore(1000);
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Builds the whole catalogue in code, with no network or storage access. Each bean takes a
     * title, a video url, a cover image url and a play-count label, in that order; the click
     * handler reads the first three back through getTitle, getUrl and getImageurl.
     */
    private void getdata() {
        GongYiVideoBean item1 = new GongYiVideoBean("实拍黄金生产工艺全过程，原以为很简单，没想到比想象中还要复杂","https://vd4.bdstatic.com/mda-jkccqmt67a1dvx83/sc/mda-jkccqmt67a1dvx83.mp4","https://vdposter.bdstatic.com/2091ee1291ecd61059ce1b443a5622d2.jpeg","播放：2101");
        GongYiVideoBean item2 = new GongYiVideoBean("难得一见的民间黄金回收再加工工艺，高手在民间啊！","https://vd3.bdstatic.com/mda-jhbqkg54k49u0uxx/sc/mda-jhbqkg54k49u0uxx.mp4","https://vdposter.bdstatic.com/26eaccd685fb40d42ff174ee38c732e7.jpeg","播放：2561");
        GongYiVideoBean item3 = new GongYiVideoBean("珠宝技艺：中国古代黄金工艺—细金焊接！厉害了！","https://vd3.bdstatic.com/mda-jcjigmzdm039s3fn/sc/mda-jcjigmzdm039s3fn.mp4","https://vdposter.bdstatic.com/ddd77f8d22a5cc40538de0d26aacc37c.jpeg","播放：8451");
        GongYiVideoBean item4 = new GongYiVideoBean("揭秘！古法黄金和普通黄金的区别在哪","https://vd2.bdstatic.com/mda-jenhueatik8iiu5q/mda-jenhueatik8iiu5q.mp4","https://vdposter.bdstatic.com/10960a074b4f82d1def0233b6f633de3.jpeg","播放：6151");
        GongYiVideoBean item5 = new GongYiVideoBean("用旧黄金加工一个黄金吊坠，倒模工艺，这样加工好看吗？","https://vd2.bdstatic.com/mda-kfku5s9ykbxhj6ki/v1-cae/1080p/mda-kfku5s9ykbxhj6ki.mp4","https://vdposter.bdstatic.com/7acf13982b0ff95208f9e5cc802a7e0f.jpeg","播放：4201");
        GongYiVideoBean item6 = new GongYiVideoBean("手法熟练，红宝石用黄金传统工艺镶嵌，小银匠全程金银加工揭秘","https://vd3.bdstatic.com/mda-jg2wu4zyzjfq2be4/sc/mda-jg2wu4zyzjfq2be4.mp4","https://vdposter.bdstatic.com/38d0dc69c58f4dd103fcb91d2f9d738a.jpeg","播放：6351");
        GongYiVideoBean item7 = new GongYiVideoBean("佩戴黄金有的优点","https://vd2.bdstatic.com/mda-kb6yzpysem3ts43d/sc/mda-kb6yzpysem3ts43d.mp4","https://vdposter.bdstatic.com/7016d8b7670152b379412d9b11afed79.jpeg","播放：4851");
        GongYiVideoBean item8 = new GongYiVideoBean("3D硬金和普通工艺黄金的区别你知道吗？金银匠教你更多硬金知识！","https://vd2.bdstatic.com/mda-jm5mr72g92z76wff/sc/mda-jm5mr72g92z76wff.mp4","https://vdposter.bdstatic.com/4d40137f82e48d4e3b51e85b8c1c0e62.jpeg","播放：5241");
        GongYiVideoBean item9 = new GongYiVideoBean("金箔的工艺品可以提炼黄金吗？到底值不值得提炼？","https://vd3.bdstatic.com/mda-iisy0rqwgb6kxk2y/sc/mda-iisy0rqwgb6kxk2y.mp4","https://vdposter.bdstatic.com/bd7624ea6e0b57438cda69159cafddc7.jpeg","播放：7253");
        GongYiVideoBean item10 = new GongYiVideoBean("知道黄金工艺分类吗？知道价格怎么样的区别吗？","https://flv2.bn.netease.com/cb104d91113f4bd576537cdd61c42ceefb9b3f62ec226b40daf252083d6fea406f0435c3eebdb6aea0787b50321700f6bfcfd59daca96a7e3b2ce1dfa6c952bd7a92829e1885ce4156ab8b046827b9e86e3062a875ad6d263fcd2c7856d145bd69ef6d38fdd39cf0011810c5d53e7cee32c4f7e9f576b0c9.mp4","https://vdgif.bdstatic.com//d470b3bca950a49f724744cd9367f912?x-bce-process=image/resize,m_fill,w_352,h_234/format,f_jpg/quality,Q_100","播放：6452");
        GongYiVideoBean item11 = new GongYiVideoBean("老外熔化1000克黄金，结果打造出工艺品","https://vd2.bdstatic.com/mda-je5gwpt8pxxpbtwk/sc/mda-je5gwpt8pxxpbtwk.mp4","https://vdposter.bdstatic.com/9317a4fbe7d91363f5accaeabe031065.jpeg","播放：7451");
        GongYiVideoBean item12 = new GongYiVideoBean("民间黄金回收工艺，还是高手在民间","https://vd3.bdstatic.com/mda-kiau01netfm44ygm/sc/mda-kiau01netfm44ygm.mp4","https://vdposter.bdstatic.com/116d76ad9fb8d13ea0c5d8be81cb7b5c.jpeg","播放：8542");
        GongYiVideoBean item13 = new GongYiVideoBean("「黄金周里说黄金」黄金首饰工艺，东西方有何不同","https://vd2.bdstatic.com/mda-kj7ct2sbfhu9j5pm/v1-cae/mda-kj7ct2sbfhu9j5pm.mp4","https://vdposter.bdstatic.com/9f1d2eedf2d96e6a27a8d3e834f56671.jpeg","播放：9653");
        GongYiVideoBean item14 = new GongYiVideoBean("古法金黄金饰品要比一般黄金饰品贵一些，在工艺上也是古法金贵","https://vd3.bdstatic.com/mda-kj2narfh7qg1kz3x/v1-cae/1080p/mda-kj2narfh7qg1kz3x.mp4","https://vdposter.bdstatic.com/fc9cf8667e90ac00961902c7d9d629ed.jpeg","播放：12351");
        GongYiVideoBean item15 = new GongYiVideoBean("和其他黄金不同的是，古法黄金需要手工打造，涉及多种传统工艺","https://vd4.bdstatic.com/mda-kj2nar1g8k7abwdd/v1-cae/1080p/mda-kj2nar1g8k7abwdd.mp4","https://vdposter.bdstatic.com/76b1b96c259e496d6a2d391cea3165df.jpeg","播放：9875");
        GongYiVideoBean item16 = new GongYiVideoBean("买黄金首饰，碰上“三种”，最好别买，不信很容易吃大亏","https://vd4.bdstatic.com/mda-jkqpev4ccfbbiwti/sc/mda-jkqpev4ccfbbiwti.mp4","https://vdposter.bdstatic.com/c6d1d6d0c428a2cc361566d48feee11e.jpeg","播放：8655");
        GongYiVideoBean item17 = new GongYiVideoBean("现在流行的古法传承银手镯和黄金手镯到底工艺怎么样？行内人揭秘","https://vd2.bdstatic.com/mda-jbquqh7bsn3fm8ty/sc/mda-jbquqh7bsn3fm8ty.mp4","https://vdposter.bdstatic.com/899e586615b283ab552fa31e4512ef12.jpeg","播放：12452");
        GongYiVideoBean item18 = new GongYiVideoBean("黄金手镯选什么牌子质量好纯度高呢？听内行人一分析，心里有数了","https://vd3.bdstatic.com/mda-jgbrc29hwux76hkv/sc/mda-jgbrc29hwux76hkv.mp4","https://vdposter.bdstatic.com/3b47375932a503b22747b76783f929bb.jpeg","播放：14513");
        // The order of these adds sets the display order, because every page is a contiguous slice
        // of this list.
        allvideolists.add(item1);
        allvideolists.add(item2);
        allvideolists.add(item3);
        allvideolists.add(item4);
        allvideolists.add(item5);
        allvideolists.add(item6);
        allvideolists.add(item7);
        allvideolists.add(item8);
        allvideolists.add(item9);
        allvideolists.add(item10);
        allvideolists.add(item11);
        allvideolists.add(item12);
        allvideolists.add(item13);
        allvideolists.add(item14);
        allvideolists.add(item15);
        allvideolists.add(item16);
        allvideolists.add(item17);
        allvideolists.add(item18);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which nulls recyclerView and refreshLayout once the view
        // hierarchy is gone.
        ButterKnife.unbind(this);
    }
}
