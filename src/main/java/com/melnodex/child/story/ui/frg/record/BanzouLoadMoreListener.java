/*
 * Forwards each load-more event from the pull-and-load list to the owning BanzouSelectedFrg by
 * calling its reload method.
 */
package com.melnodex.child.story.ui.frg.record;

import com.melnodex.ui.widget.PullAndLoadListView;

class BanzouLoadMoreListener implements PullAndLoadListView.OnLoadMoreListener {
    final BanzouSelectedFrg owner;
    BanzouLoadMoreListener(BanzouSelectedFrg p0) {this.owner = p0;}

    @Override
    public void onLoadMore() {
        owner.reload();
    }
}
