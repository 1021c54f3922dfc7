/*
 * Model with no methods, for screens whose EmptyContract needs no data calls.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.mvp.cotract.EmptyContract;

public class EmptyModel implements EmptyContract.Model {

}
