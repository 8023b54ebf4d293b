/*
 * Runs SoundPlayer against the Sound stub and reads its sound and currentPriority values through
 * Emulator.get, checking that the global SoundSettings switch gates playback and that priority
 * decides which request plays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;

import com.nokia.mid.sound.Sound;

public class SoundPlayerTest {

    /**
     * SoundSettings is static, so a test that turns sound off would leave it off for the next one.
     */
    @After
    public void soundOn() {
        SoundSettings.setSoundEnabled(true);
    }

    @Test
    public void nothingPlaysWhileTheSettingIsOffAndStopSilencesTheSound() throws Exception {
        SoundPlayer player = new SoundPlayer();
        SoundSettings.setSoundEnabled(false);
        player.playTune(true);
        assertNull(Emulator.get(player, "sound"));
        SoundSettings.setSoundEnabled(true);
        player.playHit();
        Sound sound = (Sound) Emulator.get(player, "sound");
        assertEquals(Sound.SOUND_PLAYING, sound.getState());
        player.stop();
        assertEquals(Sound.SOUND_STOPPED, sound.getState());
        player.playIntro();
        assertEquals(Sound.SOUND_PLAYING, ((Sound) Emulator.get(player, "sound")).getState());
    }

    @Test
    public void aHigherPriorityCutsInAndALowerOneWaits() throws Exception {
        SoundPlayer player = new SoundPlayer();
        player.playHit();
        Object sound = Emulator.get(player, "sound");
        player.playIntro();
        assertEquals(3, Emulator.get(player, "currentPriority"));
        // The stub reports the intro playing for about a second a loop, so this hit leaves
        // priority 3 and the same Sound object.
        player.playHit();
        assertEquals(3, Emulator.get(player, "currentPriority"));
        assertSame(sound, Emulator.get(player, "sound"));
    }
}
