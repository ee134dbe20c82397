/*
 * Draws one group of ChoiceItems as rows of a choice dialog list. It places each row's icon and
 * text by an alignment code. Each row's background depends on whether it is the only row, the
 * first, the last or one in the middle.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavia.ksing.R;
import com.gallavia.ksing.utils.DialogHelper.ChoiceItem;

import java.util.List;

final class ChoiceListAdapter extends BaseAdapter {
    final List items;

    final Context context;

    final int alignment;

    ChoiceListAdapter(Context context, List<ChoiceItem> items, int align) {
        this.context = context;
        this.items = items;
        this.alignment = align;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call ignores convertView and inflates a new row. As a result, the layout rules
        // added below always start from a fresh view.
        View convertView1 = View.inflate(context, R.layout.dialog_choose_group_dialog_list_item,
                null);
        LinearLayout rlContent = (LinearLayout) convertView1.findViewById(R.id.ll_content);
        ImageView imageView = (ImageView) convertView1.findViewById(R.id.iv_icon);
        TextView textView = (TextView) convertView1.findViewById(R.id.tv_content);
        ChoiceItem item = (ChoiceItem) items.get(position);
        textView.setText(item.text);
        // An iconRes of 0 means no icon, and the image view is taken out of the layout with GONE.
        if (item.iconRes != 0) {
            imageView.setImageResource(item.iconRes);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The cast assumes the content LinearLayout sits inside a RelativeLayout. When it has no
        // params yet, match-parent params are created.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        // Any code other than 0, 1 or 2 adds no rule and keeps the inflated layout's placement.
        // The left and right margins of 20 are raw pixels, not dp.
        switch (alignment) {
            case 0: // left
                 lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                lp.leftMargin=20;
                break;
            case 1: // center
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case 2: // right
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                lp.rightMargin=20;
                break;
            default:
                break;

        }
        rlContent.setLayoutParams(lp);

        // With three items, position 0 gets the top background, 2 the bottom and 1 the center. A
        // list of one item uses the single background.
        if (items.size() == 1) {
            convertView1.setBackgroundResource(R.drawable.bg_dialog_item_single);
        } else {
            if (position == 0) {
                convertView1.setBackgroundResource(R.drawable.bg_dialog_item_top);
            } else if (position == items.size()-1) {
                convertView1.setBackgroundResource(R.drawable.bg_dialog_item_bottom);
            } else {
                convertView1.setBackgroundResource(R.drawable.bg_dialog_item_center);
            }
        }

        return convertView1;
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0. The click listener reads the item's own id through getItem instead.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }
}
