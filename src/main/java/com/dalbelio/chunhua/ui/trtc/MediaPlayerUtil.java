/*
 * Plays one raw sound resource at a time through a MediaPlayer kept in a static field, so the
 * singleton and the static release share it. start releases any current sound before it creates
 * the next one.
 */
package com.dalbelio.chunhua.ui.trtc;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one sound at a time, the ringtone of a call.
 */
public class MediaPlayerUtil {
    private static final MediaPlayerUtil instance = new MediaPlayerUtil();
    private static MediaPlayer player;

    public static MediaPlayerUtil getInstance() {
        return instance;
    }

    public void start(Context context, int rawRes, boolean loop) {
        release();
        player = MediaPlayer.create(context, rawRes);
        // create returns null when the sound cannot be prepared; nothing plays then and the field
        // stays null.
        if (player == null) {
            Log.e("==``", "cannot play sound " + rawRes);
            return;
        }
        player.setLooping(loop);
        player.start();
    }

    public static void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
