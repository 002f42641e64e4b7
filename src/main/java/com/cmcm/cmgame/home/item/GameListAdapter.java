/*
 * Adapter for a horizontal list of games that holds only game ids and looks up each game's details
 * in GameCache at bind time. setGameIds replaces the list and refreshes the whole view. Each row
 * shows the game's square icon and name and, when clicked, hands its id to the listener set
 * through setOnItemClickListener.
 */
package com.cmcm.cmgame.home.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.cache.GameCache;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平游戏列表适配器
 */
public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list; setGameIds copies into it, so later changes to the caller's list do
     * not reach the adapter until setGameIds is called again.
     */
    private List<String> gameIds = new ArrayList<>();
    private ItemClickListener listener = null;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.cmgame_sdk_view_quit_game_for_horizontal,
                parent,
                false
        );
        // Every row uses the same layout, so viewType is ignored.
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(gameIds.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return gameIds.size();
    }

    /**
     * 设置游戏列表数据
     *
     * @param gameIds 游戏列表数据
     */
    public void setGameIds(List<String> gameIds) {
        this.gameIds.clear();
        // A null argument throws here, after the old ids have already been cleared.
        this.gameIds.addAll(gameIds);
        // A full refresh, since no per-item change is computed.
        notifyDataSetChanged();
    }

    /**
     * 设置新的点击事件
     *
     * @param listener 点击事件
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        // Applies only to rows bound afterward, because each row captures the listener passed to
        // it at bind time; rows already on screen keep the old one until they are rebound.
        this.listener = listener;
    }


    public interface ItemClickListener {

        /**
         * 游戏item点击事件
         */
        void onItemClick(String gameId);
    }

    /**
     * 游戏列表ViewHolder类
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon_iv);
            nameView = itemView.findViewById(R.id.name_tv);
        }

        /**
         * 绑定数据
         */
        private void bind(String gameId, ItemClickListener listener) {
            GameInfo gameInfo = GameCache.getGameInfo(gameId);
            // An id missing from GameCache clears the views and click handler left by an earlier
            // bind.
            if (gameInfo == null) {
                iconView.setImageDrawable(null);
                nameView.setText(null);
                itemView.setOnClickListener(null);
                return;
            }
            ImageLoader.display(iconView.getContext(), gameInfo.getIconUrlSquare(), iconView);
            nameView.setText(gameInfo.getName());
            bindClick(gameId, listener);
        }

        /**
         * 绑定点击事件
         */
        private void bindClick(String gameId, ItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured listener is null when none was set before this row was bound;
                    // the click then does nothing.
                    if (listener != null) {
                        listener.onItemClick(gameId);
                    }
                }
            });
        }
    }
}
