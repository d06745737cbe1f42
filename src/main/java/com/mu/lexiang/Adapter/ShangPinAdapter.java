/*
 * Drives a product list in a RecyclerView, with an optional header that holds an image banner and
 * a set of category tiles. The header is used only after setHeaderView, which shifts every product
 * to position plus one. The banner reads toplist, a separate list given through setToplist, while
 * rows read lists. Under a GridLayoutManager the header spans the full width and each product
 * takes one cell. Banner taps open ShangPinDetailActivity with the tapped product, tile taps open
 * ShangPinListActivity with a search keyword, and row taps go to the OnItemClickListener each
 * holder received at creation.
 */
package com.mu.lexiang.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.mu.lexiang.Bean.ShangPinBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.ImageUtil;
import com.mu.lexiang.View.ShangPinDetailActivity;
import com.mu.lexiang.View.ShangPinListActivity;
import com.mu.lexiang.weight.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class ShangPinAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mcontext;
    /**
     * toplist starts as an empty list so the header bind can check it before setToplist runs;
     * lists is the caller's list kept by reference.
     */
    List<ShangPinBean.DataBean> lists,toplist=new ArrayList<>();
    OnItemClickListener mOnItemClickListener;

    private View mHeaderView;
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_NORMAL = 1;
    public ShangPinAdapter(Context context, List<ShangPinBean.DataBean> shopBeanList){
        this.mcontext = context;
        this.lists = shopBeanList;
    }

    /**
     * Calling notifyItemInserted(0) grows the count by one and moves every product down a
     * position.
     */
    public void setHeaderView(View view) {
        mHeaderView = view;
        notifyItemInserted(0);
    }

    /**
     * No notify call is made, so a new toplist reaches the banner only when position 0 is next
     * bound. Call this before the header is bound.
     */
    public void setToplist(List<ShangPinBean.DataBean> list){
        this.toplist = list;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    /**
     * The span lookup is installed only if the RecyclerView already has a GridLayoutManager when
     * the adapter is attached, so the layout manager must be set first.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        //判断是否是gridManager
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes every span and each product takes one. For example, with a
                    // span count of 2 the header takes 2 spans and products sit two to a row.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(mHeaderView != null && viewType== TYPE_HEADER){
            // The header holder wraps the caller's view directly instead of inflating a layout.
            return new HeadHolder(mHeaderView);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shangpin, parent, false);
            // The listener is captured here, so setOnItemClickListener must run before product
            // holders are created.
            return new ShoppingHolder(view,mOnItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(mHeaderView != null && getItemViewType(position) == TYPE_HEADER){
            HeadHolder headHolder = (HeadHolder)holder;
            // The banner's adapter and delegate are set again on every bind of the header.
            headHolder.shoppingBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // Each banner page loads its image URL with Glide and shows the zhanwei
                    // drawable while loading and on failure; dontAnimate turns off Glide's
                    // transition.
                    Glide.with(mcontext)
                            .load(model)
                            .placeholder(R.drawable.zhanwei)
                            .error(R.drawable.zhanwei)
                            .fitCenter()
                            .dontAnimate()
                            .into(itemView);
                }
            });

            headHolder.shoppingBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                @Override
                public void onBannerItemClick(BGABanner bgaBanner, ImageView itemView, String model, int position) {
                    // The banner's images are built from toplist in the same order, so
                    // toplist.get(position) is the tapped product. It is sent under the key "DATA"
                    // as a Serializable extra.
                    Intent intent = new Intent(mcontext, ShangPinDetailActivity.class);
                    Bundle data = new Bundle();
                    data.putSerializable("DATA",toplist.get(position));
                    intent.putExtras(data);
                    mcontext.startActivity(intent);
                }
            });

            // With a null or empty toplist, this bind leaves the banner's data untouched.
            if(toplist!=null&&toplist.size()!=0){
                List<String> images = new ArrayList<>();
                List<String> tips = new ArrayList<>();
                for (ShangPinBean.DataBean toplistBean:toplist) {
                    images.add(toplistBean.getPict_url());
                    // Each image gets a single-space tip so the images and tips lists stay the
                    // same length.
                    tips.add(" ");
                }
                headHolder.shoppingBanner.setData(images,tips);
            }
            //首饰分类
            headHolder.shoppingShouzhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every category tile opens ShangPinListActivity with its own search term
                    // under the "KEYWORD" extra. The tile handlers differ only in that term.
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    intent.putExtra("KEYWORD","金手镯");
                    mcontext.startActivity(intent);
                }
            });
            headHolder.shoppingXianglian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    intent.putExtra("KEYWORD","金项链");
                    mcontext.startActivity(intent);
                }
            });
            headHolder.shoppingJiezhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    intent.putExtra("KEYWORD","金戒指");
                    mcontext.startActivity(intent);
                }
            });
            headHolder.shoppingErhuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    intent.putExtra("KEYWORD","金耳饰");
                    mcontext.startActivity(intent);
                }
            });
            headHolder.shoppingFashi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    intent.putExtra("KEYWORD","金发饰");
                    mcontext.startActivity(intent);
                }
            });
            headHolder.shoppingShoulian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    intent.putExtra("KEYWORD","金手链");
                    mcontext.startActivity(intent);
                }
            });
            headHolder.shoppingDiaozhui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    intent.putExtra("KEYWORD",  "金吊坠");
                    mcontext.startActivity(intent);
                }
            });
            headHolder.shoppingXiongzhen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    intent.putExtra("KEYWORD", "金胸针");
                    mcontext.startActivity(intent);
                }
            });

            //分类
            headHolder.shoppingGongyipin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These three tiles follow the same pattern with longer search terms.
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    intent.putExtra("KEYWORD","黄金工艺品");
                    mcontext.startActivity(intent);
                }
            });

            headHolder.shoppingChangmingsuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    intent.putExtra("KEYWORD","黄金长命锁");
                    mcontext.startActivity(intent);
                }
            });
            headHolder.shoppingWankuai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, ShangPinListActivity.class);
                    // This term holds two words separated by a space and is passed on as one
                    // keyword string.
                    intent.putExtra("KEYWORD","金碗筷 999纯金");
                    mcontext.startActivity(intent);
                }
            });



        }else{
            // Product rows use the holder created for TYPE_NORMAL, so the cast holds whenever the
            // header check above fails.
            ShoppingHolder shoppingHolder = (ShoppingHolder)holder;
            // With a header, position 0 is the header row, so the product is at position - 1.
            ShangPinBean.DataBean dataBean = lists.get(mHeaderView == null ? position : position - 1);
            // An empty title is cleared, so a reused row never shows the previous product's title.
            if(!TextUtils.isEmpty(dataBean.getTitle())){
                shoppingHolder.title.setText(dataBean.getTitle());
            }else{
                shoppingHolder.title.setText("");
            }

            // The volume is turned into text by string concatenation, both for the check and for
            // display.
            if (!TextUtils.isEmpty( dataBean.getVolume()+"")){
                shoppingHolder.num.setText(dataBean.getVolume()+"");
            }

            // An empty price is cleared and an empty picture URL shows the placeholder.
            if(!TextUtils.isEmpty(dataBean.getZk_final_price())){
                shoppingHolder.price.setText(dataBean.getZk_final_price());
            }else{
                shoppingHolder.price.setText("");
            }

            if(!TextUtils.isEmpty(dataBean.getPict_url())){
                shoppingHolder.image.setVisibility(View.VISIBLE);
                // Both branches load through ImageUtil with the same CornerTransform and zhanwei
                // drawable; the else branch passes a null URL.
                ImageUtil.setImageUrlCorner(mcontext, dataBean.getPict_url(), R.drawable.zhanwei,shoppingHolder.image,new CornerTransform(mcontext, 8));
            }else{
                ImageUtil.setImageUrlCorner(mcontext, null, R.drawable.zhanwei,shoppingHolder.image,new CornerTransform(mcontext, 8));
            }
        }
    }

    @Override
    public int getItemCount() {
        // With a header the count is one higher. For example, 10 products give 11 items: position
        // 0 is the header and positions 1 to 10 map to lists indices 0 to 9.
        return mHeaderView == null ? lists.size() : lists.size() + 1;
    }

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    /**
     * Looks up the banner and eleven category tiles in the header view; findViewById leaves a
     * field null when its id is absent.
     */
    static class HeadHolder extends RecyclerView.ViewHolder{
        LinearLayout shoppingShouzhuo,shoppingXianglian,shoppingJiezhi,shoppingErhuan,shoppingFashi,shoppingShoulian,shoppingDiaozhui,shoppingXiongzhen,shoppingGongyipin,shoppingChangmingsuo,shoppingWankuai;
        BGABanner shoppingBanner;
        public HeadHolder(View view){
            super(view);
            shoppingShouzhuo = (LinearLayout)view.findViewById(R.id.shopping_shouzhuo);
            shoppingXianglian = (LinearLayout)view.findViewById(R.id.shopping_xianglian);
            shoppingJiezhi = (LinearLayout)view.findViewById(R.id.shopping_jiezhi);
            shoppingErhuan = (LinearLayout)view.findViewById(R.id.shopping_erhuan);
            shoppingBanner = (BGABanner)view.findViewById(R.id.shopping_banner);
            shoppingFashi = (LinearLayout)view.findViewById(R.id.shopping_fashi);
            shoppingShoulian = (LinearLayout)view.findViewById(R.id.shopping_shoulian);
            shoppingDiaozhui = (LinearLayout)view.findViewById(R.id.shopping_diaozhui);
            shoppingXiongzhen = (LinearLayout)view.findViewById(R.id.shopping_xiongzhen);
            shoppingGongyipin = (LinearLayout)view.findViewById(R.id.shopping_gongyi);
            shoppingChangmingsuo = (LinearLayout)view.findViewById(R.id.shopping_changmingsuo);
            shoppingWankuai = (LinearLayout)view.findViewById(R.id.shopping_wan);

        }

    }

    static class ShoppingHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView price,num,title;
        public ShoppingHolder(View view,final OnItemClickListener onClickListener){
            super(view);
            image = (ImageView)view.findViewById(R.id.shang_iv);
            price = (TextView)view.findViewById(R.id.shang_price);
            num = (TextView)view.findViewById(R.id.shang_num);
            title = (TextView)view.findViewById(R.id.shang_title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // getAdapterPosition counts the header, so with a header set the reported
                        // position is one more than the product's index in lists; NO_POSITION is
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
     * Only product holders created after this call receive the listener.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }
}
