/*
 * Checks that a GetUserInfoResult written through greenDAO comes back from the local database with
 * its plain fields and its nested WalletData, and that a second insertOrReplace with the same id
 * overwrites the row instead of adding one. The test writes through one session's DAO, reads
 * through a second session on the same Database, and then empties the table.
 */
package com.garbefen.mmk.keystore.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.WalletData;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The signed-in user survives in the local database, wallet included, as the screens read it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoStoreTest {

    @Test
    public void storedUserReadsBackWithWalletAndSameIdReplacesIt() {
        // DevOpenHelper creates the schema when the file is first opened, and both sessions below
        // share this one Database object.
        Database db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "user-test.db").getWritableDb();
        GetUserInfoResultDao dao = new DaoMaster(db).newSession().getGetUserInfoResultDao();

        GetUserInfoResult user = new GetUserInfoResult();
        user.setId(42L);
        user.setUsername("13812345678");
        user.setIs_plus(1);
        user.setRole_id(2L);
        WalletData wallet = new WalletData();
        wallet.setGold_coin(30);
        wallet.setTickets_num(2);
        user.setWallet_data(wallet);
        // The second insertOrReplace keeps id 42, so it must overwrite this row; the size of 1
        // checked below shows that no duplicate was added.
        dao.insertOrReplace(user);
        user.setNickname("renamed");
        dao.insertOrReplace(user);

        // A new session has an empty identity scope, so this reads the row itself.
        List<GetUserInfoResult> rows = new DaoMaster(db).newSession().getGetUserInfoResultDao().loadAll();
        assertEquals(1, rows.size());
        GetUserInfoResult read = rows.get(0);
        // A different object shows the entity was rebuilt from the row and not handed back from
        // the first session's cache.
        assertNotSame(user, read);
        assertEquals(Long.valueOf(42L), read.getId());
        assertEquals("13812345678", read.getUsername());
        assertEquals("renamed", read.getNickname());
        assertEquals(1, read.getIs_plus());
        assertEquals(Long.valueOf(2L), read.getRole_id());
        // Gold coins and tickets read back, so the wallet is stored with the user row and not
        // dropped on the way.
        assertEquals(30, read.getWallet_data().getGold_coin());
        assertEquals(2, read.getWallet_data().getTickets_num());
        // A field that was never set reads back as null.
        assertNull(read.getAvatar());

        dao.deleteAll();
        assertEquals(0, dao.count());
    }
}
