/*
 * Text view that reveals text over time. animateText stores the text, resets index to 0, empties
 * the view and posts typingTask, a TypeWriterTicker bound to this view, after characterDelay ms,
 * which defaults to 150.
 */
package com.norrerio.kidzabc;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Display text with typewriter animation
 */
public class TypeWriter extends AppCompatTextView {

    Handler handler = new Handler();
    CharSequence text;
    int index;
    long characterDelay = 150;

    Runnable typingTask = new TypeWriterTicker(this);

    public TypeWriter(Context context) {
        super(context);
    }

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        this.text = text;
        index = 0;

        setText("");
        // The pending task is removed first, so a new call does not run alongside an earlier
        // animation.
        handler.removeCallbacks(typingTask);
        handler.postDelayed(typingTask, characterDelay);
    }

    public void setCharacterDelay(long millis) {
        characterDelay = millis;
    }

}
