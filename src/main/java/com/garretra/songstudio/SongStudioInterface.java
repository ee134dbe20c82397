/*
 * Declares the calls the record screens make on a studio. BaseSongStudio implements the listener,
 * head set, mic, record exception and isRT members by storing values, and concrete studios supply
 * playback timing, volume, pitch, effects and song changes.
 */
package com.garretra.songstudio;

import com.gallavia.ksing.bean.Song;

/**
 * What the record screens ask of a studio, whichever engine is behind it.
 */
public interface SongStudioInterface {

    interface OnPitchChangeListener {
        void OnChange(int pitch);
    }

    void setVolume(int bus, float value);

    void setPitch(int pitch);

    long getDuration();

    long getCurrentPlaybackTime();

    long getTotalPlaybackTime();

    void setSkipTime(long difftime);

    void setDelay(long delayTime, boolean show);

    boolean ChangeSong(Song song);

    void setHeadSetPlug(boolean isHeadSetPlug);

    void onValueChanged(String key, Object value);

    /**
     * The listener types are nested in BaseSongStudio and get the studio passed back.
     */
    void setOnFinishListener(BaseSongStudio.OnFinishListener listener);

    void setOnInterruptListener(BaseSongStudio.OnInterruptListener listener);

    void setRecordException(AudioNodeMic.RecordException exception);

    void setEffectByName(int effect);

    boolean isRT();

    void setEffectEnable(boolean enable);

    void setHaveMic(boolean haveMic);

    void setPitchListener(OnPitchChangeListener listener);
}
