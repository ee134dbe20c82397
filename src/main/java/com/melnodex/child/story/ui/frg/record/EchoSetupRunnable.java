package com.melnodex.child.story.ui.frg.record;

import com.gallavia.ksing.bean.OpenSLConfig;

class EchoSetupRunnable implements Runnable {
    final RecordMusicFrg fragment;

    EchoSetupRunnable(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            this.fragment.isPreparing = false;
            this.fragment.isFinished = false;
            if(OpenSLConfig.getInstance().isSupportEcho()) {
                // With echo support, headsetPlug ends up true only for a wired headset; without
                // support it is always false.
                this.fragment.headsetPlug = this.fragment.hasHeadset;
                if(this.fragment.hasHeadset) {
                    this.fragment.headsetPlug = this.fragment.isWiredHeadset;
                }

                RecordMusicFrg.setupEcho(this.fragment, this.fragment.headsetPlug, false, this.fragment.isWiredHeadset);
                // Speaker mode clears headsetPlug after setupEcho has already seen it. For
                // example, a wired headset in speaker mode gives setupEcho true but songStudio
                // false.
                if(this.fragment.isSpeakerMode) {
                    this.fragment.headsetPlug = false;
                }

                this.fragment.songStudio.setHeadSetPlug(this.fragment.headsetPlug);
            } else {
                this.fragment.headsetPlug = false;
                RecordMusicFrg.setupEcho(this.fragment, this.fragment.headsetPlug, false, this.fragment.isWiredHeadset);
                if(this.fragment.isSpeakerMode) {
                    this.fragment.headsetPlug = false;
                }

                this.fragment.songStudio.setHeadSetPlug(this.fragment.headsetPlug);
            }

            this.fragment.songStudio.setHaveMic(this.fragment.hasMic);
            if(this.fragment.echoSetupListener != null) {
                this.fragment.echoSetupListener.onEchoSetup();
            }
        }

    }
}
