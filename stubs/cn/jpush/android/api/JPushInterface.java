// Stand-in for the JPush push service SDK (cn.jpush.android.api.JPushInterface), written for this project.
package cn.jpush.android.api;

import android.content.Context;

/**
 * No push service here: the alias is only remembered in memory so it can be checked.
 */
public class JPushInterface {

    private static volatile String sAlias;

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /**
     * The alias last set and not deleted since, or null.
     */
    public static String getAlias() {
        return sAlias;
    }
}
