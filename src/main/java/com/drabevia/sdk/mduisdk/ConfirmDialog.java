package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * 确认弹框：标题、内容、确定/取消
 */
public class ConfirmDialog extends Dialog {
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final TextView confirmView;
    private final TextView cancelView;

    public ConfirmDialog(Activity activity, String title, String message, final Listener listener) {
        super(activity);
        setContentView(R.layout.mdtec_dialog_confirm);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onConfirm();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onCancel();
            }
        });
    }

    public void setMessage(String text) {
        ((TextView) findViewById(R.id.tv_message)).setText(text);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setPositiveButton(String text) {
        setConfirmText(text);
    }

    public void setNegativeButton(String text) {
        setCancelText(text);
    }

    public void showDialog() {
        show();
    }
}
