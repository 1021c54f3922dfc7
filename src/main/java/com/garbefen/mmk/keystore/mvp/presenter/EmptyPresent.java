package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.mvp.cotract.EmptyContract;

/**
 * 页面空布局
 */
public class EmptyPresent extends EmptyContract.Present{
}
