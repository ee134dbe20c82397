/*
 * Keeps one process-wide list of Song objects behind the class lock; getDownloadSongs hands out a
 * copy, so callers can iterate while others push.
 */
package com.gallavia.ksing.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The accompaniments downloaded in this run, newest last.
 */
public class Channel {

    private static final List<Song> downloadSongs = new ArrayList<Song>();

    public static synchronized List<Song> getDownloadSongs() {
        return new ArrayList<Song>(downloadSongs);
    }

    public static synchronized Song getDownloadSong(String uid) {
        for (Song song : downloadSongs) {
            if (song.uid != null && song.uid.equals(uid)) {
                return song;
            }
        }
        return null;
    }

    public static synchronized void pushDownloadSong(Song song) {
        // A song with the same uid is removed before the append, so it moves to the end; songs
        // with a null uid never match and are always appended.
        Song old = getDownloadSong(song.uid);
        if (old != null) {
            downloadSongs.remove(old);
        }
        downloadSongs.add(song);
    }
}
