/*
 * Hosts four product pages in a ViewPager and keeps a row of four radio buttons in step with it.
 * initView builds the page list, attaches the adapter, maps each button click to a page, and opens
 * the page chosen by the "TYPE" argument. onPageSelected checks the matching button when the page
 * changes, for example on a swipe. Both mappings depend on the index order set by
 * initFragmentList.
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

public class ShangPinAllFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    RadioButton jiezi;
    RadioButton shouzhuo;
    RadioButton xianglian;
    RadioButton erhuan;
    RadioGroup shangpinRadiogroup;
    ViewPager viewpager;
    LinearLayout refreshLayout;

    List<Fragment> fragments = new ArrayList<>();
    ViewPagerFragmentAdapter adapter;
    private int type;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shangpin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Refills the fragments field, so the list holds exactly four pages on every call.
        initFragmentList();
        // getArguments must return a bundle here. A missing TYPE reads as 0. A value outside 0 to
        // 3 matches no case below, which leaves the pager on its first page and no button checked
        // by this code.
        type = getArguments().getInt("TYPE");
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments);
        // With four pages, a limit of 4 keeps every page alive once it is created, so switching
        // pages does not rebuild them.
        viewpager.setOffscreenPageLimit(4);
        // Registered before the switch below, so a setCurrentItem that changes the page also
        // reaches onPageSelected.
        viewpager.setOnPageChangeListener(this);
        viewpager.setAdapter(adapter);
        // Button-to-page mapping follows the list order from initFragmentList: shouzhuo 0,
        // xianglian 1, jiezi 2, erhuan 3.
        jiezi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(2, true);
            }
        });
        shouzhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(0, true);
            }
        });
        xianglian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1, true);
            }
        });
        erhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(3, true);
            }
        });
        // Example: TYPE 2 checks jiezi and scrolls to index 2, which is the ShangPinFragment page
        // built with arguments.
        switch (type) {
            case 0:
                shangpinRadiogroup.check(R.id.shouzhuo);
                viewpager.setCurrentItem(0, true);
                break;
            case 1:
                shangpinRadiogroup.check(R.id.xianglian);
                viewpager.setCurrentItem(1, true);
                break;
            case 2:
                shangpinRadiogroup.check(R.id.jiezi);
                viewpager.setCurrentItem(2, true);
                break;
            case 3:
                shangpinRadiogroup.check(R.id.erhuan);
                viewpager.setCurrentItem(3, true);
                break;
        }
    }

    /**
     * Only the page at index 2 gets an arguments bundle; the other three fragments are created
     * without one.
     */
    public void initFragmentList() {
        fragments.clear();
        ShangPinFragment jieziFragment = new ShangPinFragment();
        // ShangPinFragment reads its keyword from the "KEYWORD" argument: the 戒指 page.
        Bundle bundle = new Bundle();
        bundle.putString("KEYWORD", "金戒指");
        jieziFragment.setArguments(bundle);
        ShangPinFragment2 shouzhuoFragment = new ShangPinFragment2();
        ShangPinFragment3 xianglianFragment = new ShangPinFragment3();
        ShangPinFragment4 erhuanFragment= new ShangPinFragment4();

        fragments.add(shouzhuoFragment);
        fragments.add(xianglianFragment);
        fragments.add(jieziFragment);
        fragments.add(erhuanFragment);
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
        switch (position) {
            case 0:
                shangpinRadiogroup.check(R.id.shouzhuo);
                break;
            case 1:
                shangpinRadiogroup.check(R.id.xianglian);
                break;
            case 2:
                shangpinRadiogroup.check(R.id.jiezi);
                break;
            case 3:
                shangpinRadiogroup.check(R.id.erhuan);

                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
