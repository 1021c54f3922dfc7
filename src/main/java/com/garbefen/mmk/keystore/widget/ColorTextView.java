/*
 * Wraps the text in a SpannableString and adds one ForegroundColorSpan for each match found.
 */
package com.garbefen.mmk.keystore.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that can draw given parts of its text in another colour.
 */
public class ColorTextView extends AppCompatTextView {

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows text with every occurrence of specifiedText in color.
     */
    public void setSpecifiedTextsColor(String text, String specifiedText, int color) {
        SpannableString spannable = new SpannableString(text);
        // Skipping an empty specifiedText matters: indexOf("") returns the same start every time,
        // so the loop would never end.
        if (!TextUtils.isEmpty(specifiedText)) {
            int start = text.indexOf(specifiedText);
            while (start >= 0) {
                // EXCLUSIVE_EXCLUSIVE: text later inserted at either edge of a match does not take
                // its colour.
                spannable.setSpan(new ForegroundColorSpan(color), start, start + specifiedText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of each match, so matches never overlap: "aaa"
                // with "aa" colours only 0 to 2.
                start = text.indexOf(specifiedText, start + specifiedText.length());
            }
        }
        setText(spannable);
    }
}
