/*
 * Binds video beans to RecyclerView rows and forwards row taps to one listener. The constructor
 * keeps the caller's list by reference, so getItemCount and onBindViewHolder read the list as it
 * stands at each call. onCreateViewHolder inflates a row and passes the listener that is set at
 * that moment to the new ViewHolder, which wires the tap. onBindViewHolder then fills that holder
 * every time RecyclerView shows or reuses it for a position.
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

import com.mu.lexiang.Base.GongYiVideoBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.ImageUtil;
import com.mu.lexiang.weight.CornerTransform;

import java.util.List;

/**
 * Shows each GongYiVideoBean as an item_gongyi_video row with title, source and a rounded cover
 * image. An empty value clears its field, and an empty image URL shows the placeholder.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    /**
     * Used for image loading and the corner transform; inflation takes its context from the parent
     * view instead.
     */
    Context mcontext;
    List<GongYiVideoBean> lists;

    public VideoAdapter(Context context, List<GongYiVideoBean> lists) {
        mcontext = context;

        this.lists = lists;
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongyi_video, parent, false);
        // The listener is read here, once per holder, so holders created before
        // setOnItemClickListener is called keep the listener that was set when they were made,
        // possibly null.
        return new VideoAdapter.ViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder, int position) {
        GongYiVideoBean bean = lists.get(position);

        // Holders are recycled and still show the last item's text, so each else branch must write
        // an empty string rather than skip the field.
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

        if (!TextUtils.isEmpty(bean.getImageurl())) {
            ImageUtil.setImageUrlCorner(mcontext, bean.getImageurl(), R.drawable.zhanwei, holder.image, new CornerTransform(mcontext, 8));
        } else {
            // The loader is still called, with null, so a recycled row does not keep the cover it
            // drew for its previous item.
            ImageUtil.setImageUrlCorner(mcontext, null, R.drawable.zhanwei, holder.image, new CornerTransform(mcontext, 8));
        }


    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    OnItemClickListener mOnItemClickListener;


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


        public ViewHolder(View itemView, final VideoAdapter.OnItemClickListener onClickListener) {
            super(itemView);
            source = (TextView) itemView.findViewById(R.id.video_source);
            image = (ImageView) itemView.findViewById(R.id.video_iv);
            title = (TextView) itemView.findViewById(R.id.video_title);

            // The position is read at tap time, not at creation, because the same holder is
            // rebound to other positions; NO_POSITION means the row has no known position right
            // now, and such taps are dropped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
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
