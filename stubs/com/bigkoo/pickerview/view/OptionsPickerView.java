// Stand-in for Android-PickerView's OptionsPickerView: two linked wheels (first level, then the second-level list of the chosen first item).
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private List<T> mItems1 = Collections.emptyList();
    private List<List<T>> mItems2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(mWheel2, second(newVal), mOptions.restoreItem ? 0 : mWheel2.getValue());
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mItems1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mItems2 = options2Items;
        fill(mWheel1, mItems1, mOptions.option1);
        fill(mWheel2, second(mWheel1.getValue()), mOptions.option2);
    }

    private List<T> second(int index) {
        return mItems2 == null || index >= mItems2.size() || mItems2.get(index) == null
                ? Collections.<T>emptyList() : mItems2.get(index);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) texts[i] = text(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    /** An item shows its getPickerViewText() when it has one, else its toString(). */
    private static String text(Object item) {
        if (item == null) return "";
        try {
            // Any class with a public getPickerViewText() qualifies here, whereas the library
            // requires its IPickerViewData interface.
            Method m = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(m.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            // The third level is always reported as 0, whereas the library supports a third linked
            // wheel.
            mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), 0, mClickView);
        }
    }
}
