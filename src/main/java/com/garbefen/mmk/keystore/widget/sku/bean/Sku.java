/*
 * Holds one sku's values as plain fields with no checks; until set, strings and the list are null
 * and the ints are zero. Prices are kept as text exactly as given, and originPrice can be set but
 * is not read through this class.
 */
package com.garbefen.mmk.keystore.widget.sku.bean;

import java.util.List;

/**
 * One sellable variant of a product: its attribute values, price, credit and stock.
 */
public class Sku {
    private String id;
    private String itemId;
    private String mainImage;
    private String originPrice;
    private String sellingPrice;
    private int reduceCredit;
    private int deduction_credit_type;
    private int stockQuantity;
    /**
     * Key and value pairs of this sku; getAttributes returns the same list object that
     * setAttributes stored, not a copy.
     */
    private List<SkuAttribute> attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public int getReduceCredit() {
        return reduceCredit;
    }

    public void setReduceCredit(int reduceCredit) {
        this.reduceCredit = reduceCredit;
    }

    public int getDeduction_credit_type() {
        return deduction_credit_type;
    }

    public void setDeduction_credit_type(int deduction_credit_type) {
        this.deduction_credit_type = deduction_credit_type;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }
}
