/*
 * Drives MainActivity and the screens it opens: the bottom tabs with the home and 我的 entries, the
 * home tab's quote list with its header prices, that list's refresh against a local HttpServer,
 * the two gold article screens, and fragment pages rebuilt after detach or recreate. The main
 * helper builds the activity and waits until the home page's quote list has an adapter and more
 * than one child, so every test that calls it starts with the quotes loaded. The refresh test
 * routes quote requests through a replaced default ProxySelector, which goDirect restores after
 * each test.
 */
package com.mu.lexiang;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mu.lexiang.View.AnQuanActivity;
import com.mu.lexiang.View.Fragment.GongYiFragment;
import com.mu.lexiang.View.Fragment.MeFragment;
import com.mu.lexiang.View.Fragment.ShangPinAllFragment;
import com.mu.lexiang.View.GengGaiMimaActivity;
import com.mu.lexiang.View.GerenXinxiActivity;
import com.mu.lexiang.View.GongYiActivity;
import com.mu.lexiang.View.HuiGouActivity;
import com.mu.lexiang.View.MainActivity;
import com.mu.lexiang.View.MeiLiActivity;
import com.mu.lexiang.View.RenShiJinActivity;
import com.mu.lexiang.View.ShangPinListActivity;
import com.mu.lexiang.View.ShoppingActivity;
import com.mu.lexiang.View.XiuGaiPhoneActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * From MainActivity: tabs and entries, the gold quotes of the home tab, the two
 * gold articles.
 */
public class MainScreenTest extends AppTestBase {

    /**
     * Holds the default selector as it was when the test instance was made, so goDirect can
     * restore it even when a test fails partway through.
     */
    private final ProxySelector direct = ProxySelector.getDefault();

    @After
    public void goDirect() {
        ProxySelector.setDefault(direct);
    }

    private static MainActivity main() throws InterruptedException {
        // a screen missing from the manifest fails to start, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // More than one child means at least the header row and one quote row are laid out.
        waitUntil(() -> quotes(main).getAdapter() != null && quotes(main).getChildCount() > 1);
        return main;
    }

    private static Fragment page(MainActivity main, int i) {
        // Reads page i through the main pager's FragmentPagerAdapter, and callers then use that
        // fragment's view, so the page must have been created.
        return ((FragmentPagerAdapter) main.<ViewPager>findViewById(R.id.main_viewpager).getAdapter()).getItem(i);
    }

