/*
 * Holds one product's values as plain fields that are set from outside, with no checks; until set,
 * strings and the list are null and the ints are zero. Prices are kept as text exactly as given.
 * Some fields, such as id, name, originPrice and currencyUnit, can be set but are not read through
 * this class.
 */
package com.garbefen.mmk.keystore.widget.sku.bean;

import java.util.List;

/**
 * A product with its skus, as shown by ProductSkuDialog.
 */
public class Product {
    private String id;
    private String name;
    private String mainImage;
    private String originPrice;
    private String sellingPrice;
    private String currencyUnit;
    private int reduceCredit;
    private int deduction_credit_type;
    private int saleQuantity;
    private int stockQuantity;
    /**
     * The list passed to setSkus is the same object getSkus returns, not a copy, so a change made
     * by either side is seen by both.
     */
    private List<Sku> skus;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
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

    public int getSaleQuantity() {
        return saleQuantity;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }
}
