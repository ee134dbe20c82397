/*
 * Shows the user intro page without a network request: loadData hands UserIntroAdapter one empty
 * MediaNode and marks the page ready, and any pending scroll is applied afterwards by a posted
 * runnable.
 */
package com.melnodex.child.story.ui.frg.user;

import java.util.ArrayList;
import java.util.List;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.BaseListAdapter;
import com.melnodex.child.story.ui.adapter.user.UserIntroAdapter;

public class UserIntroFrg extends UserScrollSubFrg {

    public static UserIntroFrg newInstance() {
        return newInstance(0, 0);
    }

    public static UserIntroFrg newInstance(int type, int subtype) {
        UserIntroFrg frg = new UserIntroFrg();
        // createAdapter ignores these values, so type and subtype do not change the adapter here.
        frg.adapterType = type;
        frg.adapterSubType = subtype;
        return frg;
    }

    @Override
    protected boolean shouldAutoLoad() {
        return true;
    }

    @Override
    protected BaseListAdapter createAdapter(int t, int st) {
        return new UserIntroAdapter(getHostActivity());
    }

    @Override
    protected void loadData() {
        // A single placeholder item lets the intro adapter render its page
        List<MediaNode> list = new ArrayList<>();
        MediaNode node = new MediaNode();
        list.add(node);
        adapter.setData(list);
        if (pendingScroll != 0) {
            // Posted instead of run now so it executes after the current main-thread work, once
            // the adapter has its data.
            recyclerView.post(new IntroScrollRunnable(this));
        }
        setStateIfReady(2);
    }
}
