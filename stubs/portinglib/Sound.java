package portinglib;

import java.util.Hashtable;

/**
 * Stand-in for the phone's audio. Nothing is heard: it keeps which sounds are loaded and playing
 * and whether music and effects are enabled. A looping sound counts as music, any other as an
 * effect.
 */
public final class Sound {
    private static final Hashtable loaded = new Hashtable();
    private static final Hashtable playing = new Hashtable();
    private static boolean musicEnabled = true;
    private static boolean effectsEnabled = true;

    public static void load(int id) {
        loaded.put(new Integer(id), Boolean.TRUE);
    }

    /** Plays a loaded sound while its kind is enabled; otherwise nothing starts. */
    public static void play(int id, boolean loop) {
        Integer key = new Integer(id);
        if (loaded.containsKey(key) && (loop ? musicEnabled : effectsEnabled)) {
            playing.put(key, Boolean.TRUE);
        }
    }

    public static boolean isPlaying(int id) {
        return playing.containsKey(new Integer(id));
    }

    /** The stand-in has no position to keep, so a paused sound is a stopped one. */
    public static void pauseAll() {
        stopAll();
    }

    public static void stopAll() {
        playing.clear();
    }

    /** Turning music off stops what plays. */
    public static void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
        if (!enabled) {
            stopAll();
        }
    }

    public static void setEffectsEnabled(boolean enabled) {
        effectsEnabled = enabled;
    }
}
