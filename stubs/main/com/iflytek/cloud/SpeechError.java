/*
 * Stand-in for the iFlytek speech SDK's error (see SpeechSynthesizer): this speech device is not
 * rebuilt here.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(String description) {
        super(description);
    }
}
