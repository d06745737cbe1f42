/*
 * Feeds a RecyclerView of gold quotes from a list of _AuBean entries, with an optional header
 * added through setHeaderView. getItemViewType, onCreateViewHolder and onBindViewHolder all check
 * mHeaderView. Position 0 becomes a header holder only when a header is set, and every quote row
 * then reads lists one index lower. Binding the header builds a two-page ViewPager whose prices
 * come from the third quote, and links its page changes to two indicator views. Row clicks go to
 * an OnItemClickListener that is handed to each holder when it is created.
 */
package com.mu.lexiang.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mu.lexiang.Bean.HangQingBean;
import com.mu.lexiang.R;
import com.mu.lexiang.weight.ViewPagerTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Quote list adapter. When a header view is set, position 0 shows a two-page price pager and every
 * other position shows one quote row. The item count is the list size plus one for the header.
 */
public class HangQingAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context mcontext;
    /**
     * The caller's list is kept by reference, and getItemCount calls size on it, so it must not be
     * null.
     */
    List<HangQingBean.ResultBean._AuBean> lists;
    OnItemClickListener mOnItemClickListener;
    private View mHeaderView;
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_NORMAL = 1;
    public HangQingAdapter(Context context, List<HangQingBean.ResultBean._AuBean> auBeanList){
        this.mcontext = context;
        this.lists = auBeanList;
    }

    /**
     * Calling notifyItemInserted(0) grows the count by one and moves every quote row down a
     * position.
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position, including 0, is a quote row.
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The header holder wraps the caller's view directly instead of inflating a layout.
        if(mHeaderView != null && viewType== TYPE_HEADER){
            return new HeadHolder(mHeaderView);
        }else{
            // Quote rows are inflated against parent with attachToRoot false, which leaves
            // attaching them to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hangqing, parent, false);
            // The listener is read here and fixed in the holder, so setOnItemClickListener must be
            // called before holders are created for those rows to report clicks.
            return new HangQingHolder(view,mOnItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(mHeaderView != null && getItemViewType(position) == TYPE_HEADER){
            final HeadHolder headHolder = (HeadHolder)holder;

            headHolder.viewPager.setPageTransformer(true, new ViewPagerTransformation()); //设置viewpager页面的变换动画

            // Each bind of position 0 builds new page views and a new HomePagerAdapter rather than
            // reusing the previous ones.
            List<View> hor_lists = new ArrayList<>();
            // These fallback prices are shown when lists has three or fewer entries.
            String huishou = "388";
            String jinri = "406";
            // Both prices come from the quote at index 2, and only when the list holds more than
            // three entries. huishou also needs a non-empty yespri, or it keeps its fallback.
            if(lists.size()>3) {
                jinri = lists.get(2).getLatestpri();
                if (!TextUtils.isEmpty(lists.get(2).getYespri())){
                    // A non-empty yespri must parse as a float, or Float.parseFloat throws
                    // NumberFormatException. Example: a yespri of "400" gives a huishou of
                    // "370.0", because concatenating a float into a string keeps the decimal part.
                    float huishouJiage = Float.parseFloat(lists.get(2).getYespri());
                    huishouJiage = huishouJiage - 30;
                    huishou = huishouJiage+"";
                }
            }
            // Both pages inflate the same home_pager_view layout with no parent, and the null
            // checks below let a layout that lacks the title or price view still bind.
            View jinriPage = View.inflate(mcontext,R.layout.home_pager_view,null);
            TextView jinriTitle = (TextView) jinriPage.findViewById(R.id.pager_title);
            TextView jinriPrice = (TextView) jinriPage.findViewById(R.id.pager_jiage);
            if (jinriTitle != null){
                jinriTitle.setText("今日金价");
            }
            if (jinriPrice != null){
                jinriPrice.setText(jinri+"元/克");
            }

            View huishouPage = View.inflate(mcontext,R.layout.home_pager_view,null);
            TextView huishouTitle = (TextView) huishouPage.findViewById(R.id.pager_title);
            TextView huishouPrice = (TextView) huishouPage.findViewById(R.id.pager_jiage);
            if (huishouTitle != null){
                huishouTitle.setText("回收金价");
            }
            if (huishouPrice != null){
                huishouPrice.setText(huishou+"元/克");
            }
            // huishouPage (the recycle price) is added first, so it becomes page 0 and today's price
            // becomes page 1. The index test in onPageSelected depends on this order.
            hor_lists.add(huishouPage);
            hor_lists.add(jinriPage);
            HomePagerAdapter homePagerAdapter = new HomePagerAdapter(hor_lists);
            headHolder.viewPager.setAdapter(homePagerAdapter);
            // Only onPageSelected acts: check1 is marked for index 0 and check2 for index 1.
            // Before the first page change, the indicators look as the layout defines them.
            headHolder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    if (position == 0){
                        headHolder.check1.setBackgroundResource(R.drawable.home_peger_tab_checked);
                        headHolder.check2.setBackgroundResource(R.drawable.home_peger_tab_nocheck);
                    }else{
                        headHolder.check1.setBackgroundResource(R.drawable.home_peger_tab_nocheck);
                        headHolder.check2.setBackgroundResource(R.drawable.home_peger_tab_checked);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            });

        }else{
            // With a header, position 0 is the header row, so the quote is at position - 1.
            HangQingHolder hangqingHolder = (HangQingHolder)holder;

            final HangQingBean.ResultBean._AuBean auBean = lists.get(mHeaderView == null ? position : position - 1);

            // Each field falls back to "- -" when empty or null, so a reused row never keeps text
            // from an earlier quote.
            if(!TextUtils.isEmpty(auBean.getVariety())){
                hangqingHolder.pinglei.setText(auBean.getVariety());
            }else{
                hangqingHolder.pinglei.setText("- -");
            }

            if(!TextUtils.isEmpty(auBean.getLatestpri())){
                hangqingHolder.xinjiage.setText(auBean.getLatestpri());
            }else{
                hangqingHolder.xinjiage.setText("- -");
            }

            if(!TextUtils.isEmpty(auBean.getOpenpri())){
                hangqingHolder.startjiage.setText(auBean.getOpenpri());
            }else{
                hangqingHolder.startjiage.setText("- -");
            }

            if(!TextUtils.isEmpty(auBean.getMaxpri())){
                hangqingHolder.maxjiage.setText(auBean.getMaxpri());
            }else{
                hangqingHolder.maxjiage.setText("- -");
            }

            if(!TextUtils.isEmpty(auBean.getMinpri())){
                hangqingHolder.minjiage.setText(auBean.getMinpri());
            }else{
                hangqingHolder.minjiage.setText("- -");
            }

            if(!TextUtils.isEmpty(auBean.getLimit())){
                hangqingHolder.zhangdiefu.setText(auBean.getLimit());
            }else{
                hangqingHolder.zhangdiefu.setText("- -");
            }

            if(!TextUtils.isEmpty(auBean.getYespri())){
                hangqingHolder.zuorijia.setText(auBean.getYespri());
            }else{
                hangqingHolder.zuorijia.setText("- -");
            }

            if(!TextUtils.isEmpty(auBean.getTotalvol())){
                hangqingHolder.chengjiaoliang.setText(auBean.getTotalvol());
            }else{
                hangqingHolder.chengjiaoliang.setText("- -");
            }

        }

    }

    @Override
    public int getItemCount() {
        // With a header the count is one higher. For example, 5 quotes give 6 items: position 0 is
        // the header and positions 1 to 5 map to lists indices 0 to 4.
        return mHeaderView == null ? lists.size() : lists.size() + 1;
    }

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }
    /**
     * Holds the pager and the two indicator views found in the header view; findViewById leaves a
     * field null when its id is absent.
     */
    static class HeadHolder extends RecyclerView.ViewHolder{
        ViewPager viewPager;
        View check1,check2;
        public HeadHolder(View view){
            super(view);
            viewPager = (ViewPager)view.findViewById(R.id.viewPager);
            check1 = view.findViewById(R.id.peger_check1);
            check2 = view.findViewById(R.id.peger_check2);
        }
    }
    static class HangQingHolder extends RecyclerView.ViewHolder{
        TextView pinglei,xinjiage,startjiage,maxjiage,minjiage,zhangdiefu,zuorijia,chengjiaoliang;
        public HangQingHolder(View view,final OnItemClickListener onClickListener){
            super(view);

            pinglei = (TextView)view.findViewById(R.id.pinglei);
            xinjiage = (TextView)view.findViewById(R.id.xinjiage);
            startjiage = (TextView)view.findViewById(R.id.startjiage);
            maxjiage = (TextView)view.findViewById(R.id.maxjiage);
            minjiage = (TextView)view.findViewById(R.id.minjiage);
            zhangdiefu = (TextView)view.findViewById(R.id.zhangdiefu);
            zuorijia = (TextView)view.findViewById(R.id.zuorijia);
            chengjiaoliang = (TextView)view.findViewById(R.id.chengjiaoliang);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // getAdapterPosition counts the header, so with a header set the reported
                        // position is one more than the quote's index in lists; NO_POSITION is
                        // skipped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            //获取当前点击view 在列表中的索引
                            onClickListener.onItemClicked(view, position);
                        }
                    }
                }
            });
        }
    }
    /**
     * Only holders created after this call get the listener, as onCreateViewHolder hands it over
     * at creation.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

}
