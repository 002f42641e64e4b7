/*
 * An editable text field with a drop-down list. A lifted tap on the right-hand compound icon, or
 * anywhere on the field when icon-only clicking is off, hides the soft keyboard and shows a
 * PopupWindow holding a ListView that setAdapter fills. Choosing a row writes its text into the
 * field, reports it to the listener and dismisses the popup, and the dismiss callback restores the
 * down icon. The popup is created in onLayout from the view's width, so showing it requires that a
 * layout pass with changed bounds has already run.
 */
package com.galtevio.migu.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galtevio.migu.R;

public class DropEditText extends AppCompatEditText implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    //下拉出来ListView
    private ListView mPopListView;
    //下拉出来的View
    private PopupWindow mPopupWindow;
    //是否仅右侧图标区域可点击
    private boolean isIconClick = true;
    //默认向下的图标
    private int mDropDrawableResId;
    //向上的图标
    private int mRiseDrawableResID;
    //当前右侧的图标
    private Drawable mDrawable;
    //下拉框item点击事件对外开放
    private onItemClickListener mItemClickListener;

    /**
     * Receives the chosen row item's toString text; it is not called for the 自定义 row.
     */
    public interface onItemClickListener {
        void onItemClick(String name);
    }

    /**
     * 是否仅仅设置图标可以点击
     *
     * @param isIconClick false 则任何点击EditText都能出现下拉框
     */
    public void setIconClick(boolean isIconClick) {
        this.isIconClick = isIconClick;
    }

    public void setItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public DropEditText(Context context) {
        this(context, null);
    }

    public DropEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets the right-hand icon immediately so the tap test in onTouchEvent finds a drawable; only
     * the ListView is created here, while the popup that holds it waits for onLayout.
     */
    private void init(Context context) {
        mPopListView = new ListView(context);
        mDropDrawableResId = R.mipmap.public_ic_arrow_more_down_gray;
        mRiseDrawableResID = R.mipmap.public_ic_arrow_more_down_gray;
        showDropDrawable();
        //设置item点击事件
        mPopListView.setOnItemClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-lift is examined; down and move events, and lifts outside the target
        // zone, go to the normal EditText handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right compound drawable; with none set, no tap opens the drop-down.
            if (getCompoundDrawables()[2] != null) {
                boolean isInnerWidth;
                //isIconClick是否只能在图标点击，如果是则获取图标所在的区域，否则：getWidth
                int startX = isIconClick ? getWidth() - getTotalPaddingRight() + getPaddingRight() : 0;
                int endX = getWidth();
                isInnerWidth = event.getX() > startX && event.getX() < endX;
                if (isInnerWidth) {
                    //关闭软键盘
                    closeSoftInput();
                    //显示下拉的View
                    showPopWindow();
                    // Returning true consumes the lift, so the EditText's own handling is skipped
                    // for this tap.
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The popup is rebuilt only when the bounds change, which keeps its width equal to the
        // field's current width.
        if (changed) {
            mPopupWindow = new PopupWindow(mPopListView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置PopupWindow的背景，这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
            mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_shape));
            //设置点击PopupWindow是否能消失，默认点击外面和返回键消失
            mPopupWindow.setFocusable(true);
            //设置监听器，为了监听PopupWindow消失事件
            mPopupWindow.setOnDismissListener(this);
        }
    }

    //显示下拉出的View
    private void showPopWindow() {
        //显示在当前控件下方，纵向偏移5
        mPopupWindow.showAsDropDown(this, 0, 5);
        //显示向上的图标
        showRiseDrawable();
    }

    //显示默认的图标
    private void showDropDrawable() {
        // The drawable is reloaded and given bounds from its intrinsic size, because
        // setCompoundDrawables draws with bounds already set; the left, top and bottom drawables
        // are passed back unchanged.
        mDrawable = getResources().getDrawable(mDropDrawableResId);
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        //设置向下图标
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                mDrawable, getCompoundDrawables()[3]);
    }

    //显示回弹图标
    private void showRiseDrawable() {
        // Counterpart of showDropDrawable for the open state; onDismiss switches back, so the icon
        // follows the popup's visibility.
        mDrawable = getResources().getDrawable(mRiseDrawableResID);
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        //设置向上图标
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                mDrawable, getCompoundDrawables()[3]);
    }

    /**
     * The items' toString text matters, because onItemClick copies that text into the field and
     * reports it.
     */
    public void setAdapter(BaseAdapter adapter) {
        mPopListView.setAdapter(adapter);
    }

    //隐藏键盘
    private void closeSoftInput() {
        // Hiding uses this view's window token, so the keyboard is closed before the popup
        // appears.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row whose text equals 自定义 empties the field for free typing and skips the listener;
        // any other row notifies the listener first and then shows its text.
        if (mPopListView.getAdapter().getItem(position).toString().equals("自定义")) {
            setText("");
        } else {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(mPopListView.getAdapter().getItem(position).toString());
            }
            setText(mPopListView.getAdapter().getItem(position).toString());
        }
        // Dismissing here also fires onDismiss, which restores the down icon.
        mPopupWindow.dismiss();
    }

    /**
     * Sets the text directly, bypassing the list and the listener.
     */
    public void setInitItemName(String name) {
        setText(name);
    }

    @Override
    public void onDismiss() {
        // Runs however the popup closes, whether through a row click, an outside tap or the back
        // key, because onLayout registers this view as the dismiss listener.
        showDropDrawable();
    }

}
