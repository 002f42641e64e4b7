package com.drabevia.sdk.mduisdk;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabevia.sdk.mduisdk.data.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用市场列表：图标、名称、简介、奖励，点按钮下载或打开
 */
final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    final Activity activity;
    final List<AppData> items = new ArrayList<>();

    AppListAdapter(Activity activity, List<AppData> items) {
        this.activity = activity;
        setData(items);
    }

    void setData(List<AppData> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.mdtec_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppData data = items.get(position);
        holder.name.setText(data.getName());
        holder.desc.setText(data.getDescription());
        holder.price.setText("+" + data.getPrice());
        boolean installed = AppUtils.isInstalled(activity, data.getPackageName());
        holder.action.setText(installed ? "打开" : "下载");
        Glide.with(activity).load(data.getLogo()).into(holder.logo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MarketDetailActivity.class);
                intent.putExtra("data", data);
                activity.startActivity(intent);
            }
        });
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdDownloader(activity).startDownload(data, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final TextView desc;
        final TextView price;
        final TextView action;

        Holder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.iv_logo);
            name = (TextView) view.findViewById(R.id.tv_name);
            desc = (TextView) view.findViewById(R.id.tv_desc);
            price = (TextView) view.findViewById(R.id.tv_price);
            action = (TextView) view.findViewById(R.id.tv_action);
        }
    }
}
