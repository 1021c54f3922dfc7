/*
 * Binds ReadPdfAgreementActivity's SuperFileView field from the source view tree, by default the
 * window's decor view, and sets it back to null on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.SuperFileView;

public class ReadPdfAgreementActivity_ViewBinding implements Unbinder {
    private ReadPdfAgreementActivity target;

    public ReadPdfAgreementActivity_ViewBinding(ReadPdfAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReadPdfAgreementActivity_ViewBinding(ReadPdfAgreementActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a SuperFileView.
        target.mSuperFileview = Utils.findRequiredViewAsType(source, R.id.super_fileview, "field 'mSuperFileview'", SuperFileView.class);
    }

    @Override
    public void unbind() {
        ReadPdfAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSuperFileview = null;
    }
}
