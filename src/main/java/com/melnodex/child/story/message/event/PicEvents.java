package com.melnodex.child.story.message.event;

public class PicEvents {
    /**
     * A picked picture: _type is the request type the picker was opened with, _newPath the file.
     */
    public static class PicEvent {
        public int _type;
        public String _newPath;

        public PicEvent(int type, String newPath) {
            _type = type;
            _newPath = newPath;
        }
    }
}
