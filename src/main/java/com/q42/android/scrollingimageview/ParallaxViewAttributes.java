package com.q42.android.scrollingimageview;

/**
 * This class just contains xml attribute references
 */
public final class ParallaxViewAttributes {

    /**
     * Attribute ids read by obtainStyledAttributes. The index constants below are positions in
     * this array and must match its order.
     */
    public static final int[] ParallaxView = { 2130968735, 2130968837, 2130968841, 2130968862, 2130968867 };

    public static final int ParallaxView_initialState = 0;

    public static final int ParallaxView_randomness = 1;

    public static final int ParallaxView_sceneLength = 2;

    public static final int ParallaxView_speed = 3;

    public static final int ParallaxView_src = 4;

}
