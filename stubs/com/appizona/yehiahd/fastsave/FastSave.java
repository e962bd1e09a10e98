// Stand-in for com.appizona.yehiahd.fastsave.FastSave (FastSave, a SharedPreferences helper): strings and
// Gson-serialised objects kept in the app's SharedPreferences.
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class FastSave {

    private static final String PREFS = "fast_save";

    private static FastSave instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private FastSave(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void init(Context context) {
        instance = new FastSave(context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    public static FastSave getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FastSave.init(Context) must be called first");
        }
        return instance;
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public <T> void saveObject(String key, T object) {
        preferences.edit().putString(key, gson.toJson(object)).apply();
    }

    /** The object saved under the key, or null when there is none. */
    public <T> T getObject(String key, Class<T> classType) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, classType);
    }

    public void deleteValue(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearSession() {
        preferences.edit().clear().apply();
    }
}
