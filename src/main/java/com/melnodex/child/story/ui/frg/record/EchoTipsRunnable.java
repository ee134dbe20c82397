package com.melnodex.child.story.ui.frg.record;

import com.melnodex.child.story.R;

class EchoTipsRunnable implements Runnable {
    final RecordMusicFrg fragment;

    EchoTipsRunnable(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The tips show only while the activity lives, no headset is detected and speaker mode is
        // off.
        if(this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.hasHeadset && !this.fragment.isSpeakerMode) {
            RecordMusicFrg.showEchoTips(this.fragment, this.fragment.getString(R.string.echo_tips_head), this.fragment.echoTipsTarget);
        }

    }
}
