/*
 * Static wrappers that log and then forward alias and tag requests to JPushInterface with the
 * application context. Every call passes the same SEQUENCE, so results cannot be told apart by
 * sequence number.
 */
package com.ralnetix.elevator.cn.pages.jiguang;

import cn.jpush.android.api.JPushInterface;

import com.ralnetix.elevator.cn.common.MyApplication;

import lib.tools.util.common.Logger;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;

public class JPushInterfaceManager implements Serializable {

    public static int SEQUENCE = 1001;

    public static void deleteAlias() {
        Logger.i(JPushInterfaceManager.class.getSimpleName());
        JPushInterface.deleteAlias(MyApplication.appContext, SEQUENCE);
    }

    /**
     * Removes the alias first, then all tags.
     */
    public static void clear() {
        deleteAlias();
        deleteTags();
    }

    public static void deleteTags() {
        Logger.i(JPushInterfaceManager.class.getSimpleName());
        JPushInterface.cleanTags(MyApplication.appContext, SEQUENCE);
    }

    public static void setAlias(String alias) {
        Logger.i(JPushInterfaceManager.class.getSimpleName(), alias);
        JPushInterface.setAlias(MyApplication.appContext, SEQUENCE, alias);
    }

    public static void setTags(List<String> tags) {
        // The HashSet drops duplicate tags and their order; a null list throws here.
        HashSet<String> tagSets = new HashSet<>(tags);
        Logger.i(JPushInterfaceManager.class.getSimpleName(), tagSets);
        JPushInterface.setTags(MyApplication.appContext, SEQUENCE, tagSets);
    }
}
