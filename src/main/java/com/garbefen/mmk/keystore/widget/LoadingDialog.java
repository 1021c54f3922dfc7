/*
 * Inflates a layout into the dialog, then writes tip text into the first TextView found in it.
 * setDialogLayout must run before setTipContent, which otherwise finds nothing and does nothing.
 */
package com.garbefen.mmk.keystore.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The "loading" dialog: a layout with a tip text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    /**
     * Null until setDialogLayout; kept so setTipContent can search the layout being shown.
     */
    private View mContentView;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setDialogLayout(int layoutResId) {
        // Inflated without a parent, so the root element's layout_ attributes are not applied.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        setContentView(mContentView);
    }

    public void setDialogCanceable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * Shown in the first text view of the layout.
     */
    public void setTipContent(String content) {
        TextView tip = findTextView(mContentView);
        if (tip != null) {
            tip.setText(content);
        }
    }

    /**
     * Depth-first in child order, so the first TextView in the layout's order wins. Subclasses
     * such as Button or EditText match too. A null view is neither type, so the result is null.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
