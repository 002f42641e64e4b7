package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.customview.TitleBar;
import com.drabevia.sdk.mduisdk.data.AppData;
import com.drabevia.sdk.mduisdk.network.ToastUtil;

/**
 * 应用详情：到应用市场下载（type 2），或直接下载
 */
public class MarketDetailActivity extends Activity implements View.OnClickListener {
    private AppData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdtec_activity_market_detail);
        data = (AppData) getIntent().getSerializableExtra("data");
        if (data == null) {
            finish();
            return;
        }
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitle(data.getName());
        Glide.with(this).load(data.getLogo()).into((ImageView) findViewById(R.id.iv_logo));
        ((TextView) findViewById(R.id.tv_name)).setText(data.getName());
        ((TextView) findViewById(R.id.tv_size)).setText(data.getSize());
        ((TextView) findViewById(R.id.tv_price)).setText("+" + data.getPrice());
        ((TextView) findViewById(R.id.tv_desc)).setText(data.getDescription());
        TextView action = (TextView) findViewById(R.id.tv_action);
        action.setText(AppUtils.isInstalled(this, data.getPackageName()) ? "打开" : "2".equals(data.getType()) ? "去应用市场下载" : "下载");
        action.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isInstalled(this, data.getPackageName())) {
            AppUtils.launchApp(this, data.getPackageName());
            TaskExecutor.execute(new StatTask(this, data.getId(), "6", data.getFrom(), data.getPackageName()));
        } else if ("2".equals(data.getType())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + data.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                TaskExecutor.execute(new StatTask(this, data.getId(), "5", data.getFrom(), data.getPackageName()));
            } catch (Exception e) {
                ToastUtil.showToast(this, "未找到应用市场");
            }
        } else {
            new AdDownloader(this).startDownload(data, false);
        }
    }
}
