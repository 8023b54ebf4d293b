/**
 * The sound setting that the Settings screen changes and SoundPlayer obeys. Sound is on when the
 * MIDlet starts.
 */
public class SoundSettings {

    /**
     * Static, so one value holds for the whole MIDlet; it starts true, so sound plays until
     * setSoundEnabled(false) is called.
     */
    private static boolean soundOn = true;

    public static boolean isSoundOn() {
        return soundOn;
    }

    public static void setSoundEnabled(boolean enabled) {
        soundOn = enabled;
    }
}
