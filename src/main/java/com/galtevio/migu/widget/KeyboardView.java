/*
 * Numeric keypad that edits an EditText passed to setEditText, rewriting the field's whole text on
 * each key press. Digit keys are every TextView found in the rows of ll_num and append their own
 * label; the zero and point keys add their character under guard rules; the delete key drops the
 * last character. Clear and confirm change no text and only call the registered listener, which
 * may call resetEdit. Each text key does nothing until setEditText has been called.
 */
package com.galtevio.migu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtevio.migu.R;

/**
 * 数字键盘
 */
public class KeyboardView extends LinearLayout {

    /**
     * Null until setEditText runs; every text key handler checks it first.
     */
    private EditText mEditText;
    private TextView tvZero, tvPoint, tvClear, tvConfirm;
    private FrameLayout flDelete;
    private onConfimClickListener onConfimClickListener;

    public void setOnConfimClickListener(KeyboardView.onConfimClickListener onConfimClickListener){
        this.onConfimClickListener = onConfimClickListener;
    }

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_keyboard, this);
        LinearLayout llNum = view.findViewById(R.id.ll_num);
        tvZero = view.findViewById(R.id.tv_zero);
        tvPoint = view.findViewById(R.id.tv_point);
        tvClear = view.findViewById(R.id.tv_clear);
        flDelete = view.findViewById(R.id.fl_delete);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        tvZero.setOnClickListener(v -> {
            if(mEditText != null){
                String text = mEditText.getText().toString().trim();
                // A lone 0 is left as is, so "0" cannot become "00"; an empty field becomes "0"
                // and "5" becomes "50".
                if("0".equals(text)) return;
                mEditText.setText(text + tvZero.getText().toString().trim());
            }
        });

        tvPoint.setOnClickListener(v -> {
            if(mEditText != null){
                String text = mEditText.getText().toString().trim();
                // A point needs at least one character before it and may appear only once: "" and
                // "3.1" stay unchanged, "3" becomes "3.".
                if(TextUtils.isEmpty(text) || text.contains(".")) return;
                mEditText.setText(text + ".");
            }
        });

        tvClear.setOnClickListener(v -> {
            if(onConfimClickListener != null){
                onConfimClickListener.onResetClick();
            }
        });

        flDelete.setOnClickListener(v -> {
            if(mEditText != null){
                String text = mEditText.getText().toString().trim();
                if(TextUtils.isEmpty(text)) return;
                // Removes one character from the trimmed text, for example "3." becomes "3".
                text = text.substring(0 , text.length() - 1);
                mEditText.setText(text);
            }
        });

        tvConfirm.setOnClickListener(v -> {
            if(onConfimClickListener != null){
                onConfimClickListener.onConfimClick();
            }
        });

        for (int i = 0; i < llNum.getChildCount(); i++) {
            // Assumes ll_num holds only LinearLayout rows of TextView keys; any other child type
            // makes these casts throw.
            LinearLayout ll = (LinearLayout) llNum.getChildAt(i);
            for (int j = 0; j < ll.getChildCount(); j++) {
                TextView button = (TextView) ll.getChildAt(j);
                button.setOnClickListener(v -> {
                    if(mEditText != null){
                        String text = mEditText.getText().toString().trim();
                        // A lone 0 is replaced rather than extended, so "0" then 7 gives "7",
                        // while "0." then 7 gives "0.7".
                        if("0".equals(text)){
                            mEditText.setText(button.getText().toString().trim());
                        }else {
                            mEditText.setText(text + button.getText().toString().trim());
                        }
                    }
                });
            }
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 重置输入内容
     */
    public void resetEdit(){
        if(mEditText != null){
            mEditText.setText("");
        }
    }

    /**
     * 设置输入框
     */
    public void setEditText(EditText editText){
        mEditText = editText;
        // Clearing, making the field non-focusable and disabling it leaves this keypad as the only
        // way to change its text.
        mEditText.setText("");
        mEditText.setFocusable(false);
        mEditText.setEnabled(false);
    }

    public interface onConfimClickListener{
        void onConfimClick();
        void onResetClick();
    }
}
