package com.mu.lexiang.View;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mu.lexiang.Adapter.ViewPagerFragmentAdapter;
import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.R;
import com.mu.lexiang.View.Fragment.MeFragment;
import com.mu.lexiang.View.Fragment.ShangPinAllFragment;
import com.mu.lexiang.View.Fragment.TongzhiFragment;
import com.mu.lexiang.View.Fragment.ZiXunFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: four pages in a ViewPager and a bottom RadioGroup kept in step with it. A checked
 * tab shows its page, and a swiped page checks its tab.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ViewPager viewpager;
    RadioGroup mainRadiogroup;

    ViewPagerFragmentAdapter adapter;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initUI(Bundle savedInstanceState) {
        initFragmentList();
        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setOnPageChangeListener(this);
        viewpager.setAdapter(adapter);
        // Page indexes follow the add order in initFragmentList.
        mainRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.main_shouye:
                        viewpager.setCurrentItem(0, true);
                        break;
                    case R.id.main_zixun:
                        viewpager.setCurrentItem(1, true);
                        break;
                    case R.id.main_shangpin:
                        viewpager.setCurrentItem(2, true);
                        break;
                    case R.id.main_me:
                        viewpager.setCurrentItem(3, true);
                        break;
                }
            }
        });
    }

    public void initFragmentList() {
        ShangPinAllFragment shangPinAllFragment = new ShangPinAllFragment();
        // ShangPinAllFragment reads TYPE from its arguments; 0 opens its first page.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 0);
        shangPinAllFragment.setArguments(bundle);
        fragments.add(new TongzhiFragment());//首页
        fragments.add(new ZiXunFragment());//资讯
        fragments.add(shangPinAllFragment);//商品
        fragments.add(new MeFragment());//我的
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                mainRadiogroup.check(R.id.main_shouye);
                break;
            case 1:
                mainRadiogroup.check(R.id.main_zixun);
                break;
            case 2:
                mainRadiogroup.check(R.id.main_shangpin);
                break;
            case 3:
                mainRadiogroup.check(R.id.main_me);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
