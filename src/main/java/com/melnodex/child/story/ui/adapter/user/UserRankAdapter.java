package com.melnodex.child.story.ui.adapter.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;

/**
 * Ranked users with their place; rows as in UserRelationAdapter.
 */
public class UserRankAdapter extends BaseListAdapter2<DuoUser> {

    public UserRankAdapter(Activity activity) {
        super(activity);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        setClickListener(listener);
    }

    public void setList(FilterableList<DuoUser> list) {
        setData(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_user, parent, false);
        }
        UserRelationAdapter.bindUser(convertView, getItem(position), position, clickListener);
        ((TextView) convertView.findViewById(R.id.tv_item_rank)).setText(String.valueOf(position + 1));
        return convertView;
    }
}
