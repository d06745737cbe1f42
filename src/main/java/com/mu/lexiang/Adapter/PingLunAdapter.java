/*
 * Shows PingLunBean comments in a RecyclerView, one item_pinglun row per entry. onBindViewHolder
 * fills each row's name and content text from the entry at that position. Each holder forwards row
 * clicks to the OnItemClickListener it was given at creation.
 */
package com.mu.lexiang.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mu.lexiang.Base.PingLunBean;
import com.mu.lexiang.R;

import java.util.List;

public class PingLunAdapter extends  RecyclerView.Adapter<PingLunAdapter.ViewHolder>{

    Context mcontext;
    /**
     * Kept by reference; getItemCount calls size on it, so it must not be null.
     */
    List<PingLunBean> lists;
    OnItemClickListener mOnItemClickListener;
    public PingLunAdapter(Context context, List<PingLunBean> pingLunBeanList){
        this.mcontext = context;
        this.lists = pingLunBeanList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinglun, parent, false);
        // The listener is captured when the holder is built, so setOnItemClickListener has to come
        // before rows are created for their clicks to reach it.
        return new ViewHolder(view,mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PingLunAdapter.ViewHolder holder, int position) {
        // position indexes lists directly because this adapter has no header row.
        PingLunBean pingLunBean = lists.get(position);
        // A null entry empties the row and returns early.
        if(pingLunBean == null){
            holder.name.setText("");
            holder.content.setText("");
            return ;
        }

        // An empty name or content is cleared, so a reused row keeps nothing of the last comment.
        if(!TextUtils.isEmpty(pingLunBean.getName())){
            holder.name.setText(pingLunBean.getName());
        }else{
            holder.name.setText("");
        }

        if(!TextUtils.isEmpty(pingLunBean.getContent())){
            holder.content.setText(pingLunBean.getContent());
        }else{
            holder.content.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,content;
        ImageView image;
        public ViewHolder(View view,final OnItemClickListener onClickListener){
            super(view);
            name = (TextView)view.findViewById(R.id.pinglun_name);
            content = (TextView)view.findViewById(R.id.pinglun_content);
            image = (ImageView) view.findViewById(R.id.pinglun_iv);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // With no header, getAdapterPosition equals the comment's index in lists;
                        // NO_POSITION is skipped, so a row with no bound item reports nothing.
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
     * Affects only holders created after this call.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }
}
