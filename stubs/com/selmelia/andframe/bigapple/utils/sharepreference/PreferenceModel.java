/*
 * Stand-in for the maker's framework (com.selmelia.andframe.bigapple), which is not served:
 * the preference store, over SharedPreferences (the app stores strings only, Types.STRING).
 */
package com.selmelia.andframe.bigapple.utils.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmelia.andframe.bigapple.utils.sharepreference.helper.Types;

public class PreferenceModel {

    private final SharedPreferences preferences;

    public PreferenceModel(Context context) {
        preferences = context.getSharedPreferences("system", Context.MODE_PRIVATE);
    }

    public Object getSystemProperties(String key, Object defValue, Types type) {
        return preferences.getString(key, (String) defValue);
    }

    public void saveSystemProperties(String key, Object value, Types type) {
        preferences.edit().putString(key, (String) value).apply();
    }
}
