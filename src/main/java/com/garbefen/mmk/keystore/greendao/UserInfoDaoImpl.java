package com.garbefen.mmk.keystore.greendao;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;

import java.util.List;

/**
 * The signed-in user kept in the local database. Only one user is stored: login clears the table
 * before inserting, and logout clears it, so "no row" means nobody is signed in.
 */
public class UserInfoDaoImpl {

    private static GetUserInfoResultDao getDao() {
        return App.getDaoSession().getGetUserInfoResultDao();
    }

    /** Stores the user, replacing the row with the same id. */
    public static void insertUserInfo(GetUserInfoResult userInfo) {
        getDao().insertOrReplace(userInfo);
    }

    /** Removes every stored user. */
    public static void deleteUserInfo() {
        getDao().deleteAll();
    }

    /** The stored user, or null when nobody is signed in. */
    public static GetUserInfoResult queryUserInfo() {
        List<GetUserInfoResult> list = getDao().queryBuilder().limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The stored user's id as text, or "" when there is none. */
    public static String queryUserId() {
        GetUserInfoResult userInfo = queryUserInfo();
        if (userInfo == null || userInfo.getId() == null) {
            return "";
        }
        return String.valueOf(userInfo.getId());
    }

    /** The stored user's phone number (the account's username), or "" when there is none. */
    public static String queryUserTel() {
        GetUserInfoResult userInfo = queryUserInfo();
        if (userInfo == null || userInfo.getUsername() == null) {
            return "";
        }
        return userInfo.getUsername();
    }
}
