/*
 * Drives GongYiActivity and GongYiVedioActivity in Robolectric, with the replies to their
 * background requests coming from StubServer and awaited through AppTestBase.waitUntil. The
 * private helpers open the screen, find a page's list once it has rows, bind one comment row, and
 * type and send a comment. The tests combine these helpers to check the page buttons against
 * swipes, an article tap into its detail, ten-at-a-time video paging into the player, and the
 * comment box's empty, logged-out and named cases. The comment tests start the player directly
 * with VIDEO and TITLE extras instead of going through the list.
 */
package com.mu.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.R.id;
import com.mu.lexiang.Utils.SharedPreferencesHelper;
import com.mu.lexiang.View.GongYiActivity;
import com.mu.lexiang.View.GongYiVedioActivity;
import com.mu.lexiang.View.GongYiWenZhangActivity;
import com.mu.lexiang.View.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import cn.jzvd.JzvdStd;

/**
 * 黄金工艺 from the home header's entry: article and video pages, the player and comments.
 */
public class GongYiTest extends AppTestBase {

    /**
     * Builds the activity through create, start and resume with no extras, and each call gives a
     * new activity instance.
     */
    private GongYiActivity open() {
        // the home header's entry opens it with a plain intent
        return Robolectric.buildActivity(GongYiActivity.class).setup().get();
    }

    /**
     * Takes the page view from the pager's child at this index, so that page must already be a
     * laid-out child; for page 1 the caller clicks the 视频 button first.
     */
    private static RecyclerView list(Activity a, int page) throws InterruptedException {
        ViewPager pager = a.findViewById(R.id.viewpager);
        RecyclerView rv = pager.getChildAt(page).findViewById(R.id.recyclerView);
        // At least one child view means the first load has bound rows; if the request never
        // answers, waitUntil fails after 20 s.
        waitUntil(() -> rv.getChildCount() > 0);
        return rv;
    }

    @Test
    public void buttonsAndPagesStayInStep() throws Exception {
        GongYiActivity a = open();
        ViewPager pager = a.findViewById(R.id.viewpager);
        RadioGroup group = a.findViewById(R.id.gongyi_radiogroup);
        // Clicking the 视频 button must move the pager to item 1, and setting item 0 must check 文章,
        // so the button and page binding holds in both directions.
        a.findViewById(R.id.shipin).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(R.id.wenzhang, group.getCheckedRadioButtonId());
    }

    @Test
    public void articleTapShowsTheArticle() throws Exception {
        GongYiActivity a = open();
        RecyclerView rv = list(a, 0);
        // The first article page holds ten rows, a count read from the adapter rather than from
        // the views that are laid out.
        assertEquals(10, rv.getAdapter().getItemCount());
        // The title is read from the bound row before the tap so that the detail screen can be
        // compared with what the list showed.
        String title = ((TextView) rv.getChildAt(0).findViewById(R.id.wenzhang_title)).getText().toString();
        rv.getChildAt(0).performClick();
        GongYiWenZhangActivity d = next(a);
        assertEquals(title, ((TextView) d.findViewById(R.id.yaowen_title)).getText().toString());
        assertEquals("来源：黄金工艺小课堂", ((TextView) d.findViewById(R.id.yaowen_source)).getText().toString());
        // 1614651300 s is 2021-03-02 02:15 UTC (03-01 in zones west of UTC-2)
        assertTrue(((TextView) d.findViewById(R.id.yaowen_time)).getText().toString().matches("2021-03-0[12]"));
        WebView body = d.findViewById(R.id.yaowen_content);
        // The article body reaches the WebView through loadDataWithBaseURL, so the check reads the
        // data Robolectric recorded for that call rather than a loaded URL.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("花丝是把金料"));
    }

