package com.garbefen.mmk.keystore.push;

import com.garbefen.mmk.keystore.base.App;

import java.util.Collections;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets the JPush alias and tags of this device, so pushes can be aimed at the signed-in user. Each
 * call gets its own sequence number, as JPush expects. An empty alias or tag set clears it.
 */
public class TagAliasOperatorHelper {
    private static TagAliasOperatorHelper instance;
    private int sequence;

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public synchronized void setAlias(String alias) {
        JPushInterface.setAlias(App.getmAppContext(), ++sequence, alias);
    }

    public synchronized void setTags(Set<String> tags) {
        JPushInterface.setTags(App.getmAppContext(), ++sequence, tags);
    }

    /** Sets this one tag in place of all others. */
    public void setTag(String tag) {
        setTags(Collections.singleton(tag));
    }
}