    private static RecyclerView quotes(MainActivity main) {
        return page(main, 0).getView().findViewById(R.id.hangqing_recycler);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The price the header pager shows under this title. */
    private static String price(RecyclerView quotes, String title) {
        // The header is the row at adapter position 0, so it must be laid out; its ViewPager holds
        // one child per price, each with a title and a price TextView, and an unknown title gives
        // null.
        ViewPager pager = quotes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(text(pager.getChildAt(i), R.id.pager_title))) {
                return text(pager.getChildAt(i), R.id.pager_jiage);
            }
        }
        return null;
    }

    /** Taps the view and gives the class of the screen that opened. */
    private static String opens(Activity from, int id) {
        // Only the started intent is recorded and the target screen is never built;
        // getNextStartedActivity takes the oldest intent not yet taken, so an entry that starts
        // nothing leaves it null and this line throws.
        from.findViewById(id).performClick();
        // the 我的 entries take a tap only after the looper ran since the last one
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsAndEntriesOpenTheirPages() throws Exception {
        // The login flag is set before the activity is built, and the 我的 entries below are then
        // expected to open their own screens.
        MyApplication.islogin = true;
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        RadioGroup tabs = main.findViewById(R.id.main_radiogroup);
        // Tab clicks move the pager to the page holding the matching fragment, and setting page 1
        // checks 资讯, so the binding holds in both directions.
        main.findViewById(R.id.main_shangpin).performClick();
        assertTrue(page(main, pager.getCurrentItem()) instanceof ShangPinAllFragment);
        main.findViewById(R.id.main_me).performClick();
        assertTrue(page(main, pager.getCurrentItem()) instanceof MeFragment);
        pager.setCurrentItem(1);
        assertEquals(R.id.main_zixun, tabs.getCheckedRadioButtonId());

        assertEquals(ShoppingActivity.class.getName(), opens(main, R.id.home_shangcheng));
        assertEquals(HuiGouActivity.class.getName(), opens(main, R.id.home_huishou));
        assertEquals(GongYiActivity.class.getName(), opens(main, R.id.home_gongyi));
        assertEquals(RenShiJinActivity.class.getName(), opens(main, R.id.home_renshi));
        assertEquals(MeiLiActivity.class.getName(), opens(main, R.id.home_meili));
        assertEquals(AnQuanActivity.class.getName(), opens(main, R.id.me_anquan));
        assertEquals(GerenXinxiActivity.class.getName(), opens(main, R.id.me_gerenxinxi));
        assertEquals(XiuGaiPhoneActivity.class.getName(), opens(main, R.id.me_xiugaiphone));
        assertEquals(GengGaiMimaActivity.class.getName(), opens(main, R.id.me_xiugaimima));
    }

    @Test
    public void quotesShowEveryRowAndTheHeaderPrices() throws Exception {
        RecyclerView quotes = quotes(main());
        // the header row and the 16 rows of stubs/data/gold.json, the first one right under it
        assertEquals(17, quotes.getAdapter().getItemCount());
        assertEquals("Au99.99", text(quotes.findViewHolderForAdapterPosition(1).itemView, R.id.pinglei));
        // the third row: yespri 544.70 - 30, latestpri 548.20
        assertEquals("514.7元/克", price(quotes, "回收金价"));
        // The 回收金价 price is computed from yespri, so it shows 514.7, while the 今日金价 price keeps
        // latestpri's text with its trailing zero.
        assertEquals("548.20元/克", price(quotes, "今日金价"));
        // Scrolling to the last position lays out row 16, because findViewHolderForAdapterPosition
        // gives null for rows that are not laid out.
        quotes.scrollToPosition(16);
        waitUntil(() -> quotes.findViewHolderForAdapterPosition(16) != null);
        assertEquals("Ag99.9", text(quotes.findViewHolderForAdapterPosition(16).itemView, R.id.pinglei));
    }

    @Test
    public void refreshShowsTheNewReplyOrItsToast() throws Exception {
        String[] reply = new String[1];
        // Port 0 lets the system choose a free port, and the handler sends whatever reply[0] holds
        // when the request arrives, so the test can change the reply between refreshes.
        HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        service.createContext("/finance/gold/shgold", ex -> {
            byte[] body = reply[0].getBytes(UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        service.start();
        try {
            RecyclerView quotes = quotes(main());
            SmartRefreshLayout refresh = (SmartRefreshLayout) quotes.getParent();
            // from now on the quote requests (the only ones to port 8080) reach this service
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    // URIs on port 8080 go through an HTTP proxy at the local service, whose
                    // context then answers for /finance/gold/shgold whatever the host; all other
                    // requests connect directly.
                    return List.of(uri.getPort() == 8080 ? new Proxy(Proxy.Type.HTTP, service.getAddress()) : Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            // rows under a code other than "200" are not shown
            String row = "{\"variety\":\"Au99.99\",\"latestpri\":\"550.00\",\"yespri\":\"540.00\"}";
            // The result is an array whose single element maps the keys "1", "2" and "3" to the
            // same Au99.99 quote.
            String rows = "[{\"1\":" + row + ",\"2\":" + row + ",\"3\":" + row + "}]";
            reply[0] = "{\"resultcode\":\"112\",\"result\":" + rows + "}";
            // With resultcode 112 the reply is rejected: the toast appears and the 17 rows from
            // the first load stay.
            refresh.autoRefresh();
            waitUntil(() -> "暂无数据，请刷新重试".equals(toast()));
            assertEquals(17, quotes.getAdapter().getItemCount());

            // three rows: the header keeps its fallback prices
            reply[0] = "{\"resultcode\":\"200\",\"result\":" + rows + "}";
            // A new refresh is started only once the previous one has returned to state None, and
            // each later autoRefresh waits for that too.
            waitUntil(() -> refresh.getState() == RefreshState.None);
            refresh.autoRefresh();
            // Four items means the header plus the three rows, and position 0 must be laid out
            // before the header prices are read.
            waitUntil(() -> quotes.getAdapter().getItemCount() == 4 && quotes.findViewHolderForAdapterPosition(0) != null);
            assertEquals("388元/克", price(quotes, "回收金价"));
            assertEquals("406元/克", price(quotes, "今日金价"));

            // service down: the rows stay
            service.stop(0);
            waitUntil(() -> refresh.getState() == RefreshState.None);
            refresh.autoRefresh();
            // With the service stopped, the proxied connection fails, so the network-failure toast
            // shows and the four rows remain.
            waitUntil(() -> "暂无数据，请检查网络刷新重试".equals(toast()));
            assertEquals(4, quotes.getAdapter().getItemCount());
        } finally {
            // The service is stopped again here so its port is released even when an assertion
            // fails before the planned stop.
            service.stop(0);
        }
    }

    @Test
    public void goldArticlesShowAndBackCloses() throws Exception {
        MainActivity main = main();
        // Each entry opens a screen whose huangjin_10jianshi WebView is loaded with data, and the
        // check looks for the text expected at index i.
        int[] entries = {R.id.home_renshi, R.id.home_meili};
        String[] starts = {"1.金的化学符号是Au", "黄金是人类已知的第一种贵金属"};
        for (int i = 0; i < 2; i++) {
            main.findViewById(entries[i]).performClick();
            Activity article = next(main);
            WebView web = article.findViewById(R.id.huangjin_10jianshi);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(starts[i]));
            // top_back finishes the article screen, and the looper then runs so the finish
            // completes before the next entry is tapped.
            article.findViewById(R.id.top_back).performClick();
            assertTrue(article.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void rebuiltScreensKeepOneSetOfPages() throws Exception {
        MainActivity main = main();
        FragmentManager fm = main.getSupportFragmentManager();
        // Pages 1 and 2 of the main pager are expected to show 2 and 4 pages in their own
        // ViewPagers.
        int[] counts = {2, 4};
        Fragment[] pages = {page(main, 1), page(main, 2)};
        for (int i = 0; i < 2; i++) {
            // the page's view is built again, as when it comes back from a back stack
            fm.beginTransaction().detach(pages[i]).commitNow();
            fm.beginTransaction().attach(pages[i]).commitNow();
            assertEquals(counts[i], ((ViewPager) pages[i].getView().findViewById(R.id.viewpager)).getAdapter().getCount());
        }
        // the screens holding one fragment keep one after being recreated (a rotation)
        List<ActivityController<? extends FragmentActivity>> screens = List.of(
                Robolectric.buildActivity(GongYiActivity.class), Robolectric.buildActivity(ShoppingActivity.class),
                Robolectric.buildActivity(ShangPinListActivity.class, bangles()));
        for (ActivityController<? extends FragmentActivity> screen : screens) {
            // recreate tears the activity down and builds it again as a configuration change does,
            // and the looper then runs so that pending fragment transactions finish.
            FragmentManager gm = screen.setup().recreate().get().getSupportFragmentManager();
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> held = gm.getFragments();
            // Exactly one fragment must be held, so a screen that adds its fragment again on
            // recreate would fail here with two.
            assertEquals(1, held.size());
            // A GongYiFragment also goes through the detach and attach rebuild, after which its
            // inner pager must still have two pages.
            if (held.get(0) instanceof GongYiFragment) {
                gm.beginTransaction().detach(held.get(0)).commitNow();
                gm.beginTransaction().attach(held.get(0)).commitNow();
                assertEquals(2, ((ViewPager) held.get(0).getView().findViewById(R.id.viewpager)).getAdapter().getCount());
            }
        }
    }

    private static Intent bangles() {
        // ShangPinListActivity is started with a KEYWORD extra, while the other two screens get
        // plain intents.
        return new Intent().putExtra("KEYWORD", "金手镯");
    }
}
