/*
 * Stand-in for the Nokia UI API's tone player, which no registry serves. It is a device, so it
 * makes no sound: it only keeps the state that a real player reports, playing from play() until
 * stop() or until its loops are over (about a second a loop), stopped otherwise.
 */
package com.nokia.mid.sound;

public class Sound {

    public static final int FORMAT_TONE = 1;
    public static final int SOUND_STOPPED = 0;
    public static final int SOUND_PLAYING = 1;

    private static final long LOOP_MILLIS = 1000L;

    private long playingUntil = 0L;

    public Sound(byte[] data, int type) {
        init(data, type);
    }

    /**
     * Ignores data and type, unlike the Nokia Sound, which loads them as the tune to play.
     */
    public void init(byte[] data, int type) {
        stop();
    }

    public void setGain(int gain) {
    }

    public void play(int loops) {
        playingUntil = System.currentTimeMillis() + loops * LOOP_MILLIS;
    }

    public void stop() {
        playingUntil = 0L;
    }

    public int getState() {
        return System.currentTimeMillis() < playingUntil ? SOUND_PLAYING : SOUND_STOPPED;
    }
}
