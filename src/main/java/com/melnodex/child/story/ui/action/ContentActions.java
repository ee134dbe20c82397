/*
 * Routes clicks on content list items to the matching player, fragment or activity, and handles
 * the follow, download and video-download buttons of list rows. dispatchItemAction filters by
 * node.method through isSupportedType. It then hands a one-item list to a player, calls
 * openGameOrStudy, or builds a fragment with createItemFragment and shows it in
 * R.id.app_child_layout. Row buttons carry their adapter position as a text tag; each click
 * handler parses it, acts on that item and refreshes the row only when the action reports success.
 * Following runs through toggleFollow, which fetches the logged-in user and chains
 * FollowUserCallback, FollowCallback or UnfollowCallback, and FollowToggleCallback.
 */
package com.melnodex.child.story.ui.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.audio.AudioController;
import com.melnodex.child.story.base.check.DownloadChecker;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.activity.CocosLoadingActivity;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.fragment.AudioBookListFrg;
import com.melnodex.child.story.ui.fragment.AudioSetFrg;
import com.melnodex.child.story.ui.fragment.CartoonCategoryFrg;
import com.melnodex.child.story.ui.fragment.CartoonHomeFrg;
import com.melnodex.child.story.ui.fragment.PictureBookListFrg;
import com.melnodex.child.story.ui.fragment.SetHomeFrg;
import com.melnodex.child.story.ui.fragment.StoryHomeFrg;
import com.melnodex.child.story.ui.fragment.StudyHomeFrg;
import com.melnodex.child.story.ui.fragment.StudyListFrg;
import com.melnodex.child.story.ui.fragment.VideoBookListFrg;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.ui.widget.PullAndLoadListView;

import java.util.HashSet;

public class ContentActions {
    /**
     * Holds the node.method codes that dispatchItemAction acts on; a code absent here makes
     * dispatchItemAction return without doing anything.
     */
    public static final HashSet<Integer> set = new HashSet<Integer>();

    static {
        // Ten codes are registered. Codes 27 and 100 have cases in createItemFragment but are not
        // listed, so they yield a fragment only when createItemFragment is called directly, never
        // through dispatchItemAction.
        set.add(1);
        set.add(15);
        set.add(4);
        set.add(16);
        set.add(19);
        set.add(18);
        set.add(21);
        set.add(26);
        set.add(29);
        set.add(28);
    }

    /**
     * 是否支持该类型
     */
    public static boolean isSupportedType(int method) {
        return set.contains(method);
    }

    /**
     * 默认的具体数据处理入口
     */
    public static void dispatchItemAction(Activity activity, MediaNode node, String frmPath, int rootId) {
        // Unsupported codes are dropped silently, with no toast or fallback.
        if (!isSupportedType(node.method))
            return;

        // The parent node carries only the root id and source path, not a table id. The clicked
        // node is wrapped in a one-element list that is started at index 0.
        MediaNode parent = new MediaNode.Builder().setRootId(rootId).setFrmPath(frmPath).build();
        FilterableList<MediaNode> nodes = new FilterableList<MediaNode>();
        nodes.add(node);
        // Codes 4, 16 and 19 go straight to PlayDispatcher or the player, 28 and 29 go to
        // openGameOrStudy, and the other supported codes (1, 15, 18, 21, 26) go to
        // createItemFragment.
        if (node.method == 4) {
            PlayDispatcher.getInstance(activity).playChapter(nodes, parent, 0);
        } else if (node.method == 16) {
            PlayerFactory.getPlayer().play(activity, parent, nodes, 0);
        } else if (node.method == 19) {
            PlayDispatcher.getInstance(activity).playPicture(node, parent);
        } else if (node.method == 29 || node.method == 28) {
            openGameOrStudy(node, parent, activity);
        } else {
            // A null fragment leaves the screen unchanged.
            Fragment fragment = createItemFragment(node, frmPath, rootId);
            if (fragment != null) {
                Bundle args = fragment.getArguments();
                if (args == null)
                    args = new Bundle();
                // The flag is added to any arguments the factory set. It must be applied before
                // the fragment is attached.
                args.putBoolean("showstatus", true);
                fragment.setArguments(args);
                FragmentNavigator.replace(R.id.app_child_layout, fragment);
            }
        }
    }

