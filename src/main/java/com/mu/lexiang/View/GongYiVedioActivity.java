/*
 * Plays a craft video taken from the "VIDEO", "TITLE" and "IMAGE" extras in a JzvdStd player.
 * Below it runs a comment list seeded with five distinct random picks from eighteen fixed entries.
 * A new comment is added only to the in-memory list, under the saved display name or else the
 * username. Without a login, the button opens LoginActivity for request 1004, and onActivityResult
 * then re-reads the name. onPause releases all videos, and onBackPressed lets the player take the
 * back press first.
 */
package com.mu.lexiang.View;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.mu.lexiang.Adapter.PingLunAdapter;
import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.Base.PingLunBean;
import com.mu.lexiang.MyApplication;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.ImageUtil;
import com.mu.lexiang.Utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GongYiVedioActivity extends BaseActivity {
    JzvdStd jzVideo;
    RecyclerView pinglunList;
    EditText pinglunEt;
    TextView pinglunBt;
    ImageView topBack;
    TextView topTitle;
    private String urls;
    private String titles;
    private String imageurls;
    /**
     * Author shown on new comments: "NAME" when non-empty, otherwise "USERNAME", which may itself
     * be empty.
     */
    private String usernames;
    /**
     * lists is the list the adapter displays. alllists is the pool of all fixed comments. listnum
     * records pool indexes already drawn, so no comment appears twice.
     */
    List<PingLunBean> lists;
    List<PingLunBean> alllists;
    PingLunAdapter adapter;
    List<Integer> listnum = new ArrayList<>();

    @Override
    public void initUI(Bundle savedInstanceState) {
        urls = getIntent().getStringExtra("VIDEO");
        titles = getIntent().getStringExtra("TITLE");
        imageurls = getIntent().getStringExtra("IMAGE");
        String name = SharedPreferencesHelper.getString(this,"NAME","");
        String username = SharedPreferencesHelper.getString(this,"USERNAME","");
        if (!TextUtils.isEmpty(name)){
            usernames = name;
        }else {
            usernames = username;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        pinglunList.setLayoutManager(linearLayoutManager);
        // Both lists must exist before getPingData fills them. The adapter gets the same lists
        // object, which is why later adds followed by notifyDataSetChanged show up on screen.
        lists = new ArrayList<>();
        alllists = new ArrayList<>();
        getPingData();
        adapter = new PingLunAdapter(this, lists);
        pinglunList.setAdapter(adapter);

        jzVideo.setUp(urls
                , titles);
        // The poster image shows the "IMAGE" URL with rounded corners, with the zhanwei drawable
        // as the placeholder.
        ImageUtil.setImageUrlCorner(this,imageurls,R.drawable.zhanwei,jzVideo.posterImageView,null);
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pinglunBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is checked before login state, so an empty post never opens the login
                // screen. In the login branch the typed text stays in the field, and the user must
                // tap again after returning.
                String pingluns = pinglunEt.getText()+"";
                if (TextUtils.isEmpty(pingluns)){
                    Toast.makeText(GongYiVedioActivity.this,"请输入评论内容",Toast.LENGTH_SHORT).show();
                }else if(!MyApplication.islogin){
                    Intent intent = new Intent(GongYiVedioActivity.this,LoginActivity.class);
                    startActivityForResult(intent,1004);
                }
                else {
                    // The comment exists only in lists and is gone when the activity closes.
                    // Clearing the input after the refresh readies it for the next comment.
                    lists.add(new PingLunBean(usernames,pingluns,null));
                    adapter.notifyDataSetChanged();
                    pinglunEt.setText("");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled logins leave usernames unchanged.
        if (resultCode == RESULT_OK && requestCode == 1004){
            String name = SharedPreferencesHelper.getString(this,"NAME","");
            String username = SharedPreferencesHelper.getString(this,"USERNAME","");
            if (!TextUtils.isEmpty(name)){
                usernames = name;
            }else {
                usernames = username;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Any value other than landscape is treated as portrait.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {      //横屏
            Toast.makeText(this, "当前屏幕为横屏", Toast.LENGTH_SHORT).show();
        } else {      //竖屏
            Toast.makeText(this, "当前屏幕为竖屏", Toast.LENGTH_SHORT).show();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gongyi_vedio;
    }

    /**
     * Builds the eighteen-entry pool in order, then draws five distinct entries from it into
     * lists.
     */
    private void getPingData() {
        PingLunBean pingLunBean = new PingLunBean("爱金豆","真神奇",null);
        PingLunBean pingLunBean1 = new PingLunBean("吾爱金银","原来是这样",null);
        PingLunBean pingLunBean2 = new PingLunBean("盛世小能手","恩恩，学到了",null);
        PingLunBean pingLunBean3 = new PingLunBean("偏爱","简单易懂",null);
        PingLunBean pingLunBean4 = new PingLunBean("不想成功","我的天",null);
        PingLunBean pingLunBean5 = new PingLunBean("真实的帅","早知道就好了",null);
        PingLunBean pingLunBean6 = new PingLunBean("小豆豆","一直没有发现",null);
        PingLunBean pingLunBean7 = new PingLunBean("木马人","真有意思",null);
        PingLunBean pingLunBean8 = new PingLunBean("米米发","不错不错！",null);
        PingLunBean pingLunBean9 = new PingLunBean("老阿姨","可以啊，受教了",null);
        PingLunBean pingLunBean10 = new PingLunBean("姐姐","真好，非常喜欢",null);
        PingLunBean pingLunBean11 = new PingLunBean("小帅锅","真实好用的软件",null);
        PingLunBean pingLunBean12 = new PingLunBean("大拌饭","竟让可以这样",null);
        PingLunBean pingLunBean13 = new PingLunBean("肉夹馍","看不透",null);
        PingLunBean pingLunBean14 = new PingLunBean("中景","说了半天也没有说是怎么个做法呀",null);
        PingLunBean pingLunBean15 = new PingLunBean("河马","我也想做，怎么联系呢",null);
        PingLunBean pingLunBean16 = new PingLunBean("斑点","我想要有吗",null);
        PingLunBean pingLunBean17 = new PingLunBean("转转圈","感觉不像啊，是不是假的呀",null);
        alllists.add(pingLunBean);
        alllists.add(pingLunBean1);
        alllists.add(pingLunBean2);
        alllists.add(pingLunBean3);
        alllists.add(pingLunBean4);
        alllists.add(pingLunBean5);
        alllists.add(pingLunBean6);
        alllists.add(pingLunBean7);
        alllists.add(pingLunBean8);
        alllists.add(pingLunBean9);
        alllists.add(pingLunBean10);
        alllists.add(pingLunBean11);
        alllists.add(pingLunBean12);
        alllists.add(pingLunBean13);
        alllists.add(pingLunBean14);
        alllists.add(pingLunBean15);
        alllists.add(pingLunBean16);
        alllists.add(pingLunBean17);
        // Emptying listnum makes the draw start with no index taken. The loop's end condition
        // counts lists, which is empty here because initUI has just created it.
        listnum.clear();
        // pick 5 distinct random comments
        do {
            // nextInt(18) gives 0 to 17, one value per pool entry. A repeat is simply drawn again.
            // For example, draws 3, 7, 3, 12, 0, 5 skip the second 3 and stop with five comments.
            int index = new Random().nextInt(18);
            if (!listnum.contains(index)){
                listnum.add(index);
                lists.add(alllists.get(index));
            }
        }while (lists.size() < 5);

    }

    @Override
    public void onBackPressed() {
        // When the player handles the press itself, for example by leaving full screen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback and frees the player when the screen
        // leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding has to follow super.onCreate so that the layout's views exist to be found.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
