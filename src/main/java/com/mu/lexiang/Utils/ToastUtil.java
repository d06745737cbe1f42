package com.mu.lexiang.Utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Chained toast: pick the length with Short/Long, the text with setTextNoImage or Short/Long,
 * then show() or showBottom(). An empty text in Short/Long keeps the text set before.
 */
public class ToastUtil {
    private Context context;
    private String text = "";
    private int duration = Toast.LENGTH_SHORT;

    public ToastUtil(Context context) {
        this.context = context;
    }

    public ToastUtil Short(Context context, String text) {
        return set(context, text, Toast.LENGTH_SHORT);
    }

    public ToastUtil Long(Context context, String text) {
        return set(context, text, Toast.LENGTH_LONG);
    }

    private ToastUtil set(Context context, String text, int duration) {
        this.context = context;
        this.duration = duration;
        if (text != null && text.length() > 0) {
            this.text = text;
        }
        return this;
    }

    // the text alone, without an icon
    public ToastUtil setTextNoImage(String text) {
        this.text = text;
        return this;
    }

    public void show() {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Shows the toast at the bottom, offset dp above the edge.
     */
    public void showBottom(int offset, Context context) {
        this.context = context;
        Toast toast = Toast.makeText(context, text, duration);
        float density = context.getResources().getDisplayMetrics().density;
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (offset * density));
        toast.show();
    }
}
