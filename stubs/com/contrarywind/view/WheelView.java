// Stand-in for Android-PickerView's com.contrarywind.view.WheelView: only its DividerType setting is used (the stand-in pickers use NumberPickers).
package com.contrarywind.view;

public final class WheelView {
    private WheelView() {
    }

    public enum DividerType {
        FILL, WRAP
    }
}
