/*
 * Shows two news pages in a ViewPager, with a pair of radio buttons acting as tabs, and keeps the
 * tabs and pages in step in both directions. onCreateView inflates the layout named by getLayoutId
 * through the base class, binds the widgets and only then calls initView, because initView uses
 * the bound fields. The page list fixes the order: index 0 is YaoWenFragment and index 1 is
 * FirstFragment. Tapping a button moves the pager to its page, and a page change checks the
 * matching button.
 */
package com.mu.lexiang.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.mu.lexiang.Adapter.ViewPagerFragmentAdapter;
import com.mu.lexiang.Base.BaseFragment;
import com.mu.lexiang.R;

import java.util.ArrayList;
import java.util.List;

public class ZiXunFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    // Views are bound by ZiXunFragment$$ViewBinder
    RadioButton yaowen;
    RadioButton toutiao;
    RadioGroup zixunRadiogroup;
    ViewPager viewpager;
    LinearLayout refreshLayout;
    ViewPagerFragmentAdapter adapter;
    List<Fragment>fragments=new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }
    private void initView(){
        initFragmentList();
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        adapter=new ViewPagerFragmentAdapter(getChildFragmentManager(),fragments);
        // There are only two pages, so a limit of 3 keeps both page fragments alive instead of
        // destroying the one that is off screen.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setOnPageChangeListener(this);
        viewpager.setAdapter(adapter);
        yaowen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index follows the order set in initFragmentList, so 0 shows YaoWenFragment
                // and 1 shows FirstFragment.
                viewpager.setCurrentItem(0,true);
            }
        });
        toutiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(1,true);
            }
        });
    }
    public void initFragmentList(){
        // A rebuilt view starts the list again, so it holds the two pages once.
        fragments.clear();
        YaoWenFragment yaoWenFragment=new YaoWenFragment();
        FirstFragment firstFragment=new FirstFragment();
        fragments.add(yaoWenFragment);
        fragments.add(firstFragment);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 match no case and leave the group unchanged. check only
        // changes the selection, so it doesn't trigger the buttons' click listeners and can't move
        // the pager back in a loop.
        switch (position){
            case 0:zixunRadiogroup.check(R.id.yaowen);break;
            case 1:zixunRadiogroup.check(R.id.toutiao);break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zixun;
    }
}
