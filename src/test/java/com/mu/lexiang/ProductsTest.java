/*
 * Drives the product screens through Robolectric against data served by StubServer, checking page
 * sizes, load-more paging, tab and pager sync, detail navigation and the empty or error toasts.
 * Each test builds its activity and then blocks on waitUntil until the asynchronous loads have
 * filled a RecyclerView, because the requests finish off the test thread. The list helper also
 * waits, and returns a pager page only once it has more than one laid-out row, so title() always
 * has a row to read. The paging test restores products.json in a finally block, so a failed
 * assertion cannot leave broken data for the tests after it.
 */
package com.mu.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mu.lexiang.View.MainActivity;
import com.mu.lexiang.View.ShangPinListActivity;
import com.mu.lexiang.View.ShoppingActivity;
import com.mu.lexiang.stub.StubServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The 商品 tab's keyword pages and the shop, against the product stand-in. */
public class ProductsTest extends AppTestBase {

    @Test
    public void productTabListsEachKeywordPagesAndOpensDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_shangpin).performClick();
        // The 商品 page is taken as index 2 of the main pager's adapter. The test relies on
        // getItem(2) returning the same fragment instance the pager attached, because it waits for
        // that instance's view.
        Fragment all = ((FragmentPagerAdapter) main.<ViewPager>findViewById(R.id.main_viewpager).getAdapter()).getItem(2);
        waitUntil(() -> all.getView() != null);
        ViewPager pager = all.getView().findViewById(R.id.viewpager);
        RadioGroup tabs = all.getView().findViewById(R.id.shangpin_radiogroup);
        // 手镯: 20 a page, load more appends the last 2 of 22
        RecyclerView bangles = list(pager, 0);
        assertEquals(20, bangles.getAdapter().getItemCount());
        assertTrue(title(bangles, 0).contains("金手镯"));
        // The list's direct parent is cast to SmartRefreshLayout; wrapping the list in any other
        // view would make this cast throw.
        SmartRefreshLayout refresh = (SmartRefreshLayout) bangles.getParent();
        // a load more that fails, then one that works: page 2 still comes
        try {
            // Text that is not JSON makes the load-more parse fail. The wait needs both the
            // network-error toast and RefreshState.None, showing that the failure ended the load
            // instead of leaving it spinning.
            StubServer.setData("products.json", "not json");
            refresh.autoLoadMore();
            waitUntil(() -> "暂无数据，请检查网络刷新重试".equals(toast()) && refresh.getState() == RefreshState.None);
        } finally {
            // Null puts the default products.json back, so the retry below and later tests read
            // real data even if the wait above threw.
            StubServer.setData("products.json", null);
        }
        refresh.autoLoadMore();
        // Exactly 22 (20 + 2) means the failed attempt appended nothing and did not use up page 2.
        waitUntil(() -> bangles.getAdapter().getItemCount() == 22);
        // the 项链 button turns the pager; a swipe to 戒指 checks its button
        tabs.findViewById(R.id.xianglian).performClick();
        // Clicking a button moves the pager (button to page); the setCurrentItem calls below check
        // the other direction (page to button).
        assertEquals(1, pager.getCurrentItem());
        assertTrue(title(list(pager, 1), 0).contains("金项链"));
        pager.setCurrentItem(2);
        assertEquals(R.id.jiezi, tabs.getCheckedRadioButtonId());
        RecyclerView rings = list(pager, 2);
        // The ring page holds 6 items, fewer than the 20 of a full page.
        assertEquals(6, rings.getAdapter().getItemCount());
        pager.setCurrentItem(3);
        assertEquals(R.id.erhuan, tabs.getCheckedRadioButtonId());
        assertTrue(title(list(pager, 3), 0).contains("金耳环"));
        // tap the second ring -> its detail
        String tapped = title(rings, 1);
        // Child 1 is the second laid-out row. Its title is read before the click, so the detail
        // can be compared with exactly the tapped product.
        rings.getChildAt(1).performClick();
        Activity detail = next(main);
        assertEquals(tapped, ((TextView) detail.findViewById(R.id.shangpin_title)).getText().toString());
    }

    @Test
    public void shopShowsBannerGridAndShortcuts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the home tab's shop button exists, since the tab's view may not be there yet
        // when setup() returns.
        waitUntil(() -> main.findViewById(R.id.home_shangcheng) != null);
        main.findViewById(R.id.home_shangcheng).performClick();
        ShoppingActivity shop = next(main);
        RecyclerView grid = shop.findViewById(R.id.shopping_recycle);
        // 20 of the 30 999纯金 products: 5 in the banner, 15 rows under the header
        waitUntil(() -> grid.getAdapter().getItemCount() > 1 && grid.getChildCount() > 2);
        assertEquals(16, grid.getAdapter().getItemCount());
        BGABanner banner = shop.findViewById(R.id.shopping_banner);
        assertEquals(5, banner.getItemCount());
        // Child 0 is the header, so child 1 is the first grid product.
        assertEquals("999纯金 金手镯 如意 满天星", title(grid, 1));
        grid.getChildAt(1).performClick();
        assertEquals("999纯金 金手镯 如意 满天星", detailTitle(shop));
        // The banner item at index 2 opens a product whose title differs from the grid's first
        // one, so the banner opens its own item.
        banner.setCurrentItem(2);
        banner.getItemView(2).performClick();
        assertEquals("999纯金 金手镯 竹节 推拉款", detailTitle(shop));
        // each shortcut opens the list for its keyword
        int[] ids = {R.id.shopping_shouzhuo, R.id.shopping_xianglian, R.id.shopping_jiezhi,
                R.id.shopping_erhuan, R.id.shopping_fashi, R.id.shopping_shoulian, R.id.shopping_diaozhui,
                R.id.shopping_xiongzhen, R.id.shopping_gongyi, R.id.shopping_changmingsuo, R.id.shopping_wan};
        // words[i] is the KEYWORD extra expected from ids[i], so both arrays must keep the same
        // order and length.
        String[] words = {"金手镯", "金项链", "金戒指", "金耳饰", "金发饰", "金手链", "金吊坠", "金胸针",
                "黄金工艺品", "黄金长命锁", "金碗筷 999纯金"};
        Intent open = null;
        for (int i = 0; i < ids.length; i++) {
            shop.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            open = shadowOf(shop).getNextStartedActivity();
            assertEquals(ShangPinListActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(words[i], open.getStringExtra("KEYWORD"));
        }
        // open holds the last shortcut's intent, so this builds the 金碗筷 999纯金 list, which answers
        // with 3 products.
        ShangPinListActivity bowls = Robolectric.buildActivity(ShangPinListActivity.class, open).setup().get();
        RecyclerView list = bowls.findViewById(R.id.hangqing_recycler);
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(title(list, 0).contains("金碗筷"));
    }

    @Test
    public void fiveOrFewerResultsGoToTheGrid() throws Exception {
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        // the shop's keyword is fixed: swap in one with 3 products before the first refresh fires
        Fragment fragment = shop.getSupportFragmentManager().findFragmentById(R.id.erji_fragment);
        // Reflection sets the fragment's private keywords field. This only takes effect because
        // the first refresh has not fired yet, and renaming the field makes getDeclaredField
        // throw.
        Field keywords = fragment.getClass().getDeclaredField("keywords");
        keywords.setAccessible(true);
        keywords.set(fragment, "金胸针");
        RecyclerView grid = shop.findViewById(R.id.shopping_recycle);
        waitUntil(() -> grid.getAdapter().getItemCount() > 1);
        // header + all 3 in the grid, none in the banner
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(0, ((BGABanner) shop.findViewById(R.id.shopping_banner)).getItemCount());
    }

    @Test
    public void emptyLaterPageIsSilentEmptyFirstPageTells() throws Exception {
        // 金胸针 has 3 products: page 2 is empty
        RecyclerView list = listFor("金胸针").findViewById(R.id.hangqing_recycler);
        // Waits for all 3 金胸针 rows before asking for a page that has nothing in it.
        waitUntil(() -> list.getChildCount() == 3);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        refresh.autoLoadMore();
        // The empty second page must end the load with no toast, and it must not drop the 3 rows
        // already loaded.
        waitUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(3, list.getAdapter().getItemCount());
        assertNull(toast());
        // A keyword with no products at all gives an empty first page, and that case does show the
        // retry toast.
        listFor("金手表");
        waitUntil(() -> toast() != null);
        assertEquals("暂无数据，请刷新重试", toast());
    }

    @Test
    public void wrongAppsecretGetsNothing() throws Exception {
        ShangPinListActivity brooches = listFor("金胸针");
        RecyclerView list = brooches.findViewById(R.id.hangqing_recycler);
        waitUntil(() -> list.getChildCount() == 3);
        // the fragment's own request, signed with another secret: the sign check answers no data
        Fragment fragment = brooches.getSupportFragmentManager().findFragmentById(R.id.erji_fragment);
        // getData is private and takes the secret used to sign its request. Passing another secret
        // makes the server's sign check answer with no data.
        Method getData = fragment.getClass().getDeclaredMethod("getData", String.class);
        getData.setAccessible(true);
        getData.invoke(fragment, "wrong_secret");
        waitUntil(() -> toast() != null);
        assertEquals("暂无数据，请刷新重试", toast());
        // A rejected first-page load clears the 3 rows shown before rather than keeping them, so
        // the count drops to 0.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static ShangPinListActivity listFor(String keyword) {
        Intent intent = new Intent().putExtra("KEYWORD", keyword);
        return Robolectric.buildActivity(ShangPinListActivity.class, intent).setup().get();
    }

    /** The product page at this pager index, once its first page has arrived. */
    private static RecyclerView list(ViewPager pager, int index) throws InterruptedException {
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // Requiring more than one child, not just a view, means the first page has been bound
        // before the list is returned.
        waitUntil(() -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.hangqing_recycler)).getChildCount() > 1);
        return page.getView().findViewById(R.id.hangqing_recycler);
    }

    private static String title(RecyclerView list, int child) {
        // child counts laid-out children, not adapter positions, so only rows currently on screen
        // can be read.
        return ((TextView) list.getChildAt(child).findViewById(R.id.shang_title)).getText().toString();
    }

    private static String detailTitle(FragmentActivity from) throws InterruptedException {
        return ((TextView) next(from).findViewById(R.id.shangpin_title)).getText().toString();
    }
}
