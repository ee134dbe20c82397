/*
 * Builds dialogs from layouts, chiefly a choice dialog anchored at the bottom of the screen. Its
 * items are split into groups, and each group is shown as its own list followed by a spacer.
 * showChoiceDialog inflates a container layout through the shared helper, sizes the window and
 * splits the items at null entries. For each group it then adds a ListView wired to
 * ChoiceListAdapter, ChoiceItemClickListener and ChoiceCancelListener. The returned DialogHolder
 * carries the dialog and its root view, and the click listener uses it to dismiss the dialog after
 * a choice.
 */
package com.gallavia.ksing.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gallavia.ksing.R;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper {

    public interface ChoiceListener {
        /**
         * on item was selected.
         * 
         * @param id the ChoiceItem id.
         * @param text the ChoiceItem text;
         */
        void onChoiceSelected(int id, String text);

        /**
         * dialog was been cancelled.
         */
        void onCancel();
    }

    /**
     * Created lazily by getInstance and holds no state of its own.
     */
    private static DialogHelper instance;

    private DialogHelper() {

    }

    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * The dialog is already showing when this returns. Callers therefore set window attributes on
     * a visible dialog, as showChoiceDialog does.
     */
    public DialogHolder showLayoutDialog(Context context, int layout, int style) {
        Dialog dialog = new Dialog(context, style);
        View root = View.inflate(context, layout, null);
        dialog.setContentView(root);
        dialog.show();
        return new DialogHolder(dialog, root);
    }

    /**
     * Shows a bottom dialog listing the items; a null entry in items starts a new group.
     */
    public static DialogHolder showChoiceDialog(Context context, List<ChoiceItem> items, int align,
            ChoiceListener listener) {

        DialogHolder holder = null;
        // Null or empty items show nothing and return null, so callers must allow for a null
        // holder.
        if (items != null && items.size() > 0) {
            holder = getInstance().showLayoutDialog(context, R.layout.dialog_choose_group_container,
                    R.style.MyDialogStyleBottom);
            holder.dialog.setCancelable(true);
            holder.dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams lp = holder.dialog.getWindow()
                    .getAttributes();
            // The width is the screen width minus 20 dp. On a screen 1080 pixels wide at density
            // 3, that is 1080 - 60 = 1020 pixels.
            lp.width = ScreenUtils.getScreenWidth(context)
                    - ScreenUtils.dipToPx(context, 20.0F);
            holder.dialog.getWindow().setAttributes(lp);
            holder.dialog.setCanceledOnTouchOutside(true);

                // The list starts with one empty group, so items before the first null have a
                // place to go. Items [A, null, B, C] give the groups [A] and [B, C]. A null at the
                // start or end gives an empty group, which still gets a list and a divider.
                List<List<ChoiceItem>> group = new ArrayList<List<ChoiceItem>>();
                group.add(new ArrayList<DialogHelper.ChoiceItem>());
                for (int i = 0; i < items.size(); i++) {
                    ChoiceItem item = items.get(i);
                    if (item == null) {
                        group.add(new ArrayList<DialogHelper.ChoiceItem>());
                    } else {
                        List<ChoiceItem> sons = group.get(group.size() - 1);
                        sons.add(item);
                    }
                }

                Logger.logResult(group);
                for (List<ChoiceItem> g : group) {
                    ListView choiceList = createChoiceList(context, g, align, listener, holder);
                    // The cast assumes the inflated container root is a LinearLayout. A divider
                    // follows every list, the last one included.
                    LinearLayout container = (LinearLayout) holder.contentView;
                    container.addView(choiceList);
                    container.addView(createDivider(context));
                }
        }
        return holder;
    }

    private static ListView createChoiceList(Context context, List<ChoiceItem> group, int align,
            ChoiceListener listener, DialogHolder holder) {
        ListView choiceList = (ListView) View.inflate(context,
                R.layout.dialog_choose_group_list, null);
        ChoiceListAdapter adapter = new ChoiceListAdapter(context, group, align);
        choiceList.setAdapter(adapter);
        choiceList.setOnItemClickListener(new ChoiceItemClickListener(listener, holder));
        // Each group's call replaces the dialog's cancel listener, so the one set for the last
        // group is kept. Every one of them wraps the same ChoiceListener.
        holder.dialog.setOnCancelListener(new ChoiceCancelListener(listener));
        return choiceList;
    }

    private static View createDivider(Context context) {
        View divider = new View(context);
        // Full width and 7 dp high, converted to pixels, with no drawable, so it shows as a blank
        // gap.
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dipToPx(context, 7.0F));
        divider.setLayoutParams(lp);
        return divider;
    }

    /**
     * Data for one row: id and text are passed back to ChoiceListener, and an iconRes of 0 hides
     * the icon.
     */
    public static class ChoiceItem {
        public int id;

        public String text;

        public int iconRes;

        public ChoiceItem(int id, String text, int iconRes) {
            this.id = id;
            this.text = text;
            this.iconRes = iconRes;
        }
    }

    /**
     * Pairs a dialog with its inflated root view. The click listener dismisses the dialog through
     * this holder.
     */
    public static class DialogHolder {
        public Dialog dialog;

        public View contentView;

        public DialogHolder(Dialog dialog, View contentView) {
            this.dialog = dialog;
            this.contentView = contentView;
        }
    }

}
