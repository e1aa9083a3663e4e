package com.velnenor.hostapp.swr30.extensions.mediaplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Messenger;
import android.os.SystemClock;
import android.view.KeyEvent;
import com.velnenor.smartwear.extension.Control;

/**
 * MediaPlayer Control.
 */
public class MediaPlayerControl extends Control {
    /** Manages media playback. */
    private AudioManager audioManager;

    /**
     * Create the MediaPlayer control.
     *
     * @param context The application context.
     * @param hostAppPackageName Package name of Host App.
     * @param msgHandler The messenger handed to the base control.
     */
    public MediaPlayerControl(final Context context,
            final String hostAppPackageName, Messenger msgHandler) {
        super(context, hostAppPackageName, msgHandler);
    }

    /**
     * Display the current state for the media.
     *
     * @param invert used to invert the state, ie: play becomes pause.
     */
    private void sendPlayPause(boolean invert) {
        // The image shows what a tap would do: pause while music plays, play otherwise. Invert
        // shows the opposite, for a toggle about to happen.
        if (audioManager.isMusicActive()) {
            sendResourceImage(invert ? DrawableIds.play : DrawableIds.pause);
        } else {
            sendResourceImage(invert ? DrawableIds.pause : DrawableIds.play);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onStart() {

        // Here we get the system audio manager.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // audioManager is only assigned here, so onKeyEvent and onUpdate must not run before
        // onStart.
        sendPlayPause(false);
    }

    /** {@inheritDoc} */
    @Override
    public final void onKeyEvent(final int action) {
        sendPlayPause(false);

        // Action 0 raises the music volume, any other action lowers it.
        if (action == 0) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onUpdate() {
        // Inverted because the play/pause key sent below is about to flip playback, and the image
        // should match the state after it.
        sendPlayPause(true);

        // Send a play/pause media key press.
        long eventtime = SystemClock.uptimeMillis();
        KeyEvent downEvent = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
        KeyEvent upEvent = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
        // Down then up, sharing one timestamp, make one complete key press.
        audioManager.dispatchMediaKeyEvent(downEvent);
        audioManager.dispatchMediaKeyEvent(upEvent);
    }
}
