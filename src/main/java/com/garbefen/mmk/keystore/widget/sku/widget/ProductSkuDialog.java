/*
 * Bottom-anchored dialog where the user picks a product variant through SkuSelectScrollView, sets
 * a quantity and submits both through Callback. The constructor inflates and binds the layout and
 * wires every listener. setData must run before any user interaction, because those listeners
 * dereference product and callback. Selection events from the scroll view set or clear
 * selectedSku, and the price, coin and stock views are redrawn from either the SKU or the product.
 * The quantity is clamped to stock in several listeners and is checked against the purchase limit
 * on submit. mCurrentPreviewPosition is recorded when a SKU image is looked up and is reused when
 * the image opens the preview screen.
 */
package com.garbefen.mmk.keystore.widget.sku.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.ui.activity.PhotoPreViewActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.widget.sku.bean.Product;
import com.garbefen.mmk.keystore.widget.sku.bean.Sku;
import com.garbefen.mmk.keystore.widget.sku.bean.SkuAttribute;
import com.garbefen.mmk.keystore.widget.sku.view.OnSkuListener;
import com.garbefen.mmk.keystore.widget.sku.view.SkuSelectScrollView;

import java.util.ArrayList;
import java.util.List;

public class ProductSkuDialog extends Dialog {

    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scrollSkuList;
    @BindView(R.id.iv_intergral_mall_spec_dlg_img)
    AppCompatImageView ivSkuLogo;
    @BindView(R.id.tv_intergral_mall_spec_dlg_price)
    TextView tvSkuSellingPrice;
    @BindView(R.id.tv_rmb_spec_dlg)
    AppCompatTextView mTvRmb;
    @BindView(R.id.tv_add_mall_list_item)
    AppCompatImageView mTVAdd;
    @BindView(R.id.tv_intergral_mall_spec_dlg_stock)
    TextView tvSkuQuantity;
    @BindView(R.id.tv_intergral_mall_spec_dlg_speselect)
    TextView tvSkuInfo;
    @BindView(R.id.btn_sku_quantity_minus)
    AppCompatImageView btnSkuQuantityMinus;
    @BindView(R.id.et_sku_quantity_input)
    EditText etSkuQuantityInput;
    @BindView(R.id.btn_sku_quantity_plus)
    AppCompatImageView btnSkuQuantityPlus;
    @BindView(R.id.img_intergral_mall_spec_dlg_close)
    AppCompatImageView ibSkuClose;
    @BindView(R.id.btn_submit)
    AppCompatTextView btnSubmit;
    @BindView(R.id.tv_sku_quantity_label)
    TextView tvSkuQuantityLabel;
    @BindView(R.id.iv_gold_coin_mall_list_item)
    AppCompatImageView mIvGoldCoin;
    @BindView(R.id.iv_silver_coin_mall_list_item)
    AppCompatImageView mIvSilverCoin;
    @BindView(R.id.tv_gold_coin_mall_list_item)
    AppCompatTextView mTVGoldCoin;
    @BindView(R.id.tv_silver_coin_mall_list_item)
    AppCompatTextView mTVSilverCoin;

    /**
     * Used for inflating, loading images and reading strings. The image click casts it to
     * Activity, so the dialog must be built with an Activity context.
     */
    private Context mContext;

    /**
     * Read only by updateSkuData, which takes the first attribute key of its first entry for the
     * initial prompt.
     */
    private List<Sku> skuList; // sku列表
    /**
     * Stays null until the scroll view reports a complete match. While it is null, the plus button
     * limits the quantity by product stock and submit refuses to proceed.
     */
    private Sku selectedSku; // 已选择的sku
    private Product product; // 商品信息
    private String priceFormat;  // 价格格式化
    /**
     * Format string with one numeric placeholder, filled with product or SKU stock. It is loaded
     * in setData, so stock text can only be drawn after setData.
     */
    private String stockQuantityFormat; // 库存数量格式
    private Callback callback;
    /**
     * Index into product.getSkus() of the SKU whose image was last looked up. It stays 0 until a
     * SKU is fully selected.
     */
    private int mCurrentPreviewPosition = 0;

