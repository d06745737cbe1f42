/*
 * Binds news entries to RecyclerView rows, each with a title, a date and up to three thumbnails in
 * fixed slots. The list is kept by reference and read at each count and bind. onCreateViewHolder
 * inflates a row and hands the new ViewHolder the listener set at that moment. onBindViewHolder
 * rewrites the text and the visibility of each slot for every position it binds, because holders
 * are reused across items.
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

import com.mu.lexiang.Bean.XinWenBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.ImageUtil;
import com.mu.lexiang.weight.CornerTransform;

import java.util.List;

public class XinWenAdapter extends RecyclerView.Adapter<XinWenAdapter.ViewHolder> {

    /**
     * Passed to ImageUtil and CornerTransform when thumbnails load; inflation uses the parent's
     * context.
     */
    Context mcontext;
    List<XinWenBean.ResultBean.DataBean> lists;

    public XinWenAdapter(Context context, List<XinWenBean.ResultBean.DataBean> lists) {
        mcontext = context;

        this.lists = lists;
    }

    @Override
    public XinWenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xinwen, parent, false);
        // Holders keep the listener they receive here, so a listener set later does not reach rows
        // already created.
        return new XinWenAdapter.ViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(XinWenAdapter.ViewHolder holder, int position) {
        XinWenBean.ResultBean.DataBean bean = lists.get(position);

        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.title.setText(bean.getTitle());
        } else {
            holder.title.setText("");
        }
        // The date string is shown exactly as the bean holds it, with no formatting; an empty or
        // null date clears the field.
        if (!TextUtils.isEmpty(bean.getDate())) {
            holder.time.setText(bean.getDate());
        } else {
            holder.time.setText("");
        }


        // Each thumbnail URL maps to one fixed ImageView and is checked on its own, so an item
        // with only the first and second URLs shows image1 and image2 and hides image3. INVISIBLE
        // rather than GONE keeps the empty slot's space, so the other thumbnails do not shift.
        if (!TextUtils.isEmpty(bean.getThumbnail_pic_s())) {
            // VISIBLE is set again on every bind because a recycled holder may still be hidden
            // from an earlier item that lacked this URL.
            holder.image1.setVisibility(View.VISIBLE);
            ImageUtil.setImageUrlCorner(mcontext, bean.getThumbnail_pic_s(), R.drawable.zhanwei, holder.image1, new CornerTransform(mcontext, 8));
        } else {
            // Nothing is loaded into a hidden slot, so it may still hold an earlier picture; that
            // picture stays out of sight until a later bind sets VISIBLE and loads a new URL.
            holder.image1.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getThumbnail_pic_s02())) {
            holder.image2.setVisibility(View.VISIBLE);
            ImageUtil.setImageUrlCorner(mcontext, bean.getThumbnail_pic_s02(), R.drawable.zhanwei, holder.image2, new CornerTransform(mcontext, 8));
        } else {
            holder.image2.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getThumbnail_pic_s03())) {
            holder.image3.setVisibility(View.VISIBLE);
            ImageUtil.setImageUrlCorner(mcontext, bean.getThumbnail_pic_s03(), R.drawable.zhanwei, holder.image3, new CornerTransform(mcontext, 8));
        } else {
            holder.image3.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // Reads the held list directly, so the count follows whatever the caller has put in it.
        return lists.size();
    }


    OnItemClickListener mOnItemClickListener;


    /**
     * Takes effect only for holders that onCreateViewHolder creates after this call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image1;
        ImageView image2;
        ImageView image3;
        TextView title;
        TextView time;


        public ViewHolder(View itemView, final XinWenAdapter.OnItemClickListener onClickListener) {
            super(itemView);
            image1 = (ImageView) itemView.findViewById(R.id.xinwen_image1);
            image2 = (ImageView) itemView.findViewById(R.id.xinwen_image2);
            image3 = (ImageView) itemView.findViewById(R.id.xinwen_image3);
            title = (TextView) itemView.findViewById(R.id.xinwen_title);
            time = (TextView) itemView.findViewById(R.id.xinwen_time);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // The position is read when the tap happens, because this holder may since
                        // have been rebound; taps while it is NO_POSITION are ignored.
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
