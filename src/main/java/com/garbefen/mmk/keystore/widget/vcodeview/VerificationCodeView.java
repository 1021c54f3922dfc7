/*
 * Builds six EditTexts in the constructor, each with a TextWatcher that calls onBoxChanged and a
 * key listener for delete. onBoxChanged moves focus, spreads text longer than one character over
 * the following boxes, then joins all box texts and hands the result to the listener. The
 * mUpdating flag keeps the setText calls that onBoxChanged makes itself from re-entering it.
 */
package com.garbefen.mmk.keystore.widget.vcodeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Six one-digit boxes for an SMS code. Typing moves on to the next box, delete on an empty box
 * goes back, and pasted digits spread over the boxes. The listener hears of every change and,
 * once all six are filled, gets the code.
 */
public class VerificationCodeView extends LinearLayout {

    public interface OnCodeFinishListener {
        /**
         * The digits entered so far, after each change.
         */
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    /**
     * Sizes the box array, the constructor loop and the completion check.
     */
    private static final int LENGTH = 6;

    private final EditText[] mBoxes = new EditText[LENGTH];
    private OnCodeFinishListener mOnCodeFinishListener;
    /**
     * True only while onBoxChanged spreads pasted text; the watchers those setText calls trigger
     * return at once.
     */
    private boolean mUpdating;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Each box is a 40 dp square.
        int size = dp(40);
        for (int i = 0; i < LENGTH; i++) {
            // A final copy of the loop index for the watcher and key listener.
            final int index = i;
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setStroke(dp(1), Color.LTGRAY);
            background.setCornerRadius(dp(4));
            box.setBackground(background);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s.toString());
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only on key down, in an empty box that is not the first. A non-empty box
                    // returns false, so the EditText deletes its own digit.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mBoxes[index].length() == 0 && index > 0) {
                        // Clearing the previous box fires its watcher, so the listener hears the
                        // shorter code before focus moves back.
                        mBoxes[index - 1].setText("");
                        mBoxes[index - 1].requestFocus();
                        // Consumes the key so the empty box does nothing more with it.
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(dp(4), 0, dp(4), 0);
            addView(box, params);
            mBoxes[i] = box;
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mOnCodeFinishListener = listener;
    }

    private void onBoxChanged(int index, String text) {
        if (mUpdating) {
            return;
        }
        // Example: pasting "123456" into box 0 gives box i digit i and focuses box 5. Pasting
        // "123" into box 4 fills boxes 4 and 5 and drops the "3", since the loop stops at the
        // sixth box.
        if (text.length() > 1) {
            // Keeps one digit here and moves the rest into the following boxes.
            mUpdating = true;
            int next = index;
            for (int i = 0; i < text.length() && next < LENGTH; i++, next++) {
                mBoxes[next].setText(String.valueOf(text.charAt(i)));
            }
            mUpdating = false;
            // next can reach 6 after the last box is filled, so it is clamped to box 5.
            mBoxes[Math.min(next, LENGTH - 1)].requestFocus();
        } else if (text.length() == 1 && index < LENGTH - 1) {
            // The last box keeps focus after its digit.
            mBoxes[index + 1].requestFocus();
        }
        // Empty boxes add nothing, so with one digit per box the length is 6 only when every box
        // is filled.
        StringBuilder code = new StringBuilder();
        for (EditText box : mBoxes) {
            code.append(box.getText());
        }
        if (mOnCodeFinishListener != null) {
            mOnCodeFinishListener.onTextChange(this, code.toString());
            // Fires on every change that leaves six characters; retyping the last digit fires it
            // again.
            if (code.length() == LENGTH) {
                mOnCodeFinishListener.onComplete(this, code.toString());
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