    /**
     * 根据节点数据创建Fragment
     */
    public static Fragment createItemFragment(MediaNode node, String frmPath, int rootId) {
        Fragment fragment = null;
        if (node != null) {
            // Writes the source path and root id into the node itself, so the caller's node is
            // changed even when no case matches the method.
            node.frmPath = frmPath;
            node.rootId = rootId;

            switch (node.method) {
                case 1:
                    // Table id 34 opens the story home instead of the audio book list; for example
                    // method 1 with tableId 34 gives StoryHomeFrg, while method 1 with tableId 5
                    // gives AudioBookListFrg.
                    if (node.tableId == 34) {
                        fragment = StoryHomeFrg.newInstance(node, true, false, true);
                    } else {
                        fragment = AudioBookListFrg.newInstance(true, node);
                    }
                    break;
                case 26:
                    fragment = AudioSetFrg.newInstance(node, true, false);
                    break;
                case 15:
                    fragment = VideoBookListFrg.newInstance(node);
                    break;
                case 18:
                    fragment = PictureBookListFrg.newInstance(node);
                    break;
                case 21:
                    // Either view style 2 or table id 26 selects CartoonHomeFrg; any other
                    // combination falls back to SetHomeFrg.
                    if (node.viewStyle == 2 || node.tableId == 26) {
                        fragment = CartoonHomeFrg.newInstance(node, true, false);
                    } else {
                        fragment = SetHomeFrg.newInstance(node, true, false);
                    }
                    break;
                case 27:
                    fragment = StudyHomeFrg.newInstance(node);
                    break;
                case 100:
                    // Created with no arguments and no node data.
                    fragment = new CartoonCategoryFrg();
                    break;
                default:
                    break;

            }
        }

        // Null for a null node or an unmatched method code.
        return fragment;
    }

    /**
     * 用户关注/取消关注
     */
    public static void onFollowClick(BaseListAdapter2<DuoUser> adapter, final View bt,
                                     final PullAndLoadListView listView, final Activity activity) {
        // The view tag must hold the row position as text; a missing tag ignores the click, and a
        // non-numeric tag makes parseInt throw NumberFormatException.
        if (bt.getTag() == null) {
            return;
        }
        int pos = Integer.parseInt(bt.getTag().toString());
        final DuoUser user = adapter.getItem(pos);
        if (user == null) {
            return;
        }
        // The row position goes into FollowToggleCallback so that only this row is refreshed after
        // the follow state changes.
        toggleFollow(activity, user.getUserId(), new FollowToggleCallback(listView, pos));
    }


    /**
     * Same tag-to-position lookup as onFollowClick; the row is refreshed only when toggleDownload
     * reports a change, so a null item leaves it untouched.
     */
    public static void onDownloadClick(BaseListAdapter2<MediaNode> adapter, final View bt,
                                       final MediaNode nodeFrom, final PullAndLoadListView listView,
                                       final Activity activity) {
        if (bt.getTag() == null) {
            return;
        }
        int pos = Integer.parseInt(bt.getTag().toString());
        MediaNode node = adapter.getItem(pos);
        boolean ok = toggleDownload(node, nodeFrom, activity);
        if (ok)
            listView.refreshItem(pos);
    }

    /**
     * 切换下载状态
     */
    public static boolean toggleDownload(MediaNode node, final MediaNode nodeFrom, final Activity activity) {
        if (node == null) {
            return false;
        }

        // initialized marks a node already added to FavoriteManager; the branch removes or adds
        // it, shows a toast with the title appended, and reports the action with nodeFrom's table
        // id and path. nodeFrom is read in both branches, so it must be non-null here, unlike in
        // startVideoDownload.
        if (node.initialized) {
            FavoriteManager.getInstance().removeFavorite(node);
            ToastUtil.show(AppContext.getStringById(R.string.toast_downlaod_delete) + node.title);
            StatisticsReporter.reportDownload(node.tableId, nodeFrom.tableId, false, nodeFrom.frmPath);
        } else {
            FavoriteManager.getInstance().addFavorite(activity, node);
            ToastUtil.show(AppContext.getStringById(R.string.toast_begin_download) + node.title);
            StatisticsReporter.reportDownload(node.tableId, nodeFrom.tableId, true, nodeFrom.frmPath);
        }
        // Flipping the flag after the manager call makes the next click do the opposite: false
        // leads to add and becomes true, then true leads to remove and becomes false.
        node.initialized = !node.initialized;

        return true;
    }