    @Test
    public void videosPageByTenThenPlayerAndComments() throws Exception {
        GongYiActivity a = open();
        a.findViewById(R.id.shipin).performClick();
        RecyclerView rv = list(a, 1);
        SmartRefreshLayout refresh = ((ViewPager) a.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.refreshLayout);
        assertEquals(10, rv.getAdapter().getItemCount());
        // autoLoadMore returns false while the layout is busy, so the loop retries until a
        // load-more starts; the second page then brings the count from 10 to 18, and a third pull
        // finds nothing and shows the toast.
        waitUntil(() -> refresh.autoLoadMore());
        waitUntil(() -> rv.getAdapter().getItemCount() == 18);
        waitUntil(() -> refresh.autoLoadMore());
        waitUntil(() -> "没有更多视频了".equals(toast()));
        // The title is read from the second row's view before the tap and is then compared with
        // the title the player's data source receives.
        String title = ((TextView) rv.getChildAt(1).findViewById(R.id.video_title)).getText().toString();
        rv.getChildAt(1).performClick();
        GongYiVedioActivity v = next(a);
        JzvdStd player = v.findViewById(R.id.jz_video);
        assertEquals("https://vd3.bdstatic.com/mda-jhbqkg54k49u0uxx/sc/mda-jhbqkg54k49u0uxx.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals(title, player.jzDataSource.title);
        // Glide keeps its request on the poster view under its custom view target tag, and the
        // test reads that request's private model field by reflection to get the address Glide was
        // asked to load.
        Object request = player.posterImageView.getTag(id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("https://vdposter.bdstatic.com/26eaccd685fb40d42ff174ee38c732e7.jpeg", model.get(request));
        RecyclerView pl = v.findViewById(R.id.pinglun_list);
        // The comment texts go into a set, so the check counts distinct texts: five rows with five
        // different texts pass, and repeated texts would lower the count.
        Set<String> comments = new HashSet<>();
        for (int i = 0; i < pl.getAdapter().getItemCount(); i++) {
            comments.add(row(pl, i, R.id.pinglun_content));
        }
        assertEquals(5, comments.size());
    }

    /** Text of the view with this id in row i, as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView rv, int i, int viewId) {
        // Binds a fresh holder of view type 0 instead of reading laid-out children, so any
        // position can be read whether or not it is on screen; this assumes each row uses type 0
        // and has a TextView with this id.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.onBindViewHolder(holder, i);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    private static GongYiVedioActivity player() {
        // Starts the player directly with a VIDEO and a TITLE extra, skipping the list, and each
        // call builds a new activity.
        Intent i = new Intent().putExtra("VIDEO", "http://x/v.mp4").putExtra("TITLE", "t");
        return Robolectric.buildActivity(GongYiVedioActivity.class, i).setup().get();
    }

    /** Types the text, taps send and gives the name on the last comment. */
    private static String send(GongYiVedioActivity v, String text) {
        ((TextView) v.findViewById(R.id.pinglun_et)).setText(text);
        // The last adapter position is read after the click, so it names the comment just added
        // when the send goes through; when the send is refused, it names whatever comment was last
        // before.
        v.findViewById(R.id.pinglun_bt).performClick();
        RecyclerView pl = v.findViewById(R.id.pinglun_list);
        return row(pl, pl.getAdapter().getItemCount() - 1, R.id.pinglun_name);
    }

    @Test
    public void sendingAComment() throws Exception {
        GongYiVedioActivity v = player();
        // An empty text is refused with a toast, and the name that send returns is ignored here.
        send(v, "");
        assertEquals("请输入评论内容", toast());
        // logged out: login first, then the name is read again
        send(v, "学到了");
        // While logged out, send starts LoginActivity for a result with request code 1004 instead
        // of adding a comment.
        ShadowActivity.IntentForResult login = shadowOf(v).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1004, login.requestCode);
        // The login is faked by setting the flag and the saved USERNAME before RESULT_OK is
        // delivered, so the activity finds a logged-in user when it handles the result.
        MyApplication.islogin = true;
        SharedPreferencesHelper.putString(v, "USERNAME", "13800000000");
        shadowOf(v).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals("13800000000", send(v, "学到了"));
        // After the login, the send adds a sixth row, the five loaded comments plus this one, and
        // that row's name is the USERNAME value.
        assertEquals(6, ((RecyclerView) v.findViewById(R.id.pinglun_list)).getAdapter().getItemCount());
        // a saved display name wins over the login name
        SharedPreferencesHelper.putString(v, "NAME", "小金");
        // A new player is built so the name is read from preferences again, and with NAME saved
        // the new row shows that value instead of USERNAME.
        assertEquals("小金", send(player(), "真好"));
    }
}
