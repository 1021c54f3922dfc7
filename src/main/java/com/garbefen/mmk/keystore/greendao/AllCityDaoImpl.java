package com.garbefen.mmk.keystore.greendao;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.bean.AllCityData;

import java.util.List;

/**
 * The region tree (province, city, area) kept as flat rows linked by pid, for the address picker.
 */
public class AllCityDaoImpl {

    private static AllCityDataDao getDao() {
        return App.getDaoSession().getAllCityDataDao();
    }

    /** Stores the regions, replacing rows with the same id. */
    public static void insertCitys(List<AllCityData> allCityDatas) {
        getDao().insertOrReplaceInTx(allCityDatas);
    }

    /** The top level of the tree: regions whose parent is not itself stored. */
    public static List<AllCityData> getProvinces() {
        return getDao().queryRaw("WHERE T.\"PID\" NOT IN (SELECT \"ID\" FROM \"ALL_CITY_DATA\") ORDER BY T.\"ID\"");
    }

    /** The children of one region (cities of a province, areas of a city). */
    public static List<AllCityData> getCityByPid(int pid) {
        return getDao().queryBuilder()
                .where(AllCityDataDao.Properties.Pid.eq(pid))
                .orderAsc(AllCityDataDao.Properties.Id)
                .list();
    }

    /** The name of the region with this id (despite the name, looked up by id), or "" if unknown. */
    public static String getCityNameByPid(int id) {
        AllCityData data = getDao().load((long) id);
        return data == null || data.getName() == null ? "" : data.getName();
    }
}
