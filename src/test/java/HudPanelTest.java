import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HudPanelTest {

    @Test
    public void tenTicksCostALifeAndRefillUntilLivesRunOut() throws Exception {
        HudPanel hud = new HudPanel(0, 1, 100);
        for (int tick = 0; tick < 9; tick++) {
            hud.tick();
        }
        assertEquals(1, hud.lives);
        hud.tick();
        assertEquals(0, hud.lives);
        assertEquals(100, Emulator.get(hud, "ticks"));
        for (int tick = 0; tick < 12; tick++) {
            hud.tick();
        }
        assertEquals(-1, hud.lives);
        assertEquals(-20, Emulator.get(hud, "ticks"));
    }

    @Test
    public void allFlagsSetNeedsTheThreeFlagsAndClearFlagsDropsThem() {
        HudPanel hud = new HudPanel(0, 3, 100);
        hud.flagA = hud.flagB = true;
        assertFalse(hud.allFlagsSet());
        hud.flagC = true;
        assertTrue(hud.allFlagsSet());
        hud.clearFlags();
        assertFalse(hud.flagA || hud.flagB || hud.flagC);
    }
}
