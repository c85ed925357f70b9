/*
 * Stand-in for the iFlytek cloud speech synthesizer, a speech device and service that is not
 * rebuilt here: it speaks nothing. A session hands the whole text to the listener as its buffer
 * and completes at once.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private boolean mSpeaking;

    private SpeechSynthesizer() {
    }

    /**
     * Never calls the listener, unlike the iFlytek SDK, which reports init through onInit.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        mParams.put(key, value);
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        mSpeaking = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int length = text == null ? 0 : text.length();
                listener.onSpeakBegin();
                listener.onBufferProgress(100, 0, length, text);
                listener.onSpeakProgress(100, 0, length);
                mSpeaking = false;
                listener.onCompleted(null);
            }
        });
        return 0;
    }

    public boolean isSpeaking() {
        return mSpeaking;
    }

    public void stopSpeaking() {
        mSpeaking = false;
    }
}
