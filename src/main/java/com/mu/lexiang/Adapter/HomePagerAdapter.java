/*
 * Pages a ViewPager through a fixed list of ready-made views, adding each view to the container
 * when it is shown and removing it when it is destroyed.
 */
package com.mu.lexiang.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HomePagerAdapter extends PagerAdapter {
    private List<View> datas;
    /**
     * 初始化适配器
     */
    public HomePagerAdapter(List<View> pagers)
    {
        this.datas = pagers;
    }
    /**
     * 获取当前页面的数量
     */
    @Override
    public int getCount()
    {
        return datas.size();
    }
    /**
     * 判断页面视图是否与对象对应
     */
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // instantiateItem returns the page view itself as its key object, so an identity
        // comparison is enough here.
        return view == object;
    }
    /**
     * 实例化position指定的界面
     * 类似于getView()方法
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        //获取position位置的界面对象
        View view = datas.get(position);
        //将当前界面加入到ViewGroup容器中
        container.addView(view);
        return view;
    }
    /**
     * 销毁position指定的界面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The view is looked up by position in the same list, so the list must not change while
        // the pager shows it.
        container.removeView(datas.get(position));
    }
}
