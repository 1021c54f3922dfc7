// Stand-in for Android-PickerView's TimePickerView: year/month/day/hour/minute/second wheels kept within the range date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mValue;
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = copy(options.startDate, 1900);
        mEnd = copy(options.endDate, 2100);
        if (options.endDate == null) mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        mValue = copy(options.date, 0);
        if (mValue.before(mStart)) mValue.setTimeInMillis(mStart.getTimeInMillis());
        if (mValue.after(mEnd)) mValue.setTimeInMillis(mEnd.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            final int index = i;
            final String label = i < options.labels.length && options.labels[i] != null ? options.labels[i] : "";
            final boolean twoDigits = i > 0;
            // Each enabled field gets a platform NumberPicker here and every change is written
            // into mValue at once, whereas the library draws its own WheelView wheels.
            NumberPicker picker = addWheel();
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (twoDigits && value < 10 ? "0" + value : String.valueOf(value)) + label;
                }
            });
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    set(index, newVal);
                    updateWheels();
                }
            });
            mPickers[i] = picker;
        }
        updateWheels();
    }

    private static Calendar copy(Calendar c, int defaultYear) {
        Calendar r = Calendar.getInstance();
        if (c != null) r.setTimeInMillis(c.getTimeInMillis());
        else if (defaultYear != 0) r.set(defaultYear, Calendar.JANUARY, 1, 0, 0, 0);
        r.set(Calendar.MILLISECOND, 0);
        return r;
    }

    private int get(Calendar c, int index) {
        return c.get(FIELDS[index]) + (index == 1 ? 1 : 0);
    }

    /** Sets one field, keeping the day within the month. */
    private void set(int index, int value) {
        if (index == 0 || index == 1) {
            int day = mValue.get(Calendar.DAY_OF_MONTH);
            mValue.set(Calendar.DAY_OF_MONTH, 1);
            mValue.set(FIELDS[index], index == 1 ? value - 1 : value);
            mValue.set(Calendar.DAY_OF_MONTH, Math.min(day, mValue.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mValue.set(FIELDS[index], value);
        }
    }

    /** Clamps the value to the range and narrows each wheel to what the fields above it allow. */
    private void updateWheels() {
        if (mValue.before(mStart)) mValue.setTimeInMillis(mStart.getTimeInMillis());
        if (mValue.after(mEnd)) mValue.setTimeInMillis(mEnd.getTimeInMillis());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int natMin = i == 1 || i == 2 ? 1 : 0;
            int natMax = i == 0 ? 9999 : i == 1 ? 12 : i == 2 ? mValue.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            int min = atStart ? get(mStart, i) : natMin;
            int max = atEnd ? get(mEnd, i) : natMax;
            int value = get(mValue, i);
            NumberPicker p = mPickers[i];
            if (p != null) {
                p.setMaxValue(Math.max(max, p.getMinValue()));
                p.setMinValue(min);
                p.setMaxValue(max);
                p.setValue(value);
            }
            atStart &= value == get(mStart, i);
            atEnd &= value == get(mEnd, i);
        }
    }

    @Override
    public void returnData() {
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(mValue.getTime(), mClickView);
    }
}
