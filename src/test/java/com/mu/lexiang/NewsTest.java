/*
 * Exercises the 资讯 tab's two lists, 要闻 and 头条, and their detail screens, with replies served by
 * StubServer and overridden in some tests through StubServer.setData, which those tests reset to
 * null afterwards. ziXun taps the tab and finds its fragment, list finds a page's RecyclerView by
 * the child fragment's class, and loadMore pulls up one page and waits for a given row count. The
 * tests check paging down to the end-of-list toast, details loaded by ID, empty and broken first
 * replies, and that a refresh replaces old rows.
 */
package com.mu.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mu.lexiang.View.MainActivity;
import com.mu.lexiang.View.YaoWenActivity;
import com.mu.lexiang.View.Fragment.FirstFragment;
import com.mu.lexiang.View.Fragment.YaoWenFragment;
import com.mu.lexiang.View.Fragment.ZiXunFragment;
import com.mu.lexiang.stub.StubServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * 要闻 and 头条 in the 资讯 tab of MainActivity, against the news stand-ins.
 */
public class NewsTest extends AppTestBase {

    @Test
    public void yaoWenPagesAndDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(ziXun(main), YaoWenFragment.class);
        // 23 items hold 黄金: page 1 and 2 hold 10, page 3 the last 3, page 4 none
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        TextView time = list.getChildAt(0).findViewById(R.id.yaowen_time);
        // The time is shown relative to now, so only its 天前 ending is checked.
        assertTrue(time.getText().toString().endsWith("天前"));
        // 20 and 23 are the totals after the second and third pages, and the fourth pull then
        // loads nothing and shows the toast.
        loadMore(list, 20);
        loadMore(list, 23);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        waitUntil(() -> "没有更多要闻了".equals(toast()));
        assertEquals(23, list.getAdapter().getItemCount());

        // Row 0 is scrolled back into view first, because findViewHolderForAdapterPosition gives
        // no holder for a row that is not laid out.
        list.scrollToPosition(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        YaoWenActivity detail = next(main);
        TextView title = detail.findViewById(R.id.yaowen_title);
        // The detail loads by ID in the background, so the test waits for the title before reading
        // any text.
        waitUntil(() -> title.length() > 0);
        assertEquals("黄金价格周线收涨 多头情绪延续", title.getText().toString());
        assertEquals("来源：东方财经", text(detail, R.id.yaowen_source));
        assertEquals("2024-06-28 09:00:00", text(detail, R.id.yaowen_time));
        WebView web = detail.findViewById(R.id.yaowen_content);
        // An item with a body puts it into the WebView as data, unlike the url-only item in
        // yaoWenDetailWithUrlOnlyOrUnknownId.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<p>本周国际黄金价格累计上涨"));
    }

    @Test
    public void touTiaoPagesAndDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ZiXunFragment ziXun = ziXun(main);
        ViewPager pager = ziXun.getView().findViewById(R.id.viewpager);
        RadioGroup tabs = ziXun.getView().findViewById(R.id.zixun_radiogroup);
        // Tapping 头条 switches the inner pager to page 1 before its list is looked up.
        ziXun.getView().findViewById(R.id.toutiao).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = list(ziXun, FirstFragment.class);
        // 30 headlines, shown 10 at a time
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(list, 20);
        loadMore(list, 30);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        waitUntil(() -> "没有更多资讯了".equals(toast()));
        assertEquals(30, list.getAdapter().getItemCount());

        // A headline opens a screen whose WebView loads the item's address directly rather than by
        // data.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        WebView web = next(main).findViewById(R.id.xinwen_detail_web);
        assertEquals("http://localhost/page/xw2.html", shadowOf(web).getLastLoadedUrl());

