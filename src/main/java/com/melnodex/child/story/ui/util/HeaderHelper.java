/*
 * Inflates the main navigation header into the given parent and wires its three buttons. The mine
 * button posts a ShowTab event for MineTabFrg on the default EventBus, search calls the activity's
 * onSearchRequested, and menu opens the end-side drawer. The header is then added to the parent
 * and returned.
 */
package com.melnodex.child.story.ui.util;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.message.events.ShowEvents;
import com.melnodex.child.story.ui.fragment.MineTabFrg;

import org.greenrobot.eventbus.EventBus;

/**
 * The navigation panel at the top of the main tab pages: app name, 我的, search and the button of
 * the right menu.
 */
public class HeaderHelper {

    public static View attach(final Activity activity, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so that the parent only supplies layout params; the view is added
        // explicitly at the end, once its listeners are set.
        View header = inflater.inflate(R.layout.main_nav_header, parent, false);
        header.findViewById(R.id.iv_nav_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowEvents.ShowTab(MineTabFrg.class));
            }
        });
        header.findViewById(R.id.iv_nav_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onSearchRequested();
            }
        });
        header.findViewById(R.id.iv_nav_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is looked up at click time, and the instanceof check makes the button
                // do nothing in an activity whose layout has no DrawerLayout with this id.
                View drawer = activity.findViewById(R.id.drawer_layout);
                if (drawer instanceof DrawerLayout) {
                    ((DrawerLayout) drawer).openDrawer(GravityCompat.END);
                }
            }
        });
        parent.addView(header);
        return header;
    }
}
