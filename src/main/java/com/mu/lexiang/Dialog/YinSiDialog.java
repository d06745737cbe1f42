/*
 * Builds a modal consent prompt: onCreate inflates the layout, turns two named phrases inside the
 * body text into tappable spans, and wires the two buttons. Each span starts XieYiZhengCeActivity
 * with its own TYPE, and each button dismisses the dialog before calling the listener. setListener
 * must be called before either button is tapped, because the clicks use listener directly.
 */
package com.mu.lexiang.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mu.lexiang.R;
import com.mu.lexiang.View.XieYiZhengCeActivity;

/**
 * First-launch consent dialog. The 《用户协议》 and 《隐私政策》 links open XieYiZhengCeActivity
 * (TYPE 1 / 0); 同意 calls tongyi(), 不同意 calls closed().
 */
public class YinSiDialog extends Dialog {

    private ClickYinsi listener;

    public interface ClickYinsi {
        void closed();

        void tongyi();
    }

    public YinSiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(ClickYinsi listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yinsi);
        // the user has to choose one of the two buttons
        setCancelable(false);

        TextView content = findViewById(R.id.yinsi_content);
        // addLink looks up both link phrases inside this string, so each must appear in it word
        // for word.
        String text = getContext().getString(R.string.yinsi_content);
        SpannableString span = new SpannableString(text);
        addLink(span, text, getContext().getString(R.string.yinsi_xieyi), 1);
        addLink(span, text, getContext().getString(R.string.yinsi_zhengce), 0);
        content.setText(span);
        // Without LinkMovementMethod the spans would draw but ignore taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a background flash on the tapped link.
        content.setHighlightColor(Color.TRANSPARENT);

        findViewById(R.id.yinsi_tongyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog even when the callback opens another screen
                // or ends the activity.
                dismiss();
                listener.tongyi();
            }
        });
        findViewById(R.id.yinsi_butongyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.closed();
            }
        });
    }

    // makes the first occurrence of name a link to the page of the given TYPE
    private void addLink(SpannableString span, String text, String name, final int type) {
        // name must occur in text, because indexOf returns -1 otherwise and setSpan rejects a
        // negative start.
        int start = text.indexOf(name);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), XieYiZhengCeActivity.class);
                intent.putExtra("TYPE", type);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link color and underline with the fixed color below and no
                // underline.
                ds.setColor(Color.parseColor("#D4A017"));
                ds.setUnderlineText(false);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
