package com.garbefen.mmk.keystore.widget.sku.view;

import com.garbefen.mmk.keystore.widget.sku.bean.Sku;
import com.garbefen.mmk.keystore.widget.sku.bean.SkuAttribute;

/**
 * Reports the picks made in a SkuSelectScrollView.
 */
public interface OnSkuListener {
    /**
     * A value was deselected.
     */
    void onUnselected(SkuAttribute unselectedAttribute);

    /**
     * A value was picked, while other attributes are still open.
     */
    void onSelect(SkuAttribute selectAttribute);

    /**
     * Every attribute has a value; sku is the one they name.
     */
    void onSkuSelected(Sku sku);
}
