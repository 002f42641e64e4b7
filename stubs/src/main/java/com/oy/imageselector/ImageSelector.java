/* Stand-in for oy ImageSelector (not served): previews images full screen, one page each, through the configured
   loader; a tap closes the preview. With needDelete a button removes the shown image from the caller's list. */
package com.oy.imageselector;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ImageSelector {
    private static final ImageSelector INSTANCE = new ImageSelector();
    private ImageSelectorConfig mConfig;

    public static ImageSelector getInstance() {
        return INSTANCE;
    }

    public ImageSelector setImageConfig(ImageSelectorConfig config) {
        mConfig = config;
        return this;
    }

    /** Shows the images from the first; the preview is a dialog, so no result comes back under requestCode. */
    public void preview(Activity activity, List<String> images, int requestCode) {
        final ImageSelectorConfig config = mConfig;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (config != null && config.imageLoader != null) config.imageLoader.displayImage(activity, images.get(position), image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager);
        if (config != null && config.needDelete) {
            TextView delete = new TextView(activity);
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            delete.setTextSize(16);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            delete.setPadding(pad, pad, pad, pad);
            delete.setOnClickListener(v -> {
                images.remove(pager.getCurrentItem());
                if (images.isEmpty()) dialog.dismiss(); else pager.getAdapter().notifyDataSetChanged();
            });
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.show();
    }
}