    public ProductSkuDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    /**
     * initView runs here, so all bound views exist before setData is called.
     */
    public ProductSkuDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        initView();
    }

    private void initView() {

        Window window = getWindow();
        // Transparent window background, so only the inflated layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MallSpecDialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Zeroing the decor padding lets MATCH_PARENT width actually reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_sku, null);
        window.setContentView(view);
        // Binding must follow setContentView. Every @BindView field is null until this line.
        ButterKnife.bind(this, view);

        ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override   //关闭按钮的事件
            public void onClick(View v) {
                dismiss();
            }
        });
        // Never lowers the quantity below 1, and ignores an empty field. For example "3" becomes
        // "2", while "1" is left as is; the cursor is moved to the end of the text.
        btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantityText = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantityText)) {
                    return;
                }
                int quantity = Integer.parseInt(quantityText);
                if (quantity > 1) {
                    String diffQuantity = String.valueOf(quantity - 1);
                    etSkuQuantityInput.setText(diffQuantity);
                    etSkuQuantityInput.setSelection(diffQuantity.length());
                }
            }
        });
        // Empty text becomes "1". Otherwise the limit is the selected SKU's stock, or the
        // product's stock when nothing is selected. With stock 5, "4" becomes "5", while "5" stays
        // 5 and shows the out-of-stock toast. "7" is rewritten down to "5".
        btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantityText = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantityText)) {  //输入框为空时，点击加号，输入框变成1
                    etSkuQuantityInput.setText("1");
                    etSkuQuantityInput.setSelection(1);
                    return;
                }
                int quantity = Integer.parseInt(quantityText);
                if (selectedSku != null) {
                    if (quantity < selectedSku.getStockQuantity()) {
                        String diffQuantity = String.valueOf(quantity + 1);  //如果小于库存，数量加一
                        etSkuQuantityInput.setText(diffQuantity);
                        etSkuQuantityInput.setSelection(diffQuantity.length());
                    } else {
                        etSkuQuantityInput.setText(String.valueOf(selectedSku.getStockQuantity()));
                        etSkuQuantityInput.setSelection(etSkuQuantityInput.getText().toString().length());
                        ToastUitl.showShort("库存不足");
                    }
                } else { //未选中sku时按商品库存判断
                    if (quantity < product.getStockQuantity()) {
                        String diffQuantity = String.valueOf(quantity + 1);
                        etSkuQuantityInput.setText(diffQuantity);
                        etSkuQuantityInput.setSelection(diffQuantity.length());
                    } else {
                        etSkuQuantityInput.setText(String.valueOf(product.getStockQuantity()));
                        etSkuQuantityInput.setSelection(String.valueOf(product.getStockQuantity()).length());
                        ToastUitl.showShort("库存不足");
                    }
                }
            }

        });

        // Runs only for the Done action and only once a SKU is selected. It clamps the text into
        // [1, stock]: with stock 4, "9" becomes "4" and "0" becomes "1". Returning false leaves
        // the default Done handling to the framework.
        etSkuQuantityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {  //输入完成时把数量限制在1到库存之间
                    if (selectedSku != null) {
                        String quantityText = etSkuQuantityInput.getText().toString();
                        if (TextUtils.isEmpty(quantityText)) {
                            return false;
                        }
                        int quantity = Integer.parseInt(quantityText);
                        if (quantity <= 1) {
                            etSkuQuantityInput.setText("1");
                            etSkuQuantityInput.setSelection(1);
                        } else if (quantity >= selectedSku.getStockQuantity()) {
                            String diffQuantity = String.valueOf(selectedSku.getStockQuantity());
                            etSkuQuantityInput.setText(diffQuantity);
                            etSkuQuantityInput.setSelection(diffQuantity.length());
                        } else {
                            etSkuQuantityInput.setSelection(quantityText.length());
                        }
                    }
                }
                return false;
            }
        });
        etSkuQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Swaps the plus and minus icons to their light variants at the bounds, but only while
            // a SKU is selected. With stock 3, "1" lightens minus, "3" lightens plus and "2" shows
            // both normal icons.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String quantityText = etSkuQuantityInput.getText().toString();
                if (!TextUtils.isEmpty(quantityText)) {
                    if (selectedSku != null) {//已选sku时更新加减按钮图标
                        int quantity = Integer.parseInt(quantityText);
                        if (quantity <= 1) {
                            btnSkuQuantityMinus.setImageResource(R.mipmap.ic_sku_dialog_light_reduce);
                        } else {
                            btnSkuQuantityMinus.setImageResource(R.mipmap.ic_sku_dialog_reduce);
                        }
                        if (quantity >= selectedSku.getStockQuantity()) {
                            btnSkuQuantityPlus.setImageResource(R.mipmap.ic_sku_dialog_light_add);
                        } else {
                            btnSkuQuantityPlus.setImageResource(R.mipmap.ic_sku_dialog_add);
                        }
                        // With stock 1 and quantity 1, both buttons end up light.
                        if (quantity == 1 && selectedSku.getStockQuantity() == 1) {
                            btnSkuQuantityPlus.setImageResource(R.mipmap.ic_sku_dialog_light_add);
                            btnSkuQuantityMinus.setImageResource(R.mipmap.ic_sku_dialog_light_reduce);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        scrollSkuList.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute attr) {
                selectedSku = null;
                initGoodsInfo(product);
                String unSelectSkuName = scrollSkuList.getFirstUnelectedAttributeName();
                tvSkuInfo.setText("请选择：" + unSelectSkuName);
                callback.onUnselect(tvSkuInfo.getText().toString());
            }

            @Override
            public void onSelect(SkuAttribute attr) {
                String unSelectSkuName = scrollSkuList.getFirstUnelectedAttributeName();
                tvSkuInfo.setText("请选择：" + unSelectSkuName);
                callback.onUnselect(tvSkuInfo.getText().toString());
            }

            @Override
            public void onSkuSelected(Sku sku) {
                selectedSku = sku;
                // The lookup also stores this SKU's index in mCurrentPreviewPosition, so a later
                // image tap opens the preview on it.
                ImageLoaderUtils.display(mContext, ivSkuLogo, getSpecIdKeyBySepcItemImg(selectedSku.getItemId()));
                int skuStockQuantity = selectedSku.getStockQuantity();
                int quantity = StringUtil.parseInt(etSkuQuantityInput.getText().toString());
                // Lowers an entered quantity that exceeds the new SKU's stock. For example, 8 with
                // stock 3 becomes 3.
                if (quantity > skuStockQuantity) {
                    etSkuQuantityInput.setText(String.valueOf(skuStockQuantity));
                    etSkuQuantityInput.setSelection(etSkuQuantityInput.getText().toString().length());
                }

                StringBuilder stringBuilder = new StringBuilder();
                List<SkuAttribute> attributes = selectedSku.getAttributes();
                // The prompt text, onSelect and updateGoodsInfo all run inside the loop. For
                // values red and XL, onSelect first receives "已选：red", then "已选：red，XL".
                for (int i = 0; i < attributes.size(); i++) {
                    if (i != 0) {
                        stringBuilder.append("，");
                    }
                    stringBuilder.append(attributes.get(i).getValue());
                    tvSkuInfo.setText("已选：" + stringBuilder.toString());
                    callback.onSelect(tvSkuInfo.getText().toString());
                    updateGoodsInfo();
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSku == null) {
                    ToastUitl.showShort("请选择规格");
                    return;
                }
                // The empty field is filled with "1" first because checkStockSaleCount parses the
                // field text directly, and an empty string would fail Integer.parseInt.
                String quantityStr = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantityStr)) {
                    etSkuQuantityInput.setText("1");
                    etSkuQuantityInput.setSelection(1);
                    quantityStr = "1";
                }

                // Applies the purchase limit and stock limit. On failure the field has already
                // been rewritten and a toast shown.
                if (!checkStockSaleCount(product.getSaleQuantity(),
                        selectedSku.getStockQuantity(),
                        etSkuQuantityInput)) {
                    return;
                }

                int quantity = Integer.parseInt(quantityStr);
                // Covers the lower bound that checkStockSaleCount does not check. With stock 5, an
                // input of 0 is replaced by 5 and the out-of-stock toast is shown.
                if (quantity <= 0 || quantity > selectedSku.getStockQuantity()) {
                    etSkuQuantityInput.setText(String.valueOf(selectedSku.getStockQuantity()));
                    etSkuQuantityInput.setSelection(String.valueOf(selectedSku.getStockQuantity()).length());
                    ToastUitl.showShort("库存不足");
                    return;
                }

                // The callback receives the validated quantity before the dialog closes.
                callback.onAdded(selectedSku, quantity);
                dismiss();
            }
        });
        ivSkuLogo.setOnClickListener(new View.OnClickListener() {
            @Override   //点击图片，打开规格图片预览页面
            public void onClick(View v) {
                // The name list begins with a fixed heading, so it is one entry longer than the
                // image list.
                Bundle bundle = new Bundle();
                bundle.putInt("photo_preview_postion", mCurrentPreviewPosition);
                bundle.putStringArrayList("photo_preview_list", getAllSpecItemImg());
                bundle.putStringArrayList("photo_preview_speclist", getAllSpecItemName());
                ActivityTools.startActivity((Activity) mContext, PhotoPreViewActivity.class, bundle, false);
            }
        });
    }


    /**
     * Must run before the dialog is used. It stores the product and callback and loads the format
     * strings. The label shows the limit when saleQuantity is nonzero, for example 3 gives "数量(
     * 限购3件 )".
     */
    public void setData(Product product, Callback callback) {
        this.product = product;
        skuList = product.getSkus();
        this.callback = callback;
        priceFormat = mContext.getString(R.string.comm_price_format);
        stockQuantityFormat = mContext.getString(R.string.product_detail_sku_stock);
        int saleQuantity = product.getSaleQuantity();
        if (saleQuantity == 0) {
            tvSkuQuantityLabel.setText("数量");
        } else {
            tvSkuQuantityLabel.setText(String.format("数量( 限购%s件 )", saleQuantity));
        }
        // getSkus() must be non-null. A product with no SKUs shows only product-level info and
        // leaves the scroll list empty.
        if (product.getSkus().size() > 0) {
            updateSkuData();
        } else {
            initGoodsInfo(product);
        }
    }

    /**
     * Draws product-level values. A price of 0 or less hides the price, plus sign and currency
     * mark. Deduction type 1 shows gold coins and type 2 shows silver coins. Any other type hides
     * both coins and the plus sign and shows the price even when it is 0. For example, price "0",
     * type 1 and credit 200 shows only gold coin "200".
     */
    private void initGoodsInfo(Product product) {
        ImageLoaderUtils.display(mContext, ivSkuLogo, product.getMainImage());
        tvSkuQuantity.setText(String.format(stockQuantityFormat, product.getStockQuantity()));
        int reduceCredit = product.getReduceCredit(); //商品的抵扣值
        if (StringUtil.parseDouble(product.getSellingPrice()) <= 0) {
            mTVAdd.setVisibility(View.GONE);
            tvSkuSellingPrice.setVisibility(View.GONE);
            mTvRmb.setVisibility(View.GONE);
        } else {
            mTVAdd.setVisibility(View.VISIBLE);
            String formatPrice = DataUtils.formatPrice(product.getSellingPrice());
            tvSkuSellingPrice.setText(formatPrice);
            tvSkuSellingPrice.setVisibility(View.VISIBLE);
            mTvRmb.setVisibility(View.VISIBLE);
        }
        if (product.getDeduction_credit_type() == 1) {              //抵扣金币
            mTVGoldCoin.setVisibility(View.VISIBLE);
            mIvGoldCoin.setVisibility(View.VISIBLE);
            mTVSilverCoin.setVisibility(View.GONE);
            mIvSilverCoin.setVisibility(View.GONE);
            mTVGoldCoin.setText(reduceCredit + "");
        } else if (product.getDeduction_credit_type() == 2) {       //抵扣银币
            mTVGoldCoin.setVisibility(View.GONE);
            mIvGoldCoin.setVisibility(View.GONE);
            mTVSilverCoin.setVisibility(View.VISIBLE);
            mIvSilverCoin.setVisibility(View.VISIBLE);
            mTVSilverCoin.setText(reduceCredit + "");
        } else {                                                    //不加不扣
            mTVAdd.setVisibility(View.GONE);
            mTVGoldCoin.setVisibility(View.GONE);
            mIvGoldCoin.setVisibility(View.GONE);
            mTVSilverCoin.setVisibility(View.GONE);
            mIvSilverCoin.setVisibility(View.GONE);
            tvSkuSellingPrice.setVisibility(View.VISIBLE);
            String formatPrice = DataUtils.formatPrice(product.getSellingPrice());
            tvSkuSellingPrice.setText(formatPrice);
            mTvRmb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws SKU-level values. The displayed price is sellingPrice minus reduceCredit: price "50"
     * with credit 20 formats 30.0. When the price is at most the credit (for example "20" against
     * 20), the money part is hidden.
     */
    private void updateGoodsInfo() {
        ImageLoaderUtils.display(mContext, ivSkuLogo, selectedSku.getMainImage());
        tvSkuQuantity.setText(String.format(stockQuantityFormat, selectedSku.getStockQuantity()));
        int reduceCredit = selectedSku.getReduceCredit(); //规格的抵扣值

        if (StringUtil.parseDouble(selectedSku.getSellingPrice()) <= reduceCredit) {
            mTVAdd.setVisibility(View.GONE);
            tvSkuSellingPrice.setVisibility(View.GONE);
            mTvRmb.setVisibility(View.GONE);
        } else {
            double price = StringUtil.parseDouble(selectedSku.getSellingPrice());
            int coin = reduceCredit;
            mTVAdd.setVisibility(View.VISIBLE);
            String formatPrice = DataUtils.formatPrice(price - coin);
            tvSkuSellingPrice.setText(formatPrice);
            tvSkuSellingPrice.setVisibility(View.VISIBLE);
            mTvRmb.setVisibility(View.VISIBLE);
        }
        if (selectedSku.getDeduction_credit_type() == 1) {  //抵扣金币
            mTVGoldCoin.setVisibility(View.VISIBLE);
            mIvGoldCoin.setVisibility(View.VISIBLE);

            mTVSilverCoin.setVisibility(View.GONE);
            mIvSilverCoin.setVisibility(View.GONE);
            mTVGoldCoin.setText(reduceCredit + "");
        } else if (selectedSku.getDeduction_credit_type() == 2) {//抵扣银币
            mTVGoldCoin.setVisibility(View.GONE);
            mIvGoldCoin.setVisibility(View.GONE);

            mTVSilverCoin.setVisibility(View.VISIBLE);
            mIvSilverCoin.setVisibility(View.VISIBLE);
            mTVSilverCoin.setText(reduceCredit + "");
        } else {  //不加不扣
            mTVAdd.setVisibility(View.GONE);

            mTVGoldCoin.setVisibility(View.GONE);
            mIvGoldCoin.setVisibility(View.GONE);
            mTVSilverCoin.setVisibility(View.GONE);
            mIvSilverCoin.setVisibility(View.GONE);
            tvSkuSellingPrice.setVisibility(View.VISIBLE);
            String formatPrice = DataUtils.formatPrice(selectedSku.getSellingPrice());
            tvSkuSellingPrice.setText(formatPrice);
            mTvRmb.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Requires the first SKU to have at least one attribute, because the initial prompt uses its
     * first attribute key.
     */
    private void updateSkuData() {
        scrollSkuList.setSkuList(product.getSkus());
        initGoodsInfo(product);
        tvSkuInfo.setText("请选择：" + skuList.get(0).getAttributes().get(0).getKey());
    }

    /**
     * Runs when the window attaches. It overrides the WRAP_CONTENT height from initView with
     * MATCH_PARENT. ADJUST_PAN pans the window so the focused quantity field stays visible above
     * the keyboard.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }


    /**
     * @param saleCount 限卖多少
     */
    private boolean checkStockSaleCount(int saleCount, int stockCount, EditText editText) {
        // The effective maximum is min(stock, saleCount) when saleCount is positive, and stock
        // otherwise. Only the upper bound is checked. With limit 3, stock 10 and input 5, the
        // field becomes 3, "数量超出范围" is shown and the method returns false. With limit 0, stock 4
        // and input 6, the field becomes 4 with the out-of-stock toast. The text must be a
        // parsable integer.
        int inputCount = Integer.parseInt(editText.getText().toString());
        if (saleCount > 0) {
            if (stockCount <= saleCount) { // 库存不大于限卖
                if (inputCount > stockCount) {
                    editText.setText(String.valueOf(stockCount));
                    editText.setSelection(String.valueOf(stockCount).length());
                    ToastUitl.showShort("库存不足");
                    return false;
                }
            } else {
                if (inputCount > saleCount) {
                    editText.setText(String.valueOf(saleCount));
                    editText.setSelection(String.valueOf(saleCount).length());
                    ToastUitl.showShort("数量超出范围");
                    return false;
                }
            }
        } else {
            if (inputCount > stockCount) {
                editText.setText(String.valueOf(stockCount));
                editText.setSelection(String.valueOf(stockCount).length());
                ToastUitl.showShort("库存不足");
                return false;
            }
        }
        return true;
    }

    /**
     * 返回所有规格图片
     */
    private ArrayList<String> getAllSpecItemImg() {
        // One image per non-null SKU in list order. These indices line up with
        // mCurrentPreviewPosition when the list holds no null entries.
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < product.getSkus().size(); i++) {
            Sku item = product.getSkus().get(i);
            if (item != null) {
                imgs.add(item.getMainImage());
            }
        }
        return imgs;
    }

    /**
     * 返回所有规格名称
     */
    private ArrayList<String> getAllSpecItemName() {
        // After the heading, each non-null SKU contributes its attribute values joined by "，". A
        // SKU with a null attribute list contributes an empty string. A null attribute adds
        // nothing but still keeps its separator.
        ArrayList<String> names = new ArrayList<>();
        names.add("商品款式");
        for (int i = 0; i < product.getSkus().size(); i++) {
            Sku item = product.getSkus().get(i);
            if (item != null) {
                StringBuilder stringBuilder = new StringBuilder();
                List<SkuAttribute> list = item.getAttributes();
                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {
                        if (j != 0) {
                            stringBuilder.append("，");
                        }
                        SkuAttribute attr = list.get(j);
                        if (attr != null) {
                            stringBuilder.append(attr.getValue());
                        }
                    }
                }
                names.add(stringBuilder.toString());
            }
        }
        return names;
    }

    /**
     * 根据规格id返回规格图片，并记录其预览位置
     */
    private String getSpecIdKeyBySepcItemImg(String skuId) {
        // Returns the main image of the first SKU whose item id matches. TextUtils.equals treats
        // two nulls as equal. If nothing matches it returns null and leaves
        // mCurrentPreviewPosition unchanged.
        for (int i = 0; i < product.getSkus().size(); i++) {
            Sku item = product.getSkus().get(i);
            if (item != null) {
                if (TextUtils.equals(skuId, item.getItemId())) {
                    mCurrentPreviewPosition = i;
                    return item.getMainImage();
                }
            }
        }
        return null;
    }


    public interface Callback {
        /**
         * onAdded is called only from submit, after the SKU and quantity pass the checks, just
         * before dismiss. onSelect receives "已选：…" text and onUnselect receives "请选择：…" text.
         */
        void onAdded(Sku item, int quantity);

        void onSelect(String str);//规格选全时回调

        void onUnselect(String str);//规格未选全时回调
    }
}
