/*
 * Hosts two child pages in a ViewPager, with a radio group acting as tabs. initView fills the page
 * list, attaches the adapter and page listener, and links each button to its page. onPageSelected
 * works the other way, checking the button for whichever page a swipe lands on, so the tabs and
 * the pager stay in step.
 */
package com.mu.lexiang.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.mu.lexiang.Adapter.ViewPagerFragmentAdapter;
import com.mu.lexiang.Base.BaseFragment;
import com.mu.lexiang.R;

import java.util.ArrayList;
import java.util.List;

public class GongYiFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    RadioButton wenzhang;
    RadioButton shipin;
    RadioGroup gongyiRadiogroup;
    ViewPager viewpager;
    LinearLayout refreshLayout;
    ViewPagerFragmentAdapter adapter;
    /**
     * Pages in pager order; initFragmentList fills it before the adapter receives it.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gongyi;
    }

    private void initView() {
        initFragmentList();
        adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments);
        // A limit of 3 exceeds the two pages, so neither page is torn down while the other is
        // shown.
        viewpager.setOffscreenPageLimit(3);
        // Registered so that onPageSelected sees swipes and updates the radio group.
        viewpager.setOnPageChangeListener(this);
        viewpager.setAdapter(adapter);
        wenzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page indexes follow the add order in initFragmentList: 0 is articles and 1 is
                // video.
                viewpager.setCurrentItem(0, true);
            }
        });
        shipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1, true);

            }
        });

    }

    public void initFragmentList() {
        // A rebuilt view starts the list again, so it holds the two pages once.
        fragments.clear();
        Fragment wenzhangFragment = new GongWenZhangFragment();//文章
        Fragment shipinFragment = new GongYiVideoFragment();//视频
        fragments.add(wenzhangFragment);
        fragments.add(shipinFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the five bound view references once the view is gone.
        ButterKnife.unbind(this);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist; any other value leaves the checked button unchanged.
        switch (position) {
            case 0:
               gongyiRadiogroup.check(R.id.wenzhang);
                break;
            case 1:
               gongyiRadiogroup.check(R.id.shipin);
                break;

        }
    }
}
