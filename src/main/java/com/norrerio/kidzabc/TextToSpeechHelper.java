/*
 * Wraps an Android TextToSpeech engine that starts up asynchronously. The constructor creates the
 * engine with this object as its init listener, and onInit later sets ready once a language is
 * accepted. speak queues text only after that point and only while enabled, so calls made before
 * initialization finishes are silently dropped. The same object also receives utterance progress
 * callbacks, which only log. stop cuts off current and queued speech, while shutdown also releases
 * the engine.
 */
package com.norrerio.kidzabc;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;

public class TextToSpeechHelper extends UtteranceProgressListener implements TextToSpeech.OnInitListener {

    private TextToSpeech tts;
    /**
     * Set only in onInit; it stays false until the engine reports success and accepts one of the
     * two locales.
     */
    private boolean ready;
    /**
     * Toggled by setEnabled; speech is on by default.
     */
    private boolean enabled = true;

    public TextToSpeechHelper(Context context) {
        tts = new TextToSpeech(context, this);
    }

    public void shutdown() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    public void speak(String s) {
        if (ready && enabled) {

            Bundle bundle = new Bundle();
            // The spoken text doubles as the utterance ID, so onStart and onDone receive the same
            // string that was spoken.
            bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, s);
            HashMap<String, String> params = new HashMap<>(); // Used by the speak() overload below API 21
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, s);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // QUEUE_ADD appends to whatever is still speaking rather than interrupting it.
                tts.speak(s, TextToSpeech.QUEUE_ADD, bundle, s);
            } else {
                tts.speak(s, TextToSpeech.QUEUE_ADD, params);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public void onInit(int status) {

        Log.e("onInit : ", "inside");

        if (status == TextToSpeech.SUCCESS) {

            tts.setOnUtteranceProgressListener(this);

            // English (India) is tried first. On missing data or an unsupported language it falls
            // back to US English, and if that fails too, ready stays false.
            int result = tts.setLanguage(new Locale("en","IN"));
            Log.e("onInit status: ","SUCCESS");

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "English India is not supported");
                int result1 = tts.setLanguage(Locale.US);

                if (result1 == TextToSpeech.LANG_MISSING_DATA
                        || result1 == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "English US is not supported");
                } else {
                    ready = true;
                }


            } else {
                ready = true;
            }
        } else {
            ready = false;
            Log.e("onInit status: ","FAILED");
        }
    }

    // Will be called when speaking is complete
    @Override
    public void onDone(String utteranceId) {
        Log.d("OnDone::", "/" + utteranceId + "/");
    }

    // Will be called when an utterance starts
    @Override
    public void onStart(String utteranceId) {
        Log.d("OnStart::", "/" + utteranceId + "/");
    }

    // Called when an error occurs
    @Override
    public void onError(String utteranceId) {
    }
}
