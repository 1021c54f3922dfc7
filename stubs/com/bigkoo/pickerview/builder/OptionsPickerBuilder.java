// Stand-in for Android-PickerView's OptionsPickerBuilder: collects option picker settings and builds an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions o = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o.context = context;
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        o.contentTextSize = size;
        return this;
    }

    /**
     * No shown picker reads this colour, because the wheels are NumberPickers, whereas the library
     * colours its wheel dividers with it.
     */
    public OptionsPickerBuilder setDividerColor(int color) {
        o.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        o.option1 = option1;
        o.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        o.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        o.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        o.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        o.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        o.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        o.subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        o.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        o.outSideColor = color;
        return this;
    }

    /** When true, picking another first-level option resets the second level to its first item. */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        o.restoreItem = restoreItem;
        return this;
    }

    /**
     * Stored only: the options picker here never reads it, whereas in the library it shows the
     * label beside the centre item alone.
     */
    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        o.centerLabel = isCenterLabel;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(o);
    }
}
