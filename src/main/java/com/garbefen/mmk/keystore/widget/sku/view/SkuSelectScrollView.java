/*
 * Builds one row per attribute key from a sku list and tracks one picked value per row. setSkuList
 * gathers the distinct keys in first-seen order as rows and each key's distinct values as tappable
 * TextViews, then resets all picks. mKeys, mValueViews and mSelected are indexed by the same row
 * number. Every tap goes through onValueClick, which changes mSelected, re-runs refreshStates to
 * recolour and enable every value from isSelectable, and only then calls the listener. setSkuList
 * must run before any tap, since it is what sizes mSelected.
 */
package com.garbefen.mmk.keystore.widget.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.RadioGroupEx;
import com.garbefen.mmk.keystore.widget.sku.bean.Sku;
import com.garbefen.mmk.keystore.widget.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of values per sku attribute (e.g. colour, size). A value can be picked only while some
 * sku in stock has it together with the values already picked in the other rows; the rest are
 * shown disabled. Tapping a picked value deselects it. Once every row has a value, the sku they
 * name is reported.
 */
public class SkuSelectScrollView extends ScrollView {

    private final LinearLayout mContainer;
    /**
     * Row number to attribute key; a key's index here is also its row in mValueViews and
     * mSelected.
     */
    private final List<String> mKeys = new ArrayList<>();
    private final List<List<TextView>> mValueViews = new ArrayList<>();
    /**
     * Kept by reference, not copied; isSelectable and getSelectedSku scan it on every tap and
     * refresh.
     */
    private List<Sku> mSkuList = new ArrayList<>();
    /**
     * Picked value per row, null while that row is open; setSkuList replaces it with a fresh
     * all-null array, so earlier picks are dropped.
     */
    private String[] mSelected = new String[0];
    private OnSkuListener mListener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer);
    }

    public void setListener(OnSkuListener listener) {
        mListener = listener;
    }

    /**
     * Rebuilds every row from scratch. Example: skus {colour:red, size:S}, {colour:blue, size:S}
     * and {colour:red, size:M} give row 0 colour [red, blue] and row 1 size [S, M].
     */
    public void setSkuList(List<Sku> skuList) {
        mSkuList = skuList;
        mKeys.clear();
        mValueViews.clear();
        mContainer.removeAllViews();
        List<List<String>> values = new ArrayList<>();
        for (Sku sku : skuList) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                // indexOf compares keys with equals, so a key already met in an earlier sku reuses
                // its row.
                int row = mKeys.indexOf(attribute.getKey());
                if (row < 0) {
                    mKeys.add(attribute.getKey());
                    values.add(new ArrayList<String>());
                    row = mKeys.size() - 1;
                }
                // A value shared by several skus gets only one view.
                if (!values.get(row).contains(attribute.getValue())) {
                    values.get(row).add(attribute.getValue());
                }
            }
        }
        // Sized only once all keys are known; every entry starts null, so nothing is picked.
        mSelected = new String[mKeys.size()];
        for (int row = 0; row < mKeys.size(); row++) {
            TextView title = new TextView(getContext());
            title.setText(mKeys.get(row));
            title.setTextColor(Color.DKGRAY);
            title.setPadding(0, dp(12), 0, dp(4));
            mContainer.addView(title);
            RadioGroupEx group = new RadioGroupEx(getContext());
            List<TextView> views = new ArrayList<>();
            for (String value : values.get(row)) {
                TextView view = createValueView(row, value);
                views.add(view);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, dp(4), dp(10), dp(4));
                group.addView(view, params);
            }
            mValueViews.add(views);
            mContainer.addView(group);
        }
        // With nothing picked, this enables each value that at least one sku with stock above zero
        // carries.
        refreshStates();
    }

    /**
     * The value text set here is what refreshStates reads back to decide the view's state.
     */
    private TextView createValueView(final int row, final String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), dp(5), dp(12), dp(5));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onValueClick(row, value);
            }
        });
        return view;
    }

    private void onValueClick(int row, String value) {
        // A disabled value is ignored, but the current pick always passes so that it can be
        // cleared.
        if (!TextUtils.equals(mSelected[row], value) && !isSelectable(row, value)) {
            return;
        }
        SkuAttribute attribute = new SkuAttribute();
        attribute.setKey(mKeys.get(row));
        attribute.setValue(value);
        // Tapping the current pick clears its row and reports onUnselected instead of a selection.
        if (TextUtils.equals(mSelected[row], value)) {
            mSelected[row] = null;
            refreshStates();
            if (mListener != null) {
                mListener.onUnselected(attribute);
            }
            return;
        }
        mSelected[row] = value;
        // Views are refreshed before the listener runs, so the listener sees the new states.
        refreshStates();
        if (mListener == null) {
            return;
        }
        // Example: rows colour and size with colour=red picked; tapping size=S fills every row, so
        // the red S sku is found and onSkuSelected fires. While any row is open the result is null
        // and onSelect fires instead.
        Sku sku = getSelectedSku();
        if (sku != null) {
            mListener.onSkuSelected(sku);
        } else {
            mListener.onSelect(attribute);
        }
    }

    /**
     * The sku whose values are all picked, or null while a row is open.
     */
    private Sku getSelectedSku() {
        // Returns the first sku in list order whose values equal every pick; stock is not checked
        // here.
        for (String selected : mSelected) {
            if (selected == null) {
                return null;
            }
        }
        for (Sku sku : mSkuList) {
            if (matches(sku, -1)) {
                return sku;
            }
        }
        return null;
    }

    /**
     * Whether the sku has the picked value in every row other than skipRow.
     */
    private boolean matches(Sku sku, int skipRow) {
        for (int row = 0; row < mKeys.size(); row++) {
            // An open row matches any sku; a sku with no attribute for a picked row gets null from
            // valueOf and fails. skipRow of -1 checks every row.
            if (row != skipRow && mSelected[row] != null && !TextUtils.equals(mSelected[row], valueOf(sku, row))) {
                return false;
            }
        }
        return true;
    }

    private String valueOf(Sku sku, int row) {
        // Linear scan: the first attribute with the row's key wins, and null comes back when the
        // sku lacks that key.
        for (SkuAttribute attribute : sku.getAttributes()) {
            if (TextUtils.equals(attribute.getKey(), mKeys.get(row))) {
                return attribute.getValue();
            }
        }
        return null;
    }

    private boolean isSelectable(int row, String value) {
        for (Sku sku : mSkuList) {
            // A value is offered when some sku with stock above zero has it in this row and agrees
            // with the picks in the other rows. The row's own pick is skipped so that switching
            // within a row stays possible. Example: with colour=red picked, size M is selectable
            // only if a red M sku has stock.
            if (sku.getStockQuantity() > 0 && TextUtils.equals(value, valueOf(sku, row)) && matches(sku, row)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes state for every view on each call: picked views get primary-colour text, white
     * fill and a 1 dp stroke; enabled ones dark grey text, disabled ones light grey, both on a
     * light grey fill. Each view gets a new drawable.
     */
    private void refreshStates() {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        for (int row = 0; row < mValueViews.size(); row++) {
            for (TextView view : mValueViews.get(row)) {
                String value = view.getText().toString();
                boolean selected = TextUtils.equals(mSelected[row], value);
                // The current pick stays enabled even when no in-stock sku fits it any more, so it
                // can still be tapped to clear.
                boolean enabled = selected || isSelectable(row, value);
                view.setEnabled(enabled);
                view.setSelected(selected);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(4));
                background.setColor(selected ? Color.WHITE : 0xFFF5F5F5);
                if (selected) {
                    background.setStroke(dp(1), selectedColor);
                }
                view.setBackground(background);
                view.setTextColor(selected ? selectedColor : enabled ? Color.DKGRAY : Color.LTGRAY);
            }
        }
    }

    /**
     * Name of the first attribute with no value picked, or "" when all are picked.
     */
    public String getFirstUnelectedAttributeName() {
        // Rows in order; before setSkuList mSelected is empty and "" comes back.
        for (int row = 0; row < mSelected.length; row++) {
            if (mSelected[row] == null) {
                return mKeys.get(row);
            }
        }
        return "";
    }

    private int dp(float value) {
        // The cast truncates, so a result of 4.5 px becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
