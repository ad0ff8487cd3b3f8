/*
 * Static helpers that store and read string values by key in a single private SharedPreferences
 * file named "shared_preference_key".
 */
package com.renrofen.currency.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    public static void putPreference(Context context, String prefName, String prefValue) {

        SharedPreferences settings = context.getSharedPreferences("shared_preference_key", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(prefName, prefValue);
        // commit writes synchronously, blocking the calling thread; its boolean result is ignored.
        editor.commit();
    }

    public static String getPreference(Context context, String _key) {
        SharedPreferences settings = context.getSharedPreferences("shared_preference_key", Context.MODE_PRIVATE);
        // A missing key yields "", so an unset key looks the same as one stored as an empty
        // string.
        return settings.getString(_key, "");
    }

}
