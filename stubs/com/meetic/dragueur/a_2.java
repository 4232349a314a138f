/*
 * Stand-in for the direction type of the drag library com.meetic.dragueur, which is not served:
 * where a DraggableView was dragged, from its own place.
 */
package com.meetic.dragueur;

public enum a_2 {
    LEFT, RIGHT, TOP, BOTTOM
}
