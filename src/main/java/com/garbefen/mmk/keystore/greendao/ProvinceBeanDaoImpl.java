package com.garbefen.mmk.keystore.greendao;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.bean.ProvinceBean;

import java.util.List;

/**
 * The provinces the service is open in, as last loaded from the server at start-up.
 */
public class ProvinceBeanDaoImpl {

    private static ProvinceBeanDao getDao() {
        return App.getDaoSession().getProvinceBeanDao();
    }

    /** All stored provinces in the order the server sent them; empty when none. */
    public static List<ProvinceBean> getProvinceList() {
        return getDao().loadAll();
    }

    public static void cleanProvinceList() {
        getDao().deleteAll();
    }

    public static void insertProvinceList(List<ProvinceBean> provinceList) {
        getDao().insertOrReplaceInTx(provinceList);
    }

    /** The id of the stored province with exactly this name, or 0 when there is none. */
    public static int getProvinceIdByName(String name) {
        List<ProvinceBean> list = getDao().queryBuilder()
                .where(ProvinceBeanDao.Properties.Name.eq(name)).limit(1).list();
        if (list.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(list.get(0).getId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
