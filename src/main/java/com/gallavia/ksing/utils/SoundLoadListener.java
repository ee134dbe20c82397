/*
 * Receives SoundPool load results for a SoundUtil and updates its shared maps. It marks a sample
 * loaded, plays it once if a play was waiting for it, and drops the entry if loading failed.
 */
package com.gallavia.ksing.utils;

import android.media.SoundPool;
import android.text.TextUtils;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final SoundUtil owner;
    SoundLoadListener(SoundUtil owner) {
        this.owner = owner;
    }
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (owner.idToKey == null) {
            return;
        }

        // The sample id is turned into its decimal string, for example 7 becomes "7", and then
        // mapped back to the path key that SoundUtil.playSound stored.
        String key = owner.idToKey.get(owner.idToKey(sampleId));
        Logger.error("SoundUtil", "onLoadComplete: " + key + "; id: " + sampleId + "; " + status);
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (this.owner.soundInfos == null) {
            return;
        }

        // A status of 0 means the sample loaded successfully.
        if (status == 0) {
            SoundUtil.SoundInfo info = this.owner.soundInfos.get(key);
            if (info != null) {
                info.setLoaded(true);
                this.owner.soundInfos.put(key, info);

            // if pending play, then play
                if (this.owner.pendingPlays != null) {
                    // The pending entry is removed right after playing, so a sample that was
                    // queued once plays only once.
                    if (this.owner.pendingPlays.containsKey(this.owner.idToKey(sampleId))) {
                        this.owner.soundPool.play(sampleId, 0.5F, 0.5F, 0, 0, 1.0F);
                        this.owner.pendingPlays.remove(this.owner.idToKey(sampleId));
                    }
                }
            }
        } else { // load failed: remove this key

            // Removing the info lets the next playSound for this path call load again.
            this.owner.soundInfos.remove(key);
        }
    }
}
