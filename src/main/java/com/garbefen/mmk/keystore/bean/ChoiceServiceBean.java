package com.garbefen.mmk.keystore.bean;

/**
 * A service provider the user can choose.
 */
public class ChoiceServiceBean {
}
