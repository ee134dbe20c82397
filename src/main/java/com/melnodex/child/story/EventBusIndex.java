/*
 * Supplies EventBus with a prebuilt table of subscriber methods, so registration can look them up
 * by class instead of scanning with reflection. The static block fills one map, keyed by
 * subscriber class, once when the class loads; after that, getSubscriberInfo only reads it. Each
 * entry lists a method name, an event type and a thread mode. EventBus resolves each name against
 * the class's declared methods when the class registers, so renaming a handler or changing its
 * parameter type makes registration throw an EventBusException. Every handler here uses
 * ThreadMode.MAIN.
 */
package com.melnodex.child.story;

import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.message.event.CommonEvents.DownloadPathChangedEvent;
import com.melnodex.child.story.message.event.CommonEvents.GradeChangedEvent;
import com.melnodex.child.story.message.event.CommonEvents.JumpFrgEvent;
import com.melnodex.child.story.message.event.CommonEvents.OpenFrgEvent;
import com.melnodex.child.story.message.event.DownloadEvents.DownloadUpdateEvent;
import com.melnodex.child.story.message.event.FavEvents.FavoriteAddedEvent;
import com.melnodex.child.story.message.event.FavEvents.FavoriteRemovedEvent;
import com.melnodex.child.story.message.event.NavEvents.NavFragmentEvent;
import com.melnodex.child.story.message.event.NavEvents.ShowFragmentEvent;
import com.melnodex.child.story.message.event.NavEvents.ToSubTabEvent;
import com.melnodex.child.story.message.event.NetworkEvents.NetworkStateChangedEvent;
import com.melnodex.child.story.message.event.PicEvents.PicEvent;
import com.melnodex.child.story.message.event.PlayEvents.PlaylistChangedEvent;
import com.melnodex.child.story.message.event.SkinEvents.SkinReadyEvent;
import com.melnodex.child.story.message.event.UserEvents.UserFollowEvent;
import com.melnodex.child.story.message.event.UserEvents.UserInfoChangedEvent;
import com.melnodex.child.story.message.event.UserEvents.UserLoginoutEvent;
import com.melnodex.child.story.message.event.UserEvents.UserOfflineEvent;
import com.melnodex.child.story.message.event.UserEvents.UserOnlineEvent;
import com.melnodex.child.story.message.event.WorksEvents.CustomWorksSucEvent;
import com.melnodex.child.story.message.events.ShowEvents.ShowTab;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.fragment.AudioHomeFrg;
import com.melnodex.child.story.ui.fragment.BaseSwipeTabFragment;
import com.melnodex.child.story.ui.fragment.BaseTabFrg;
import com.melnodex.child.story.ui.fragment.BuyVipWebFrg;
import com.melnodex.child.story.ui.fragment.CartoonlistFrg;
import com.melnodex.child.story.ui.fragment.DuoHomeListViewFrg;
import com.melnodex.child.story.ui.fragment.MainRightMenuFrg;
import com.melnodex.child.story.ui.fragment.MineTabFrg;
import com.melnodex.child.story.ui.fragment.StudyHomeFrg;
import com.melnodex.child.story.ui.fragment.TaoFrg;
import com.melnodex.child.story.ui.fragment.VideoHomeFrg;
import com.melnodex.child.story.ui.frg.record.MyAudioWorksFrg;
import com.melnodex.child.story.ui.frg.user.UploadFrg;
import com.melnodex.child.story.ui.frg.user.UserAddAlbumFrg;
import com.melnodex.child.story.ui.frg.user.UserRankFrg;
import com.melnodex.child.story.ui.frg.user.UserSongRankFrg;
import com.melnodex.child.story.ui.frg.user.UserSongsFrgV2;
import com.melnodex.child.story.ui.view.UserPanelView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Holds one entry per subscriber class. A second put for the same class would replace the
     * first.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFOS = new HashMap<Class<?>, SubscriberInfo>();

    static {
        // The true flag tells EventBus to carry the lookup on into the superclasses of a
        // registering class. This entry, MineTabFrg and UserPanelView share the same four
        // user-state handlers: info changed, online, offline and login/logout.
        putSubscriberInfo(new SimpleSubscriberInfo(BuyVipWebFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_InfoChanged", UserInfoChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Online", UserOnlineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Offline", UserOfflineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Loginout", UserLoginoutEvent.class, ThreadMode.MAIN),
        }));

        // The only subscriber to UserFollowEvent in this table.
        putSubscriberInfo(new SimpleSubscriberInfo(UserRankFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_User_Follow", UserFollowEvent.class, ThreadMode.MAIN),
        }));

        // This entry, MainActivity, StudyHomeFrg and TaoFrg all handle SkinReadyEvent under the
        // name onMsg_Skin_Ready. Each post reaches every registered instance separately.
        putSubscriberInfo(new SimpleSubscriberInfo(BaseSwipeTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_Skin_Ready", SkinReadyEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(UserSongsFrgV2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_InfoChanged", UserInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        // Three event types map to the one name onMsg_Nav_Frg. EventBus therefore resolves three
        // overloads that differ only by parameter type, and each must exist on MainActivity.
        putSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_Skin_Ready", SkinReadyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Nav_Frg", NavFragmentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Nav_Frg", JumpFrgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Nav_Frg", OpenFrgEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Show_Tab", ShowTab.class, ThreadMode.MAIN),
        }));

        // The only subscriber to DownloadPathChangedEvent listed here.
        putSubscriberInfo(new SimpleSubscriberInfo(MainRightMenuFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_DloadPathChanged", DownloadPathChangedEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(StudyHomeFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_Skin_Ready", SkinReadyEvent.class, ThreadMode.MAIN),
        }));

        // This name lacks the on prefix used elsewhere. It must still match the declared method
        // exactly, as in the UploadFrg entry.
        putSubscriberInfo(new SimpleSubscriberInfo(UserAddAlbumFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("Msg_OnGetPic", PicEvent.class, ThreadMode.MAIN),
        }));

        // This entry and AudioHomeFrg receive DownloadUpdateEvent under the same method name.
        putSubscriberInfo(new SimpleSubscriberInfo(UserSongRankFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_Download_Update", DownloadUpdateEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(AudioHomeFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_Download_Update", DownloadUpdateEvent.class, ThreadMode.MAIN),
        }));

        // Seven handlers, combining favorite changes and fragment display with the four user-state
        // events.
        putSubscriberInfo(new SimpleSubscriberInfo(MineTabFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_Show_Frg", ShowFragmentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Add_Fav", FavoriteAddedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Del_Fav", FavoriteRemovedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_InfoChanged", UserInfoChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Online", UserOnlineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Offline", UserOfflineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Loginout", UserLoginoutEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(UserPanelView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_InfoChanged", UserInfoChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Online", UserOnlineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Offline", UserOfflineEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMsg_Loginout", UserLoginoutEvent.class, ThreadMode.MAIN),
        }));

        // VideoHomeFrg and CartoonlistFrg both handle PlaylistChangedEvent under onMsg_Start_Play.
        putSubscriberInfo(new SimpleSubscriberInfo(VideoHomeFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_Start_Play", PlaylistChangedEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(CartoonlistFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_Start_Play", PlaylistChangedEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(UploadFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("Msg_OnGetPic", PicEvent.class, ThreadMode.MAIN),
        }));

        // The only class indexed for ToSubTabEvent.
        putSubscriberInfo(new SimpleSubscriberInfo(BaseTabFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_To_Sub_Tab", ToSubTabEvent.class, ThreadMode.MAIN),
        }));

        // Receives CustomWorksSucEvent through onMsg_CustomWorks_Suc.
        putSubscriberInfo(new SimpleSubscriberInfo(MyAudioWorksFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_CustomWorks_Suc", CustomWorksSucEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(TaoFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_Skin_Ready", SkinReadyEvent.class, ThreadMode.MAIN),
        }));

        // The only subscriber to GradeChangedEvent in this table.
        putSubscriberInfo(new SimpleSubscriberInfo(DuoHomeListViewFrg.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_GradeChanged", GradeChangedEvent.class, ThreadMode.MAIN),
        }));

        // UserManager is not a UI class, but with ThreadMode.MAIN its network-state handler still
        // runs on the Android main thread. A post from the main thread is delivered directly; a
        // post from a background thread is queued to the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(UserManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMsg_NetworkStateChanged", NetworkStateChangedEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * The key is getSubscriberClass, the class passed first to each SimpleSubscriberInfo.
     */
    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        SUBSCRIBER_INFOS.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    /**
     * Returns null for any class without an entry, which tells EventBus that this index does not
     * describe it. The if and else together are the same as returning the map lookup directly.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INFOS.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
