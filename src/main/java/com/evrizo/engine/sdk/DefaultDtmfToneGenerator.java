/*
 * Plays a short local DTMF beep for each keypad tone reported on a call. onDtmfTone maps the
 * call's tone enum to an Android ToneGenerator constant through getDtmfToneId, then restarts the
 * one shared ToneGenerator with that tone. release frees the generator, so no tone can be played
 * after it.
 */
package com.evrizo.engine.sdk;

import android.media.AudioManager;
import android.media.ToneGenerator;

import com.evrizo.engine.logger.LogUtils;

public class DefaultDtmfToneGenerator implements CallDtmfToneListener {

    private final ToneGenerator mToneGenerator;

    public DefaultDtmfToneGenerator() {

        // Tones go to the voice-call stream at 80 percent of its maximum volume (ToneGenerator
        // takes 0 to 100).
        mToneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
    }

    private int getDtmfToneId(Call.DtmfTones dtmfTones) {
        switch (dtmfTones) {

            case Tone0: {

                return ToneGenerator.TONE_DTMF_0;
            }

            case Tone1: {

                return ToneGenerator.TONE_DTMF_1;
            }

            case Tone2: {

                return ToneGenerator.TONE_DTMF_2;
            }

            case Tone3: {

                return ToneGenerator.TONE_DTMF_3;
            }

            case Tone4: {

                return ToneGenerator.TONE_DTMF_4;
            }

            case Tone5: {

                return ToneGenerator.TONE_DTMF_5;
            }

            case Tone6: {

                return ToneGenerator.TONE_DTMF_6;
            }

            case Tone7: {

                return ToneGenerator.TONE_DTMF_7;
            }

            case Tone8: {

                return ToneGenerator.TONE_DTMF_8;
            }

            case Tone9: {

                return ToneGenerator.TONE_DTMF_9;
            }

            case ToneStar: {

                return ToneGenerator.TONE_DTMF_S;
            }

            case ToneHash: {

                return ToneGenerator.TONE_DTMF_P;
            }
        }

        // Any constant without a case above gets -1, which onDtmfTone treats as "play nothing".
        return -1;
    }

    @Override
    public void onDtmfTone(Call call, Call.DtmfTones tone) {

        LogUtils.d("DefaultDtmfToneGenerator", "onDtmfTone for call - " + call.getUniqueId() + " , " + tone);

        int toneId = getDtmfToneId(tone);

        // A -1 id is skipped, so an unmapped tone is only logged.
        if (toneId != -1) {

            // Stopping first means a new key press cuts off a tone that is still sounding instead
            // of overlapping it.
            mToneGenerator.stopTone();

            // Each beep lasts 200 ms, e.g. ToneStar plays TONE_DTMF_S for 200 ms.
            mToneGenerator.startTone(toneId, 200);
        }
    }

    @Override
    public void release() {

        mToneGenerator.release();
    }
}
