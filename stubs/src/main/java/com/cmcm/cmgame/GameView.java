/* Stand-in for the cmgame SDK's GameView (not served): a grid of the games in GameCache. Opening one reports the
 * click and "plays" it in a dialog (no game engine here); closing the dialog reports the seconds played. */
package com.cmcm.cmgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.cache.GameCache;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.home.HomePageManager;
import com.cmcm.cmgame.image.ImageLoader;

import java.util.List;

public class GameView extends RecyclerView {

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inflate(final Activity activity) {
        final List<String> ids = GameCache.getGameIds();
        setLayoutManager(new GridLayoutManager(activity, 4));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(activity).inflate(
                        res(activity, "cmgame_sdk_view_quit_game_for_horizontal", "layout"), parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                final GameInfo game = GameCache.getGameInfo(ids.get(position));
                View row = holder.itemView;
                ImageLoader.display(activity, game.getIconUrlSquare(),
                        (ImageView) row.findViewById(res(activity, "icon_iv", "id")));
                ((TextView) row.findViewById(res(activity, "name_tv", "id"))).setText(game.getName());
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(activity, game);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return ids.size();
            }
        });
        HomePageManager.getInstance().pageShow();
    }

    private static void play(Activity activity, final GameInfo game) {
        CmGameSdk.reportGameClick(game.getName(), game.getGameId());
        final long start = SystemClock.elapsedRealtime();
        new AlertDialog.Builder(activity)
                .setTitle(game.getName())
                .setMessage("Playing " + game.getName() + " (no game engine in this build)")
                .setPositiveButton("Quit game", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        CmGameSdk.reportPlayTime(game.getGameId(), (int) ((SystemClock.elapsedRealtime() - start) / 1000));
                    }
                })
                .show();
    }

    private static int res(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
