package com.drabevia.sdk.mduisdk.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabevia.sdk.mduisdk.AdKeys;
import com.drabevia.sdk.mduisdk.CipherConfig;
import com.drabevia.sdk.mduisdk.R;

/**
 * 标题栏：返回、标题，背景为 setBackGroundColor 设置的主题色
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView titleView;
    private View.OnClickListener backListener;
    // 0 返回时结束页面，1 返回交给页面 onBackPressed
    private int mode;
    private String activityName;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mdtec_title_bar, this, true);
        titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.tv_back).setOnClickListener(this);
        String color = context.getSharedPreferences(AdKeys.PREFS_NAME, Context.MODE_PRIVATE).getString(CipherConfig.THEME_COLOR, "");
        try {
            setBackgroundColor(Color.parseColor(TextUtils.isEmpty(color) ? "#fc5d0e" : color));
        } catch (IllegalArgumentException e) {
            setBackgroundColor(Color.parseColor("#fc5d0e"));
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    // 返回时回到的页面（类名）
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setBackListener(View.OnClickListener listener) {
        backListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (backListener != null) {
            backListener.onClick(v);
            return;
        }
        if (!(getContext() instanceof Activity)) return;
        Activity activity = (Activity) getContext();
        if (mode == 1) {
            activity.onBackPressed();
            return;
        }
        if (!TextUtils.isEmpty(activityName)) {
            try {
                Intent intent = new Intent(activity, Class.forName(activityName));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            } catch (ClassNotFoundException e) {
                // 页面不存在时直接关闭
            }
        }
        activity.finish();
    }
}
