package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.data.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到任务列表：点"签到"打开应用试玩，未安装则下载
 */
final class SignAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    private final Activity activity;
    private final List<AppData> items = new ArrayList<>();
    private final boolean showSign;
    private final SignHelper signHelper;
    // 正在签到的任务，签到结束前按钮不可再点
    private String signingId;

    SignAdapter(Activity activity, List<AppData> items, boolean showSign, Handler handler) {
        this.activity = activity;
        this.showSign = showSign;
        this.signHelper = new SignHelper(activity, null, handler, null);
        setData(items);
    }

    void setData(List<AppData> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    void reset() {
        signingId = null;
        notifyDataSetChanged();
    }

    @Override
    public AppListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppListAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.mdtec_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppListAdapter.Holder holder, int position) {
        final AppData data = items.get(position);
        holder.name.setText(data.getName());
        holder.desc.setText(showSign ? "试玩" + Math.max(data.getSignDuration(), data.getDuration()) + "秒完成签到（第" + (data.getSignTimes() + 1) + "次）" : data.getDescription());
        holder.price.setText("+" + (showSign ? data.getSignPrice() : data.getPrice()));
        boolean installed = AppUtils.isInstalled(activity, data.getPackageName());
        boolean signing = data.getId() != null && data.getId().equals(signingId);
        holder.action.setText(signing ? "签到中" : installed ? "签到" : "下载");
        holder.action.setEnabled(!signing);
        Glide.with(activity).load(data.getLogo()).into(holder.logo);
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isInstalled(activity, data.getPackageName())) {
                    signingId = data.getId();
                    notifyDataSetChanged();
                }
                signHelper.startSign(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
