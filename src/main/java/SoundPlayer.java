import com.nokia.mid.sound.Sound;

/**
 * Plays short tone sequences through the Nokia sound API.
 * You can disable it entirely by making isSupported() return false.
 */
public class SoundPlayer {

    private volatile boolean enabled = true;
    private Sound sound = null;
    private volatile int currentPriority = 0;

	// Intro theme
	private static final byte soundIntro[] = new byte[] {
		2, 74, 58,
		-128, 64, 0, -46, -56, 49, 3, -112, 35, 18, -80, 0
	};

	// Music off
	private static final byte soundOff[] = new byte[] {
		2, 74, 58, 
		69, -80, 4, 0, 12, -104, -45, 16, 45, 2, -80, 40, -128, 0
	};

	// Music on
	private static final byte soundOn[] = new byte[] {
		2, 74, 58, 
		73, -48, -60, 4, 0, 28, -104, -46, 12, 81, 22, 
		36, -45, 12, 49, 68, 88, 70, 9, 52, -61, 8, 0, 0
	};

	// Tool hit
	private static final byte soundHit[] = new byte[] {
		2, 74, 58, 
		64, 4, 0, 25, 24, 106, -122, -88, 98,
		-117, 43, 68, -109, -94, -116, 80, -43, 11, -48, 0
	};

    /**
     * Check if sound is supported on the device. Change this to return false to disable.
     */
    public boolean isSupported() {
        // Can be set to false to disable sound entirely
        return true;
    }

    private synchronized void setEnabled(boolean b) {
        enabled = b;
    }

    public void stop() {
        if (sound != null) sound.stop();
    }

    /**
     * Priority decides which sound wins when two overlap: hit 2, intro 3, music on/off 4.
     */
    private void play(int priority, byte[] SOUND) {
        if (!enabled) return;
        if (!isSupported()) return;
        // Sound can be in settings turned off
        if (!SoundSettings.isSoundOn()) return;

        try {
            // If a sound is playing, only replace it with this sound if it has higher priority
            if (sound == null || sound.getState() != Sound.SOUND_PLAYING) {
                // A new Sound is built only when nothing is playing; while one plays, a request of
                // equal or lower priority is dropped.
                sound = new Sound(SOUND, Sound.FORMAT_TONE);
                sound.setGain(128);
                sound.play(1);
				currentPriority = priority;
				
            } else if (priority > currentPriority) {
                sound.stop();
                // The playing Sound is stopped and reused for the new sequence rather than
                // replaced by a second object.
                sound.init(SOUND, Sound.FORMAT_TONE);
                sound.play(1);
                currentPriority = priority;
            }
        } catch (Exception e) {
            // Any failure drops the priority to 0, so the next request of any priority (all are 2
            // or more) can replace the current sound.
            currentPriority = 0;
        }
    }

    public void playIntro() {
        play(3, soundIntro);
    }

    public void playTune(boolean on) {
		if (on) {
			// Both music sounds share the top priority, 4, so either one cuts off a running intro
			// or hit.
			play(4, soundOn);
        } else {
			play(4, soundOff);
		}
    }
	
    public void playHit() {
        play(2, soundHit);
    }
}
