/*
 * Binds a list of Area entities to rows of R.layout.public_item_area, showing each area's name,
 * and starts with an empty list until data is supplied.
 */
package com.galtevio.migu.common.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtevio.migu.R;
import com.galtevio.migu.common.entity.Area;

import java.util.ArrayList;

public class AreaAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
    public AreaAdapter() {
        super(R.layout.public_item_area, new ArrayList<Area>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Area item) {
        // The row's root view is cast directly, so the item layout's root must be a TextView or
        // binding throws ClassCastException.
        TextView tv = (TextView)helper.itemView;
        tv.setText(item.getName());
    }
}
