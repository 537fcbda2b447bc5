/* Stand-in for the LitePal library (org.litepal, 1.x): keeps the application context and opens the app's SQLite
 * database, named by assets/litepal.xml's dbname ("litepal" when absent). */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {

    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        sDatabase = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null || !sDatabase.isOpen()) {
            sDatabase = sContext.openOrCreateDatabase(dbName() + ".db", Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }

    private static String dbName() {
        try (InputStream in = sContext.getAssets().open("litepal.xml")) {
            String xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            Matcher m = Pattern.compile("<dbname\\s+value=\"([^\"]+)\"").matcher(xml);
            if (m.find()) {
                return m.group(1);
            }
        } catch (Exception e) {
            // no litepal.xml: the default name
        }
        return "litepal";
    }
}
