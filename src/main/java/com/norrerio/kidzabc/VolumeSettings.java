package com.norrerio.kidzabc;

import storage.prefs.core.KeyValueStore;

public class VolumeSettings {

    public static void setVolumeOn(boolean on) {

        KeyValueStore.putBoolean("volume", on);
    }

    public static boolean isVolumeOn() {

        // Passes true as the default for a missing "volume" entry, so sound starts on.
        return KeyValueStore.getBoolean("volume", Boolean.valueOf(true)).booleanValue();
    }
}
