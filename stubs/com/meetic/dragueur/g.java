/*
 * Stand-in for the default view animator of the drag library com.meetic.dragueur, which is not
 * served: moves the view by translation, tilting it by its rotation value when rotation is on.
 */
package com.meetic.dragueur;

public class g<T extends DraggableView> implements k<T> {

    @Override
    public void a(T view, float offsetX, float offsetY) {
        view.setTranslationX(offsetX);
        view.setTranslationY(offsetY);
        if (view.rotationEnabled) {
            // Full tilt once the view has moved by its own width.
            view.setRotation(view.rotationValue * Math.max(-1f, Math.min(1f, offsetX / Math.max(1, view.getWidth()))));
        }
    }

    @Override
    public boolean a(T view, int duration) {
        view.animate().translationX(0).translationY(0).rotation(0).setDuration(duration);
        return true;
    }

    @Override
    public boolean a(T view, a_2 direction, int duration) {
        float distance = view.getResources().getDisplayMetrics().widthPixels;
        float x = direction == a_2.LEFT ? -distance : direction == a_2.RIGHT ? distance : view.getTranslationX();
        float y = direction == a_2.TOP ? -distance : direction == a_2.BOTTOM ? distance : view.getTranslationY();
        view.animate().translationX(x).translationY(y).setDuration(duration);
        return true;
    }
}
