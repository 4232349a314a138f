package storage.prefs.core;

import com.orhanobut.hawk.Hawk;

/**
 * Typed access to the key-value storage that AppController sets up with Hawk.
 */
public final class KeyValueStore {

    public static void putBoolean(String key, boolean value) {
        Hawk.put(key, value);
    }

    /**
     * Returns the stored value, or defaultValue where key was never stored.
     */
    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return Hawk.get(key, defaultValue);
    }
}
