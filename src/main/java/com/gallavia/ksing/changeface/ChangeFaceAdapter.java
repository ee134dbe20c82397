/*
 * Turns each zip into one grid cell whose look depends on its type. getItemViewType maps zip.type
 * to one of three view types. getView reuses or inflates the same layout, then shows only the
 * child views that type needs: a star-select icon, a text label, or a Glide-loaded image with a
 * status indicator. setZips, replaceZips and clearZips each call notifyDataSetChanged so the grid
 * redraws.
 */
package com.gallavia.ksing.changeface;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.R;
import com.gallavia.ksing.bean.ChangeFaceList;
import com.gallavia.ksing.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ChangeFaceAdapter extends BaseAdapter {

    /**
     * Holds the child views that createHolder finds once; the holder is stored as the cell's tag,
     * so a recycled cell skips findViewById.
     */
    public static class ViewHolder {
        public View parentLayout;
        public View itemLayout;
        public TextView defaultLabel;
        public ImageView faceImage;
        public ImageView starSelectIcon;
        public ImageView checkIcon;
        public ImageView downIcon;
        public ProgressBar progressBar;
    }

    public static final int STAR = 0;
    public static final int DEFAULT = 1;
    public static final int ESPECIAL = 2;

    private Activity activity;
    /**
     * ChangeFacePageStar and StarHandler change this list directly, and their edits appear only
     * after notifyDataSetChanged.
     */
    public List<ChangeFaceList.Content.Result.Face.Zip> zips = new ArrayList<>();

    public ChangeFaceAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list by reference, so later clearZips or replaceZips calls clear and
     * refill that same caller-owned list.
     */
    public void setZips(List<ChangeFaceList.Content.Result.Face.Zip> zips) {
        this.zips = zips;
        notifyDataSetChanged();
    }

    public void clearZips() {
        zips.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the elements into the list already held rather than adopting the argument, but the
     * Zip objects themselves stay shared with the caller.
     */
    public void replaceZips(List<ChangeFaceList.Content.Result.Face.Zip> zips) {
        this.zips.clear();
        this.zips.addAll(zips);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return zips.size();
    }

    @Override
    public Object getItem(int position) {
        return getZip(position);
    }

    public ChangeFaceList.Content.Result.Face.Zip getZip(int position) {
        // Returns null for any position at or past the end instead of throwing.
        return position < zips.size() ? zips.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChangeFaceList.Content.Result.Face.Zip zip = getZip(position);
        ViewHolder holder = null;
        int viewType = getItemViewType(position);
        View view = null;
        // Reuses convertView only when it carries a holder tag. getViewTypeCount reports three
        // types, so the grid hands back only views last used for the same type, and the ESPECIAL
        // branch does not need to reset the label, image or status views.
        if (convertView != null && convertView.getTag() != null) {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_change_face_view, null);
            holder = createHolder(view);
            view.setTag(holder);
        }
        if (zip != null) {
            if (viewType == ESPECIAL) {
                holder.starSelectIcon.setVisibility(View.VISIBLE);
                holder.itemLayout.setVisibility(View.GONE);
            } else if (viewType == DEFAULT) {
                holder.downIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.starSelectIcon.setVisibility(View.GONE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.defaultLabel.setVisibility(View.VISIBLE);
                holder.faceImage.setVisibility(View.GONE);
                holder.defaultLabel.setSelected(zip.isSelect);
            } else {
                // Status picks the indicator: 0 shows the download icon, 1 shows the progress bar,
                // 2 hides both, and any other value leaves both as the recycled cell had them.
                switch (zip.status) {
                    case 0:
                        holder.downIcon.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.downIcon.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.downIcon.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        break;
                }
                holder.starSelectIcon.setVisibility(View.GONE);
                holder.itemLayout.setVisibility(View.VISIBLE);
                holder.defaultLabel.setVisibility(View.GONE);
                holder.faceImage.setVisibility(View.VISIBLE);
                Glide.with(PlayerFacade.getApplication()).load(zip.icon).into(holder.faceImage);
            }
            // Runs for all three types, so a selected ESPECIAL, DEFAULT or star cell shows the
            // check mark.
            holder.checkIcon.setVisibility(zip.isSelect ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return: STAR, DEFAULT and
        // ESPECIAL.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        ChangeFaceList.Content.Result.Face.Zip zip = getZip(position);
        // Any type other than ESPECIAL or DEFAULT counts as a star, so a zip with type 5 returns
        // STAR (0).
        if (zip.type == ESPECIAL) {
            return ESPECIAL;
        } else if (zip.type == DEFAULT) {
            return DEFAULT;
        } else {
            return STAR;
        }
    }

    private ViewHolder createHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.parentLayout = view.findViewById(R.id.rl_parent);
        holder.itemLayout = view.findViewById(R.id.rl_item);
        holder.defaultLabel = (TextView) view.findViewById(R.id.tv_def);
        holder.faceImage = (ImageView) view.findViewById(R.id.iv_face);
        holder.starSelectIcon = (ImageView) view.findViewById(R.id.iv_select_star);
        holder.checkIcon = (ImageView) view.findViewById(R.id.iv_duihao);
        holder.downIcon = (ImageView) view.findViewById(R.id.iv_down_icon);
        holder.progressBar = (ProgressBar) view.findViewById(R.id.progressbar_icon);
        ViewGroup.LayoutParams params = holder.parentLayout.getLayoutParams();
        // Makes the cell a square one fifth of the screen width; for example, a 1080 px wide
        // screen gives 216 by 216. This runs only when a view is inflated, not when one is reused.
        params.width = params.height = ScreenUtils.getScreenWidth(PlayerFacade.getApplication()) / 5;
        return holder;
    }

}
