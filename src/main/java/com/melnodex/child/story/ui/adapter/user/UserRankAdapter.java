/*
 * Fills the ranked-user rows of a ListView through a reusable item holder. getView asks the
 * builder for a holder, giving it the recycled view and the parent, and bind writes one DuoUser
 * into it. The follow state is read from UserManager's current user on every bind, so redrawing
 * the list after a follow change updates the buttons. One click listener, set through
 * setOnButtonClickListener, serves all rows and tells rows apart by the button's tag.
 */
package com.melnodex.child.story.ui.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.holder.ItemBinder;
import com.melnodex.child.story.ui.adapter.holder.ItemViewHolder;
import com.melnodex.child.story.ui.adapter.holder.item.StarUserItem;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;

/**
 * Ranked users: rank, avatar, name, fans and works, and a follow button that carries its row
 * position as a string tag.
 */
public class UserRankAdapter extends BaseListAdapter2<DuoUser> implements ItemBinder<StarUserItem, DuoUser> {
    /**
     * The builder is shared by all rows; its StarUserItem is the template that obtain hands on to
     * each holder.
     */
    private final ItemViewHolder.Builder<StarUserItem> builder =
            new ItemViewHolder.Builder<StarUserItem>().setItem(new StarUserItem());

    public UserRankAdapter(Context context) {
        super(context);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        setClickListener(listener);
    }

    public void setList(FilterableList<DuoUser> users) {
        setData(users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder<StarUserItem> holder = builder.obtain(context, convertView, parent);
        bind(holder.getItem(), getItem(position), position);
        return holder.getView();
    }

    @Override
    public void bind(StarUserItem item, DuoUser user, int position) {
        // The rank shown is one-based: position 0 shows "1".
        item.index.setText(String.valueOf(position + 1));
        // Only the first three rows, positions 0, 1 and 2, show the top mark; position 3 (rank 4)
        // hides it, which also resets a recycled row.
        item.topMark.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        item.userName.setText(user.getName());
        item.fans.setText("粉丝 " + user.getFanCount());
        item.works.setText("作品 " + user.getWorksCount());
        item.vipIcon.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.displayImage(user.getIcon(), item.avatar,
                ImageLoaderUtils.createRoundIcon(R.drawable.default_vertical_big, 0, true, true));
        DuoUser me = UserManager.getInstance().getCurrentUser();
        // With no signed-in user, every row shows "+关注".
        boolean following = me != null && me.isFollowing(user.getUserId());
        item.followButton.setText(following ? "已关注" : "+关注");
        // The tag is the position as a string, so the listener must parse it and look the user up
        // in the adapter's current data; it is only correct until the list changes.
        item.followButton.setTag(String.valueOf(position));
        item.followButton.setOnClickListener(clickListener);
    }
}
