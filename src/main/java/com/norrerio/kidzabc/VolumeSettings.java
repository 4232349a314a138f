/*
 * Keeps the volume-on flag in Hawk storage under a single key; an unset flag reads as on.
 */
package com.norrerio.kidzabc;

import com.orhanobut.hawk.Hawk;

public class VolumeSettings {

    public static void setVolumeOn(boolean on) {

        Hawk.put("volume", on);
    }

    public static boolean isVolumeOn() {

        return Hawk.get("volume", true);
    }
}
