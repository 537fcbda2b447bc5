/* Stand-in for the JPush SDK (cn.jpush.android.api): no push service here; it keeps the alias it is given. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String sAlias;

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static String getAlias() {
        return sAlias;
    }
}
