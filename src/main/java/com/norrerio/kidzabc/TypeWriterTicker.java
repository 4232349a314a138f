/*
 * Runnable that shows the first index characters of a TypeWriter's text, increments index, and
 * reposts typingTask after characterDelay until the full text is shown.
 */
package com.norrerio.kidzabc;

class TypeWriterTicker implements Runnable {
    private final TypeWriter typeWriter;
    TypeWriterTicker(TypeWriter tw) {
        this.typeWriter = tw;
    }

    @Override
    public void run() {
        typeWriter.setText(typeWriter.text.subSequence(0, typeWriter.index++));
        if(typeWriter.index <= typeWriter.text.length()) {
            typeWriter. handler.postDelayed(typeWriter.typingTask, typeWriter.characterDelay);
        }
    }
}
