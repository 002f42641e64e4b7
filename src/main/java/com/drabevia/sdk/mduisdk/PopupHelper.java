package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 页面底部的提示条（H5 要求时显示），点按钮回调
 */
public final class PopupHelper {
    public interface Callback {
        void onAction();
    }

    private final Activity activity;
    private final Callback callback;
    private PopupWindow popup;
    private TextView messageView;

    public PopupHelper(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show(String message) {
        if (popup == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.mdtec_popup_tip, null);
            messageView = (TextView) view.findViewById(R.id.tv_message);
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    callback.onAction();
                }
            });
            popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);
        }
        messageView.setText(message);
        popup.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }
}
