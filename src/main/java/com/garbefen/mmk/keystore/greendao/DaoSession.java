/*
 * Builds, for one session, a DAO for each of the four entity types from the configuration map that
 * DaoMaster.newSession passes in. The constructor first copies each table's DaoConfig and gives
 * the copy an identity scope of the chosen type. It then builds the DAO over that copy and
 * registers it under its entity class, so calls made by type can find it. The getters return these
 * same DAO instances for the life of the session.
 */
package com.garbefen.mmk.keystore.greendao;

import com.garbefen.mmk.keystore.bean.AllCityData;
import com.garbefen.mmk.keystore.bean.ProvinceBean;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the database: holds one DAO per table, each with its own copy of the table
 * configuration and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig getUserInfoResultDaoConfig;
    private final DaoConfig mainBannerResultDaoConfig;
    private final DaoConfig provinceBeanDaoConfig;
    private final DaoConfig allCityDataDaoConfig;

    private final GetUserInfoResultDao getUserInfoResultDao;
    private final MainBannerResultDao mainBannerResultDao;
    private final ProvinceBeanDao provinceBeanDao;
    private final AllCityDataDao allCityDataDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config from the map is cloned so the identity scope set up next belongs to this
        // session only and the master's config is left as it was. If a DAO class is missing from
        // the map, get returns null and the constructor fails with a NullPointerException.
        getUserInfoResultDaoConfig = daoConfigMap.get(GetUserInfoResultDao.class).clone();
        getUserInfoResultDaoConfig.initIdentityScope(type);
        mainBannerResultDaoConfig = daoConfigMap.get(MainBannerResultDao.class).clone();
        mainBannerResultDaoConfig.initIdentityScope(type);
        provinceBeanDaoConfig = daoConfigMap.get(ProvinceBeanDao.class).clone();
        provinceBeanDaoConfig.initIdentityScope(type);
        allCityDataDaoConfig = daoConfigMap.get(AllCityDataDao.class).clone();
        allCityDataDaoConfig.initIdentityScope(type);

        // Each DAO is given this session along with its own scoped config.
        getUserInfoResultDao = new GetUserInfoResultDao(getUserInfoResultDaoConfig, this);
        mainBannerResultDao = new MainBannerResultDao(mainBannerResultDaoConfig, this);
        provinceBeanDao = new ProvinceBeanDao(provinceBeanDaoConfig, this);
        allCityDataDao = new AllCityDataDao(allCityDataDaoConfig, this);

        // Registration maps each entity class to its DAO, so the session's generic calls on an
        // entity, such as insert, load or delete, reach the right table.
        registerDao(GetUserInfoResult.class, getUserInfoResultDao);
        registerDao(MainBannerResult.class, mainBannerResultDao);
        registerDao(ProvinceBean.class, provinceBeanDao);
        registerDao(AllCityData.class, allCityDataDao);
    }

    public GetUserInfoResultDao getGetUserInfoResultDao() {
        return getUserInfoResultDao;
    }

    public MainBannerResultDao getMainBannerResultDao() {
        return mainBannerResultDao;
    }

    public ProvinceBeanDao getProvinceBeanDao() {
        return provinceBeanDao;
    }

    public AllCityDataDao getAllCityDataDao() {
        return allCityDataDao;
    }
}
