/*
 * Wraps one SpeechRecognizer in a lazily created singleton and registers itself as the
 * recognizer's RecognitionListener. Callers add themselves to listeners, can set the mode, and
 * then call start. stop cancels the current recognition and keeps the recognizer. release destroys
 * it, so the next start creates a new one. Final results and errors both end in onEnd for each
 * listener.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One speech recognizer shared by the reply pages; its events go to every listener.
 */
final class SpeechSession implements RecognitionListener {
    private static SpeechSession instance;

    private final Context context;
    private SpeechRecognizer recognizer;
    private SpeechMode mode = SpeechMode.RECOGNIZE_SPEECH;
    /**
     * True from onReadyForSpeech until the recognition ends.
     */
    boolean ready;
    /**
     * A copy-on-write list lets listeners add or remove themselves while an event is being
     * delivered, without a ConcurrentModificationException.
     */
    final Collection<SpeechListener> listeners = new CopyOnWriteArrayList<>();

    private SpeechSession(Context context) {
        // Only the application context is kept, so the static instance does not hold a caller's
        // context.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; the context argument
     * of later calls is ignored.
     */
    static synchronized SpeechSession getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechSession(context);
        }
        return instance;
    }

    void setMode(SpeechMode mode) {
        this.mode = mode;
    }

    void start() {
        // The recognizer is created on the first start and reused by later starts until release.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(this);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for partial results, which arrive in onPartialResults.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        // Record and playback keeps the recorded audio along with the text.
        if (mode == SpeechMode.RECORD_AND_PLAYBACK) {
            intent.putExtra("android.speech.extra.GET_AUDIO", true);
        }
        recognizer.startListening(intent);
    }

    void stop() {
        if (recognizer != null) {
            recognizer.cancel();
        }
        ready = false;
    }

    void release() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        ready = false;
    }

    private void end() {
        ready = false;
        for (SpeechListener listener : listeners) {
            listener.onEnd();
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        ready = true;
        for (SpeechListener listener : listeners) {
            listener.onReady();
        }
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
        // Every error code is handled the same way: listeners get only onEnd, with no results.
        end();
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // A missing result list is replaced with an empty one, so listeners always receive a
        // non-null list.
        if (texts == null) {
            texts = new ArrayList<>();
        }
        for (SpeechListener listener : listeners) {
            listener.onResults(texts);
        }
        end();
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        ArrayList<String> texts = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // An empty or missing partial result is dropped. Otherwise each listener gets the whole
        // list and then its first entry; for example, ["hello world", "hello word"] gives
        // onPartialResult("hello world").
        if (texts == null || texts.isEmpty()) {
            return;
        }
        for (SpeechListener listener : listeners) {
            listener.onPartialResults(texts);
            listener.onPartialResult(texts.get(0));
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
