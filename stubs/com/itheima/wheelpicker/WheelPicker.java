// Stand-in for WheelPicker (com.itheima.wheelpicker): a wheel over a list of items that reports each item scrolled to.
package com.itheima.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item's String.valueOf text in a NumberPicker that does not wrap, with one blank entry
 * for an empty list, and reports an item only when the user moves the wheel.
 */
public class WheelPicker extends NumberPicker {
    private List mData = new ArrayList();
    private OnItemSelectedListener mListener;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mListener != null && newVal < mData.size()) mListener.onItemSelected(WheelPicker.this, mData.get(newVal), newVal);
            }
        });
    }

    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        String[] texts = new String[Math.max(1, mData.size())];
        texts[0] = "";
        for (int i = 0; i < mData.size(); i++) texts[i] = String.valueOf(mData.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }
}
