/*
 * Stand-in for the view-animator interface of the drag library com.meetic.dragueur, which is not
 * served: what moves a DraggableView while it is dragged and after it is let go.
 */
package com.meetic.dragueur;

public interface k<T extends DraggableView> {

    /** Places the view at this offset, in pixels, from its own place. */
    void a(T view, float offsetX, float offsetY);

    /** Sends the view back to its place; true when it animates there. */
    boolean a(T view, int duration);

    /** Sends the view out of its place in the direction it was dragged; true when it animates. */
    boolean a(T view, a_2 direction, int duration);
}
