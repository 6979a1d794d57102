package in.up.cmis.cmis.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings (login data, token, api key) in its private SharedPreferences.
 */
public class PreferenceConnector {

    private static final String PREF_NAME = "cmis_pref";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void writeString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }
}
