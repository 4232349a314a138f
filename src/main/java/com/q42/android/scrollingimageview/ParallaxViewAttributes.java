package com.q42.android.scrollingimageview;

/**
 * This class just contains xml attribute references
 */
public final class ParallaxViewAttributes {

    /**
     * Attribute ids read by obtainStyledAttributes, as aapt gives them to the attrs of
     * res/values/attrs.xml. The index constants below are positions in this array and must match
     * its order.
     */
    public static final int[] ParallaxView = { R.attr.initialState, R.attr.randomness, R.attr.sceneLength, R.attr.speed, R.attr.src };

    public static final int ParallaxView_initialState = 0;

    public static final int ParallaxView_randomness = 1;

    public static final int ParallaxView_sceneLength = 2;

    public static final int ParallaxView_speed = 3;

    public static final int ParallaxView_src = 4;

}