    public static void openGameOrStudy(MediaNode clickedNode, MediaNode parentNode, Activity activity) {
        if (clickedNode == null) {
            return;
        }
        // A null parent is accepted: table id and root id fall back to 0 and the path to
        // "unknown".
        int parentTableId = parentNode == null ? 0 : parentNode.tableId;
        int parentRootId = parentNode == null ? 0 : parentNode.rootId;
        String parentFrmPath = parentNode == null ? "unknown" : parentNode.frmPath;
        // Methods 15 and 29 push a list fragment built from the node's bundle. From
        // dispatchItemAction only 28 and 29 arrive, so 28 takes the launch path below.
        if (clickedNode.method == 15) {
            FragmentNavigator.push(Fragment.instantiate(activity, VideoBookListFrg.class.getName(),
                    clickedNode.toBundle(parentFrmPath, parentRootId)), "VideoBookListFrg");
        } else if (clickedNode.method == 29) {
            FragmentNavigator.push(Fragment.instantiate(activity, StudyListFrg.class.getName(),
                    clickedNode.toBundle(parentFrmPath, parentRootId)), "studylistfrg");
        } else {
            // Audio is paused before the download check, so it stays paused even when the check
            // fails and nothing is launched.
            AudioController.getInstance(activity).pause();
            // When DownloadChecker.check returns false, no activity starts and neither event nor
            // click is reported.
            if (!DownloadChecker.check(clickedNode, activity, "study_click")) {
                return;
            }
            Intent intent = new Intent(activity, CocosLoadingActivity.class);
            intent.putExtras(clickedNode.toBundle(parentFrmPath, parentRootId));
            activity.startActivity(intent);
            // Logs the click to ShareHelper with the table id as text, and to StatisticsReporter
            // with the constant 27 in the fourth position.
            ShareHelper.logEvent("GameClick", "" + clickedNode.tableId);
            StatisticsReporter.reportClick(clickedNode.tableId, parentTableId, parentRootId, 27, parentFrmPath);
        }
    }

    /**
     * Video variant of onDownloadClick: same tag lookup, but the row is refreshed only when
     * startVideoDownload queued the item.
     */
    public static void onVideoDownloadClick(BaseListAdapter2<MediaNode> adapter, final View bt,
                                            final MediaNode nodeFrom, final PullAndLoadListView listView,
                                            final Context context, ActionMenu dlg) {
        if (bt.getTag() == null) {
            return;
        }
        int pos = Integer.parseInt(bt.getTag().toString());
        MediaNode node = adapter.getItem(pos);
        boolean ok = startVideoDownload(node, nodeFrom, context, dlg);
        if (ok)
            listView.refreshItem(pos);
    }

    /**
     * Only queues a download; unlike toggleDownload it never removes anything and leaves
     * initialized unchanged. A null node or a failed DownloadChecker.check returns false before
     * any toast.
     */
    public static boolean startVideoDownload(MediaNode node, final MediaNode nodeFrom, final Context context, ActionMenu dlg) {
        if (node == null)
            return false;
        if (!DownloadChecker.check(node, context, "video_download")) {
            return false;
        }
        ToastUtil.show(AppContext.getStringById(R.string.toast_begin_download_song) + node.title);
        // The action menu is stored on the node before queuing, so FavoriteManager receives the
        // node with it attached.
        node.player = dlg;
        FavoriteManager.getInstance().queueDownload(context, node);
        // nodeFrom may be null here; the download then goes unreported.
        if (nodeFrom != null)
            StatisticsReporter.reportDownload(node.tableId, nodeFrom.tableId, true, nodeFrom.frmPath);
        return true;
    }

    /**
     * The follow direction depends on the logged-in user, so the work starts inside the
     * getLoginUser callback. callback receives 1 after a follow, 0 after an unfollow and null when
     * the target is the logged-in user, and it is not called on failure or when no user is
     * returned.
     */
    public static void toggleFollow(Activity activity, long userId, ResultCallback<Integer> callback) {
        UserManager.getInstance().getLoginUser(activity, new FollowUserCallback(userId, callback));
    }
}
