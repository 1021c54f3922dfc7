// Stand-in for Android-PickerView's BasePickerView: a full-screen dialog with the picker panel at the bottom (centred when isDialog) over a tinted backdrop.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final LinearLayout mContent;
    protected final LinearLayout mWheels;
    protected View mClickView;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        FrameLayout root = new FrameLayout(options.context);
        root.setBackgroundColor(options.outSideColor);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptions.outSideCancelable) dismiss();
            }
        });
        mContent = new LinearLayout(options.context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(options.bgColor);
        mContent.setClickable(true);
        root.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM));
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, mContent, false);
            mContent.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            addDefaultBar();
        }
        mWheels = new LinearLayout(options.context);
        mWheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheels.setGravity(Gravity.CENTER);
        mContent.addView(mWheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every picker is a Dialog here, and isDialog only centres the panel, whereas the library
        // adds a non-dialog picker to the activity's decor view.
        mDialog = new Dialog(options.context, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Cancel and confirm buttons, used when the caller gives no layout of its own. */
    private void addDefaultBar() {
        LinearLayout bar = new LinearLayout(mOptions.context);
        bar.setBackgroundColor(mOptions.titleBgColor);
        bar.addView(barButton("Cancel", mOptions.cancelColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView submit = barButton("OK", mOptions.submitColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        submit.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mContent.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView barButton(String text, int color, View.OnClickListener listener) {
        TextView tv = new TextView(mOptions.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.subCalSize);
        int pad = (int) (12 * mOptions.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(listener);
        return tv;
    }

    /**
     * Wheels are the platform NumberPicker, not the library's WheelView, so divider settings have
     * no effect. Centre text colour and size apply only from API 29, where NumberPicker gained
     * setTextColor and setTextSize.
     */
    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(mOptions.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(mOptions.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.contentTextSize,
                    mOptions.context.getResources().getDisplayMetrics()));
        }
        mWheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Hands the current wheel values to the listener. */
    public abstract void returnData();

    public void show() {
        show(null, true);
    }

    /**
     * withAnim is ignored here, whereas the library animates the panel in.
     */
    public void show(boolean withAnim) {
        show(null, withAnim);
    }

    /** Shows the picker; v is passed back to the listener as the view it was shown for. */
    public void show(View v, boolean withAnim) {
        mClickView = v;
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
