package com.garbefen.mmk.keystore.greendao;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;

import java.util.List;

/**
 * Banner cache, one list per slot (bannerType): 1 home top, 2 project tab, 3 home ads background,
 * 4 points mall. Saving a slot replaces what it held.
 */
public class BannerDaoImpl {

    private static MainBannerResultDao getDao() {
        return App.getDaoSession().getMainBannerResultDao();
    }

    /** The banners of one slot in the order they were saved; empty when none. */
    public static List<MainBannerResult> getBannerList(int bannerType) {
        return getDao().queryBuilder()
                .where(MainBannerResultDao.Properties.Banner_type.eq(bannerType))
                .orderAsc(MainBannerResultDao.Properties.KeyId)
                .list();
    }

    /** Replaces the banners of one slot; each saved banner is marked with that slot. */
    public static void insertBannerList(List<MainBannerResult> bannerList, int bannerType) {
        MainBannerResultDao dao = getDao();
        dao.deleteInTx(getBannerList(bannerType));
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }
        for (MainBannerResult banner : bannerList) {
            banner.setBanner_type(bannerType);
        }
        dao.insertOrReplaceInTx(bannerList);
    }
}