        // a swipe checks the matching button
        pager.setCurrentItem(0);
        assertEquals(R.id.yaowen, tabs.getCheckedRadioButtonId());
        pager.setCurrentItem(1);
        assertEquals(R.id.toutiao, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void yaoWenDetailWithUrlOnlyOrUnknownId() throws Exception {
        // stubs/data/yaowen.json: this item has an empty body and a url_w
        YaoWenActivity detail = open("202406013098745760");
        waitUntil(() -> ((TextView) detail.findViewById(R.id.yaowen_title)).length() > 0);
        WebView web = detail.findViewById(R.id.yaowen_content);
        assertEquals("http://localhost/page/yw5.html", shadowOf(web).getLastLoadedUrl());
        // With an empty body, only the url is loaded and no data call is recorded.
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
        assertEquals("来源：金融时报", text(detail, R.id.yaowen_source));

        YaoWenActivity unknown = open("1");
        // ID 1 matches no item, so the detail shows the failure toast and leaves the title empty.
        waitUntil(() -> toast() != null);
        assertEquals("加载失败，请刷新重试", toast());
        assertEquals(0, ((TextView) unknown.findViewById(R.id.yaowen_title)).length());
    }

    @Test
    public void emptyOrFailedFirstPage() throws Exception {
        try {
            // each list once found empty and once failed: "not json" breaks the stand-in's reply
            String[][] rounds = {{"{\"items\":[]}", "not json"}, {"not json", "{\"caijing\":[]}"}};
            for (String[] round : rounds) {
                // Round one gives 要闻 an empty list and 头条 a broken reply, and round two the
                // reverse, so each list meets both cases and both toasts must appear in each
                // round.
                StubServer.setData("yaowen.json", round[0]);
                StubServer.setData("xinwen.json", round[1]);
                // The toast record is cleared so that showedToast sees only this round's toasts.
                ShadowToast.reset();
                ZiXunFragment ziXun = ziXun(Robolectric.buildActivity(MainActivity.class).setup().get());
                waitUntil(() -> ShadowToast.showedToast("暂无数据，请刷新重试")
                        && ShadowToast.showedToast("暂无数据，请检查网络刷新重试"));
                // Neither list gets rows in either case.
                assertEquals(0, list(ziXun, YaoWenFragment.class).getAdapter().getItemCount());
                assertEquals(0, list(ziXun, FirstFragment.class).getAdapter().getItemCount());
            }
        } finally {
            // Null restores the default data for the tests that follow.
            StubServer.setData("yaowen.json", null);
            StubServer.setData("xinwen.json", null);
        }
    }

    @Test
    public void refreshLeavesNoStaleRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(ziXun(main), YaoWenFragment.class);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        waitUntil(() -> list.getChildCount() > 0);
        try {
            // An empty reply on refresh must clear the rows already shown as well as show the
            // toast.
            StubServer.setData("yaowen.json", "{\"items\":[]}");
            refresh.autoRefresh();
            waitUntil(() -> "暂无数据，请刷新重试".equals(toast()) && list.getChildCount() == 0
                    && refresh.getState() == RefreshState.None);
            // an item with a title alone: its row shows no other item's time or digest
            StubServer.setData("yaowen.json", "{\"items\":[{\"code\":\"9\",\"title\":\"黄金快讯\","
                    + "\"source\":\"\",\"orderTime\":\"\",\"digest\":\"\"}]}");
            refresh.autoRefresh();
            waitUntil(() -> list.getChildCount() == 1 && refresh.getState() == RefreshState.None);
            assertEquals("黄金快讯", text(list.getChildAt(0), R.id.yaowen_title));
            // Both texts must be empty, which shows the row was bound from this item alone rather
            // than keeping an earlier item's time and digest.
            assertEquals("", text(list.getChildAt(0), R.id.yaowen_time) + text(list.getChildAt(0), R.id.yaowen_content));
        } finally {
            StubServer.setData("yaowen.json", null);
        }
        // With the default data back, a refresh fills the list again, and a tap on the second row
        // must carry that item's code as the ID extra.
        refresh.autoRefresh();
        waitUntil(() -> list.getChildCount() > 1);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("202406013098745649", shadowOf(main).getNextStartedActivity().getStringExtra("ID"));
    }

    private static YaoWenActivity open(String id) {
        Intent intent = new Intent().putExtra("ID", id);
        return Robolectric.buildActivity(YaoWenActivity.class, intent).setup().get();
    }

    /** Taps the 资讯 tab and returns its fragment. */
    private static ZiXunFragment ziXun(MainActivity main) {
        main.findViewById(R.id.main_zixun).performClick();
        // Searches the activity's fragment manager for the 资讯 fragment, which the tap above must
        // already have created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZiXunFragment) {
                return (ZiXunFragment) f;
            }
        }
        throw new AssertionError("no 资讯 page");
    }

    private static RecyclerView list(ZiXunFragment ziXun, Class<?> page) {
        // Searches the 资讯 fragment's child fragments by class, so the first one matching that
        // class is used.
        for (Fragment f : ziXun.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** Pulls up at the end of the list as a user does and waits for the rows to come. */
    private static void loadMore(RecyclerView list, int rows) throws InterruptedException {
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // It waits for idle first because autoLoadMore starts nothing while a refresh or load is
        // running, and afterwards it waits for both the count and the return to idle.
        waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == rows && refresh.getState() == RefreshState.None);
    }

    private static String text(android.app.Activity activity, int id) {
        // Searches from the window's decor view, so any view in the activity's window can be
        // found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
