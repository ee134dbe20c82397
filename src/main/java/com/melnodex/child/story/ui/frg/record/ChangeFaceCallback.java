package com.melnodex.child.story.ui.frg.record;

import com.gallavia.ksing.bean.ChangeFaceList;
import com.gallavia.ksing.changeface.ChangeFacePageStar;

class ChangeFaceCallback implements ChangeFacePageStar.SelectionListener {
    final RecordMusicFrg.ChangeFacePageAdapter adapter;
    final int position;

    ChangeFaceCallback(RecordMusicFrg.ChangeFacePageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onEspecialClick() {
        // The special-item hint shows only for the page currently selected in the adapter.
        if(this.position == this.adapter.selectedPosition) {
            RecordMusicFrg.showFaceHint(this.adapter.owner, 10);
        }

    }

    @Override
    public void onZipChosen(ChangeFaceList.Content.Result.Face.Zip zip) {
        // Zip selection goes to the owning fragment for any page, selected or not.
        this.adapter.owner.selectZip(zip);
    }
}
