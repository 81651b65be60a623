/*
 * Shows a two-button question. The constructor inflates the layout and connects both buttons to
 * the listener, and the setters fill in the four texts at any time.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * A question with a title, a line of detail and two answers, A and B.
 */
public class CommonConfirmDialog extends Dialog {
    private final TextView title;
    private final TextView subTitle;
    private final TextView btnA;
    private final TextView btnB;
    private OnBtnClickListener listener;

    public CommonConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.common_confirm_dialog);
        title = findViewById(R.id.confirm_title);
        subTitle = findViewById(R.id.confirm_sub_title);
        btnA = findViewById(R.id.confirm_btn_a);
        btnB = findViewById(R.id.confirm_btn_b);
        // The listener is read at click time, not when the button is wired, so
        // setOnBtnClickListener may come before or after show(). With no listener set, a click
        // does nothing. The dialog is not dismissed here, so closing it on either answer is left
        // to the listener.
        btnA.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnAClick();
            }
        });
        btnB.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnBClick();
            }
        });
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setSubTitle(String text) {
        subTitle.setText(text);
    }

    public void setBtnAText(String text) {
        btnA.setText(text);
    }

    public void setBtnBText(String text) {
        btnB.setText(text);
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnBtnClickListener {
        void onBtnAClick();

        void onBtnBClick();
    }
}
