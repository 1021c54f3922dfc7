// Stand-in for Android-PickerView's PickerOptions: the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Holds only the settings this app's pickers use; the library's PickerOptions carries many more.
 */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date, startDate, endDate;
    public int option1, option2;
    public boolean restoreItem, centerLabel = true, isDialog, outSideCancelable = true;
    public int dividerColor = 0xFFd5d5d5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int contentTextSize = 18, subCalSize = 17;
    public int bgColor = Color.WHITE, titleBgColor = 0xFFf5f5f5, titleColor = Color.BLACK;
    public int cancelColor = 0xFF057dff, submitColor = 0xFF057dff, textColorCenter = 0xFF2a2a2a;
    public int outSideColor = 0x60000000;
}
