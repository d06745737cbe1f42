/*
 * Binds article beans to RecyclerView rows and reports row taps through a single listener. The
 * adapter holds the caller's list by reference, and every count and bind reads that live list.
 * onCreateViewHolder inflates a row and gives the new ViewHolder whichever listener is set at that
 * moment. The ViewHolder looks up its four views once and attaches the tap handler.
 * onBindViewHolder then rewrites every field for the position it is given.
 */
package com.mu.lexiang.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mu.lexiang.Base.GongYiWenZhangBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.DateUtils;
import com.mu.lexiang.Utils.ImageUtil;
import com.mu.lexiang.weight.CornerTransform;

import java.util.List;

/**
 * Shows each GongYiWenZhangBean as an item_wenzhang row with title, source, formatted time and a
 * rounded image. An empty value clears its field, and an empty image URL shows the placeholder.
 */
public class WenZhangAdapter extends RecyclerView.Adapter<WenZhangAdapter.ViewHolder> {

    /**
     * Needed only by ImageUtil and CornerTransform; the row layout is inflated with the parent's
     * own context.
     */
    Context mcontext;
    List<GongYiWenZhangBean> lists;

    public WenZhangAdapter(Context context, List<GongYiWenZhangBean> lists) {
        mcontext = context;

        this.lists = lists;
    }

    @Override
    public WenZhangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wenzhang, parent, false);
        // The listener is copied into the holder here, so setOnItemClickListener must run before
        // rows are created for taps on those rows to reach it.
        return new WenZhangAdapter.ViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(WenZhangAdapter.ViewHolder holder, int position) {
        GongYiWenZhangBean bean = lists.get(position);

        // Each field is written on both branches because a reused holder would otherwise keep the
        // text of whatever item it showed last.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.title.setText(bean.getTitle());
        } else {
            holder.title.setText("");
        }
        if (!TextUtils.isEmpty(bean.getSource())) {
            holder.source.setText(bean.getSource());
        } else {
            holder.source.setText("");
        }
        // DateUtils.gettimes gets the raw time string only when it is non-empty; a null or empty
        // time skips the call and clears the field.
        if (!TextUtils.isEmpty(bean.getTime())) {
            holder.time.setText(DateUtils.gettimes(bean.getTime()));
        } else {
            holder.time.setText("");
        }

        if (!TextUtils.isEmpty(bean.getImageurl())) {
            ImageUtil.setImageUrlCorner(mcontext, bean.getImageurl(), R.drawable.zhanwei, holder.image, new CornerTransform(mcontext, 8));
        } else {
            // Passing null still runs the loader, so the image view is reset for this item instead
            // of showing the previous item's picture.
            ImageUtil.setImageUrlCorner(mcontext, null, R.drawable.zhanwei, holder.image, new CornerTransform(mcontext, 8));
        }


    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    OnItemClickListener mOnItemClickListener;


    /**
     * Only holders created after this call receive the new listener, since onCreateViewHolder
     * hands the field to each holder once.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView source;
        ImageView image;
        TextView title;
        TextView time;


        public ViewHolder(View itemView, final WenZhangAdapter.OnItemClickListener onClickListener) {
            super(itemView);
            source = (TextView) itemView.findViewById(R.id.wenzhang_source);
            image = (ImageView) itemView.findViewById(R.id.wenzhang_iv);
            title = (TextView) itemView.findViewById(R.id.wenzhang_title);
            time = (TextView) itemView.findViewById(R.id.wenzhang_time);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // getAdapterPosition is taken when the tap happens, so it matches the item
                        // currently bound; a tap is dropped while the position is NO_POSITION.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            onClickListener.onItemClicked(view, position);
                        }
                    }
                }
            });

        }
    }

}
