/*
 * Starts the Jones MIDlet once per JVM inside MicroEmulator's headless host and lets tests act on
 * it as a user would: key events on the canvas on show, choosing a list item, firing a screen's
 * command, and reading or writing private fields by reflection. start must run first, because
 * every other helper works on whatever Display.getCurrent returns for the running MIDlet. waitFor
 * polls a condition every 10 ms and fails once its time runs out, and waitForScreen builds on it
 * to wait for a screen type.
 */
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.MIDletBridge;

/**
 * Test helper: runs the MIDlet Jones in MicroEmulator's headless host (one per JVM; Surefire forks
 * a JVM per test class) and drives it as a user does.
 */
final class Emulator {

    /**
     * Negative codes, as MIDP uses for device keys that are not number keys; the tests pass number
     * keys as their character codes, 48 to 57.
     */
    static final int SOFT_LEFT = -6, SELECT = -5, UP = -1, RIGHT = -4;

    /**
     * Kept after the first start so later callers in the same JVM reuse the running MIDlet rather
     * than launching a second host.
     */
    private static Jones midlet;

    interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Synchronized so two callers cannot both see null and launch two hosts.
     */
    static synchronized Jones start() throws Exception {
        if (midlet == null) {
            // Records are kept in memory only, and the system class loader loads the MIDlet, so
            // the cast to Jones below matches the test's own Jones class.
            Thread host = new Thread(() -> org.microemu.app.Headless.main(new String[] {"--rms", "memory",
                    "--propertiesjad", "src/main/jad/MANIFEST.MF", "--appclassloader", "system", "Jones"}));
            // A daemon thread, so the host does not keep the JVM alive after the tests end.
            host.setDaemon(true);
            host.start();
            host.join(5000); // the host calls startApp on this thread; keys come after it
            // Both checks are needed: current() needs a current MIDlet, and the helpers need a
            // screen on show.
            waitFor(5000, () -> MIDletBridge.getCurrentMIDlet() instanceof Jones && current() != null);
            midlet = (Jones) MIDletBridge.getCurrentMIDlet();
        }
        return midlet;
    }

    static Displayable current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /**
     * Checks the time before each sleep, so a condition never met fails with an AssertionError
     * after about millis ms; an exception thrown by holds ends the wait at once.
     */
    static void waitFor(long millis, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.holds()) {
            assertTrue("condition not met in " + millis + " ms", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /**
     * The screen is read again after the wait, so if it changes in between, the cast throws
     * ClassCastException.
     */
    static <T> T waitForScreen(Class<T> type) throws Exception {
        waitFor(5000, () -> type.isInstance(current()));
        return type.cast(current());
    }

    /** Presses the key on the canvas on show; release follows unless the key is held. */
    static void press(int keyCode) throws Exception {
        // The canvas is captured once so the release goes to the same canvas even when the press
        // has brought up another screen.
        Displayable canvas = current();
        key(canvas, "keyPressed", keyCode);
        key(canvas, "keyReleased", keyCode);
    }

    static void key(String event, int keyCode) throws Exception {
        key(current(), event, keyCode);
    }

    /**
     * keyPressed and keyReleased are protected in Canvas, so they are reached by reflection;
     * invoke still runs the subclass's override.
     */
    private static void key(Displayable canvas, String event, int keyCode) throws Exception {
        Method method = Canvas.class.getDeclaredMethod(event, int.class);
        method.setAccessible(true);
        method.invoke(canvas, keyCode);
    }

    /** Chooses the item with this text in the list on show, as the select key does. */
    static void select(String item) throws Exception {
        // Throws ClassCastException if the screen on show is not a List; with duplicate texts the
        // earliest match is chosen.
        List list = (List) current();
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(item)) {
                // Selecting alone fires nothing, so commandAction is called directly, which needs
                // the List to be its own CommandListener.
                list.setSelectedIndex(i, true);
                ((CommandListener) list).commandAction(List.SELECT_COMMAND, list);
                return;
            }
        }
        throw new AssertionError(item + " is not in " + list.getTitle());
    }

    /** Fires the screen's own command (Back or Exit). */
    static void command() throws Exception {
        Displayable screen = current();
        // getCommands is read by reflection from Displayable, and element 0 is fired, so a screen
        // with several commands always gets the one in that first slot.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Command command = (Command) ((Vector<?>) commands.invoke(screen)).elementAt(0);
        ((CommandListener) screen).commandAction(command, screen);
    }

    static Object get(Object owner, String name) throws Exception {
        return field(owner.getClass(), name).get(owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        field(owner.getClass(), name).set(owner, value);
    }

    /**
     * Walks up the superclasses so fields declared in a parent class are found; a subclass field
     * hides a parent's field of the same name, and past Object the NoSuchFieldException is thrown.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            if (type.getSuperclass() == null) {
                throw e;
            }
            return field(type.getSuperclass(), name);
        }
    }

    private Emulator() {
    }
}
