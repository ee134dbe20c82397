/*
 * Lists fans or followings in a ListView built on the item_user layout. getView reuses the
 * recycled row when there is one, and hands it to bindUser with the adapter's shared click
 * listener. bindUser is static and takes the listener as a parameter, so it needs no adapter
 * instance.
 */
package com.melnodex.child.story.ui.adapter.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

/**
 * Fans or followings: avatar, name, counts and a follow button whose tag is the row position.
 */
public class UserRelationAdapter extends BaseListAdapter2<DuoUser> {

    public UserRelationAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no recycled row; every field is rewritten by bindUser,
            // so a reused row keeps nothing from its last user.
            convertView = getInflater().inflate(R.layout.item_user, parent, false);
        }
        bindUser(convertView, getItem(position), position, clickListener);
        return convertView;
    }

    /**
     * Fills a user row (item_user). The follow button is hidden on one's own row.
     */
    static void bindUser(View v, DuoUser user, int position, View.OnClickListener listener) {
        ((TextView) v.findViewById(R.id.tv_item_title)).setText(user.getName());
        ((TextView) v.findViewById(R.id.tv_item_subtitle)).setText(user.getFanCount() + " 粉丝  " + user.getWorksCount() + " 作品");
        ImageLoaderUtils.displayImage(user.getIcon(), (ImageView) v.findViewById(R.id.iv_item_cover));
        TextView follow = (TextView) v.findViewById(R.id.tv_follow_btn);
        DuoUser self = UserManager.getInstance().getCurrentUser();
        // Hidden only when a user is signed in and the ids match; with nobody signed in, every row
        // shows the button.
        follow.setVisibility(self != null && self.getUserId() == user.getUserId() ? View.GONE : View.VISIBLE);
        // Without a signed-in user this always shows "+ 关注".
        follow.setText(self != null && self.isFollowing(user.getUserId()) ? "已关注" : "+ 关注");
        // As in the rank list, the listener gets the row position as a string and must map it back
        // to the data itself.
        follow.setTag(String.valueOf(position));
        follow.setOnClickListener(listener);
    }
}
