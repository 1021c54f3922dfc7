package com.garbefen.mmk.keystore.greendao;

import com.alibaba.fastjson.JSON;
import com.garbefen.mmk.keystore.http.message.result.WalletData;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the user's WalletData in the WALLET_DATA column as JSON text and reads it back.
 */
public class WalletDataConvert implements PropertyConverter<WalletData, String> {

    @Override
    public WalletData convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, WalletData.class);
    }

    @Override
    public String convertToDatabaseValue(WalletData entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
