/*
 * Bottom sheet for choosing a chain of areas one tap at a time. The caller fills the list with
 * setAreaList, and each tapped item is appended to the selection and shown as a label in a
 * horizontal strip. The item listener hears every tap, and the result callback gets the whole
 * selection on confirm. The selection is reset each time the dialog is prepared for showing.
 */
package com.galtevio.migu.common.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.galtevio.migu.R;
import com.galtevio.migu.common.adapter.AreaAdapter;
import com.galtevio.migu.common.entity.Area;

import java.util.ArrayList;
import java.util.List;

public class AreaDialog extends BottomBaseDialog<AreaDialog> {
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvProvince;
    private RecyclerView recyclerView;
    private LinearLayout areaLayout;
    /**
     * Areas tapped so far, in tap order; this same list object is passed to OnResult.
     */
    private List<Area> selectAreaList = new ArrayList<>();
    private AreaAdapter adapter = new AreaAdapter();

    private OnClikListener onClikListener;
    private OnResult onResult;

    public AreaDialog(Context context) {
        super(context);

    }
    @Override
    public View onCreateView() {
        View view = getLayoutInflater().inflate(R.layout.public_dialog_area, null);
        tvCancel = (TextView)view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView)view.findViewById(R.id.tv_confirm);
        tvProvince = (TextView)view.findViewById(R.id.tv_province);
        recyclerView = (RecyclerView)view.findViewById(R.id.rv);
        areaLayout = (LinearLayout)view.findViewById(R.id.ll_area);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Area area = (Area) adapter.getItem(position);

                // The selection is recorded before the listener runs, so the listener sees it
                // already appended; repeated or extra taps simply append more entries.
                addArea(area);
                if(onClikListener != null) {
                    onClikListener.onItemClick(area);
                }
            }
        });

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // Dismisses first, then reports only when at least one area was picked, so confirming an
        // empty selection calls nothing.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if(onResult != null && selectAreaList.size() > 0) {
                // The caller receives the live list, which setUiBeforShow clears on the next show,
                // so a caller that keeps it sees it emptied.
                onResult.onResult(selectAreaList);
            }
        });
        return view;
    }

    /**
     * On the first pick the strip's placeholder content is removed and the province hint hidden.
     * When a fourth label is about to be added (three already present), weightSum becomes 4 so
     * each weight-1 label takes a quarter of the width.
     */
    private void addArea(Area area) {
        if(selectAreaList.size() == 0) {
            areaLayout.removeAllViews();
            tvProvince.setVisibility(View.GONE);
        } else if(selectAreaList.size() == 3) {
            areaLayout.setWeightSum(4f);
        }

        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        // Zero width with weight 1 makes labels share the strip's width by weight rather than by
        // text length.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        textView.setLayoutParams(params);
        textView.setText(area.getName());

        areaLayout.addView(textView);

        selectAreaList.add(area);
    }

    /**
     * Runs before each showing, restoring the empty strip and the province hint so that a previous
     * selection does not carry over.
     */
    @Override
    public void setUiBeforShow() {
        selectAreaList.clear();
        areaLayout.removeAllViews();
        tvProvince.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setAreaList(List<Area> list) {
        adapter.setNewData(list);
    }

    public void setOnClikListener(OnClikListener onClikListener) {
        this.onClikListener = onClikListener;
    }

    public void setOnResult(OnResult onResult) {
        this.onResult = onResult;
    }

    public interface OnResult {
        void onResult(List<Area> areaList);
    }
    public interface OnClikListener {
        void onItemClick(Area area);
    }
}
