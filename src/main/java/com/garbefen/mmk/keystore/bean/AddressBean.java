package com.garbefen.mmk.keystore.bean;

/**
 * The delivery address on an order confirmation; the same fields as a user address.
 */
public class AddressBean extends UserAddressBean {
}
