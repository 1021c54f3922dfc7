/*
 * Connects ProductSkuDialog's view fields to the views with matching ids under source, and later
 * clears them. The constructor looks each id up with Utils.findRequiredViewAsType, which fails
 * with an exception naming the quoted field when the view is missing or of another class. unbind
 * undoes this once: it drops its target reference first, so a second call throws
 * IllegalStateException, then nulls every field so the dialog no longer holds the views.
 */
package com.garbefen.mmk.keystore.widget.sku.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.sku.view.SkuSelectScrollView;

public class ProductSkuDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ProductSkuDialog target;

  /**
   * Each field assigned here has a matching null assignment in unbind; adding a view means editing
   * both lists. The fields are written directly, so they cannot be private in the dialog.
   */
  public ProductSkuDialog_ViewBinding(final ProductSkuDialog target, View source) {
    this.target = target;

    // The layout must use SkuSelectScrollView at this id, or the type check fails.
    target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
    target.ivSkuLogo = Utils.findRequiredViewAsType(source, R.id.iv_intergral_mall_spec_dlg_img, "field 'ivSkuLogo'", AppCompatImageView.class);
    target.tvSkuSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_spec_dlg_price, "field 'tvSkuSellingPrice'", TextView.class);
    target.mTvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb_spec_dlg, "field 'mTvRmb'", AppCompatTextView.class);
    target.mTVAdd = Utils.findRequiredViewAsType(source, R.id.tv_add_mall_list_item, "field 'mTVAdd'", AppCompatImageView.class);
    target.tvSkuQuantity = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_spec_dlg_stock, "field 'tvSkuQuantity'", TextView.class);
    target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_spec_dlg_speselect, "field 'tvSkuInfo'", TextView.class);
    target.btnSkuQuantityMinus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_minus, "field 'btnSkuQuantityMinus'", AppCompatImageView.class);
    target.etSkuQuantityInput = Utils.findRequiredViewAsType(source, R.id.et_sku_quantity_input, "field 'etSkuQuantityInput'", EditText.class);
    target.btnSkuQuantityPlus = Utils.findRequiredViewAsType(source, R.id.btn_sku_quantity_plus, "field 'btnSkuQuantityPlus'", AppCompatImageView.class);
    target.ibSkuClose = Utils.findRequiredViewAsType(source, R.id.img_intergral_mall_spec_dlg_close, "field 'ibSkuClose'", AppCompatImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", AppCompatTextView.class);
    target.tvSkuQuantityLabel = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity_label, "field 'tvSkuQuantityLabel'", TextView.class);
    target.mIvGoldCoin = Utils.findRequiredViewAsType(source, R.id.iv_gold_coin_mall_list_item, "field 'mIvGoldCoin'", AppCompatImageView.class);
    target.mIvSilverCoin = Utils.findRequiredViewAsType(source, R.id.iv_silver_coin_mall_list_item, "field 'mIvSilverCoin'", AppCompatImageView.class);
    target.mTVGoldCoin = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin_mall_list_item, "field 'mTVGoldCoin'", AppCompatTextView.class);
    target.mTVSilverCoin = Utils.findRequiredViewAsType(source, R.id.tv_silver_coin_mall_list_item, "field 'mTVSilverCoin'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProductSkuDialog target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled.
    this.target = null;

    // Nulling the fields lets the dialog object outlive its views without keeping them in memory.
    target.scrollSkuList = null;
    target.ivSkuLogo = null;
    target.tvSkuSellingPrice = null;
    target.mTvRmb = null;
    target.mTVAdd = null;
    target.tvSkuQuantity = null;
    target.tvSkuInfo = null;
    target.btnSkuQuantityMinus = null;
    target.etSkuQuantityInput = null;
    target.btnSkuQuantityPlus = null;
    target.ibSkuClose = null;
    target.btnSubmit = null;
    target.tvSkuQuantityLabel = null;
    target.mIvGoldCoin = null;
    target.mIvSilverCoin = null;
    target.mTVGoldCoin = null;
    target.mTVSilverCoin = null;
  }
}
