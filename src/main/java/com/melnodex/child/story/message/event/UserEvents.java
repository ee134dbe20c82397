package com.melnodex.child.story.message.event;

/**
 * EventBus events of the signed-in user.
 */
public class UserEvents {
    public static class UserInfoChangedEvent {
    }

    public static class UserOnlineEvent {
    }

    public static class UserOfflineEvent {
    }

    public static class UserLoginoutEvent {
    }

    /**
     * The current user followed (true) or unfollowed (false) the user with this id.
     */
    public static class UserFollowEvent {
        private final long userId;
        private final boolean follow;

        public UserFollowEvent(long userId, boolean follow) {
            this.userId = userId;
            this.follow = follow;
        }

        public long getUserId() {
            return userId;
        }

        public boolean isFollow() {
            return follow;
        }
    }
}
