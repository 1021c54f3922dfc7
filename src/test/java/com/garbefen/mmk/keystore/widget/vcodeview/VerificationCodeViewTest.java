/*
 * Robolectric tests of a VerificationCodeView whose children are six EditText boxes, driven by
 * setting box text directly. The listener keeps the latest partial code in typed and logs each
 * completed code in codes.
 */
package com.garbefen.mmk.keystore.widget.vcodeview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The six-digit code entry of the coin verification dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationCodeViewTest {

    private final VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
    private final List<String> codes = new ArrayList<>();
    private String typed;

    private EditText box(int index) {
        // Assumes child i is box i, with no other child ahead of the boxes.
        return (EditText) view.getChildAt(index);
    }

    @Before
    public void setUp() {
        view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View v, String content) {
                typed = content;
            }

            @Override
            public void onComplete(View v, String content) {
                codes.add(content);
            }
        });
    }

    @Test
    public void codeIsReportedOnceAllSixDigitsAreTyped() {
        // Boxes 0 to 4 get 1 to 5, which reports 12345 as partial text but no completion.
        for (int i = 0; i < 5; i++) {
            box(i).setText(String.valueOf(i + 1));
        }
        assertEquals("12345", typed);
        assertEquals(0, codes.size());
        box(5).setText("6");
        assertEquals(1, codes.size());
        assertEquals("123456", codes.get(0));
    }

    @Test
    public void pastedCodeSpreadsOverTheBoxes() {
        // Six digits set on the first box spread one per box, so the last box holds the sixth
        // digit, 1, and completion fires once.
        box(0).setText("654321");
        assertEquals("1", box(5).getText().toString());
        assertEquals(1, codes.size());
        assertEquals("654321", codes.get(0));
    }
}
