/*
 * Binds headline entries to RecyclerView rows with title, source, a relative time and a digest,
 * and reports row taps to one listener. Each entry's fields sit inside getItemData(), so
 * onBindViewHolder first checks that wrapper and then fills or hides each view. The list is held
 * by reference and read on every count and bind. onCreateViewHolder passes the listener that is
 * current at that moment into each new ViewHolder, which wires the tap.
 */
package com.mu.lexiang.Adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mu.lexiang.Base.YaoWenBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.DateUtils;

import java.util.List;

public class YaoWenAdapter extends RecyclerView.Adapter<YaoWenAdapter.ViewHolder> {

    Context mcontext;
    /**
     * Entries are read through getItemData(), which may be null, and onBindViewHolder handles that
     * case separately.
     */
    List<YaoWenBean.DataBean> lists;

    public YaoWenAdapter(Context context, List<YaoWenBean.DataBean> lists) {
        mcontext = context;

        this.lists = lists;
    }

    @Override
    public YaoWenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yaowen, parent, false);
        // The listener is fixed per holder at this point, so setOnItemClickListener must run
        // before rows are created.
        return new YaoWenAdapter.ViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(YaoWenAdapter.ViewHolder holder, int position) {
        YaoWenBean.DataBean bean = lists.get(position);

        // Items whose getItemData() is null show an empty row. Every access below relies on this
        // check.
        if (bean.getItemData() == null) {
            holder.title.setText("");
            // The source view is hidden here rather than emptied, so a null wrapper looks the same
            // as an empty source in the branch below.
            holder.source.setVisibility(View.GONE);
            holder.time.setText("");
            holder.content.setText("");
            return;
        }

        // An empty field is cleared, so a reused row keeps nothing of the item it showed before.
        if (!TextUtils.isEmpty(bean.getItemData().getTitle())) {
            // Html.fromHtml turns markup in the title into styled text instead of showing the
            // tags; the digest below is handled the same way, while source and time are set as
            // plain strings.
            holder.title.setText(Html.fromHtml(bean.getItemData().getTitle()));
        } else {
            holder.title.setText("");
        }
        if (!TextUtils.isEmpty(bean.getItemData().getSource())) {
            // VISIBLE is set again because a reused row may have been hidden by the null or
            // empty-source case.
            holder.source.setVisibility(View.VISIBLE);
            holder.source.setText(bean.getItemData().getSource());
        } else {
            // GONE takes the view out of layout, so a missing source leaves no gap; its old text
            // stays in the view but is not shown.
            holder.source.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(bean.getItemData().getOrderTime())) {
            // The order time is passed through DateUtils.howMuchDay and its result is shown; a
            // null or empty time skips that call.
            holder.time.setText(DateUtils.howMuchDay(bean.getItemData().getOrderTime()));
        } else {
            holder.time.setText("");
        }


        if (!TextUtils.isEmpty(bean.getItemData().getDigest())) {
            holder.content.setText(Html.fromHtml(bean.getItemData().getDigest()));
        } else {
            holder.content.setText("");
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
        TextView title;
        TextView time;
        TextView content;


        public ViewHolder(View itemView, final YaoWenAdapter.OnItemClickListener onClickListener) {
            super(itemView);
            source = (TextView) itemView.findViewById(R.id.yaowen_source);
            content = (TextView) itemView.findViewById(R.id.yaowen_content);
            title = (TextView) itemView.findViewById(R.id.yaowen_title);
            time = (TextView) itemView.findViewById(R.id.yaowen_time);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        int position = getAdapterPosition();
                        // getAdapterPosition is read at tap time so it matches the entry currently
                        // bound; taps are dropped while it is NO_POSITION.
                        if (position != RecyclerView.NO_POSITION) {
                            onClickListener.onItemClicked(view, position);
                        }
                    }
                }
            });

        }
    }

}
