/*
 * Walks one MIDlet through its splash and menus in a fixed order: NAME_ASCENDING runs job01 first,
 * while the splash is still on show, and job14 last, because its Exit ends the MIDlet. Each test
 * after the first starts on the main menu and returns to it before it ends, which the next test
 * needs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Jobs 1 and 11 to 14: the splash, the main menu and the screens it leads to, in one run. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuJobsTest {

    private static Jones midlet;

    @BeforeClass
    public static void launch() throws Exception {
        midlet = Emulator.start();
    }

    private static List mainMenu() throws Exception {
        return Emulator.waitForScreen(MainMenu.class);
    }

    @Test
    public void job01SplashGivesWayToTheMainMenuAtAKey() throws Exception {
        Emulator.waitForScreen(SplashCanvas.class);
        // Any key here, SELECT in this case, moves from the splash to the main menu.
        Emulator.press(Emulator.SELECT);
        List menu = mainMenu();
        assertEquals("Jones", menu.getTitle());
        assertEquals(4, menu.size());
        assertEquals("New game", menu.getString(0));
        assertEquals("Settings", menu.getString(1));
        assertEquals("Instructions", menu.getString(2));
        assertEquals("About", menu.getString(3));
    }

    @Test
    public void job11SettingsTurnSoundOffAndBack() throws Exception {
        Emulator.select("Settings");
        List settings = Emulator.waitForScreen(MenuScreen.class);
        assertEquals("Settings", settings.getTitle());
        assertEquals("Sound on", settings.getString(0));
        Emulator.select("Sound on");
        List choice = Emulator.waitForScreen(ChoiceMenu.class);
        // With sound on, the choice opens on index 0.
        assertEquals(0, choice.getSelectedIndex());
        Emulator.select("off");
        // Choosing off sets SoundSettings at once and shows a 4 s alert; the 5 s waitForScreen
        // below outlasts it, and the settings list then reads Sound off.
        Alert alert = Emulator.waitForScreen(Alert.class);
        assertEquals("Sound off", alert.getString());
        assertEquals(4000, alert.getTimeout());
        assertFalse(SoundSettings.isSoundOn());
        settings = Emulator.waitForScreen(MenuScreen.class);
        assertEquals("Sound off", settings.getString(0));
        Emulator.select("Sound off");
        assertEquals(1, Emulator.waitForScreen(ChoiceMenu.class).getSelectedIndex());
        // The choice's Back returns to the same settings list without a change; a second Back
        // returns to the main menu.
        Emulator.command();
        assertSame(settings, Emulator.waitForScreen(MenuScreen.class));
        Emulator.command();
        mainMenu();
    }

    @Test
    public void job12InstructionsReturnAtASoftKey() throws Exception {
        Emulator.select("Instructions");
        Emulator.waitForScreen(InstructionCanvas.class);
        // Key 50 ('2') leaves the instructions on show; only the left soft key returns.
        Emulator.press(50);
        assertTrue(Emulator.current() instanceof InstructionCanvas);
        Emulator.press(Emulator.SOFT_LEFT);
        mainMenu();
    }

    @Test
    public void job13AboutShowsNameVersionAndVendor() throws Exception {
        Emulator.select("About");
        Form about = Emulator.waitForScreen(HelpForm.class);
        assertEquals("About", about.getTitle());
        assertEquals("Jones\nVersion 1.0.0\nJones project", ((StringItem) about.get(0)).getText());
        Emulator.command();
        mainMenu();
    }

    @Test
    public void job14ExitEndsTheMidlet() throws Exception {
        // The main menu's first command is Exit, and ending the MIDlet changes the current MIDlet.
        Emulator.command();
        Emulator.waitFor(3000, () -> MIDletBridge.getCurrentMIDlet() != midlet);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
