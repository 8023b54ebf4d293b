/*
 * Checks HudPanel's hits, lives and flags. Ten hits cost one life and refill health to 100, until
 * lives run out; allFlagsSet needs all three flags, and clearFlags clears them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HudPanelTest {

    @Test
    public void tenHitsCostALifeAndRefillUntilLivesRunOut() throws Exception {
        HudPanel hud = new HudPanel(0, 1, 100);
        for (int hit = 0; hit < 9; hit++) {
            hud.takeHit();
        }
        assertEquals(1, hud.lives);
        hud.takeHit();
        assertEquals(0, hud.lives);
        assertEquals(100, Emulator.get(hud, "health"));
        // The next 12 hits take health from 100 to -20 in steps of 10: lives drop to -1 at the
        // tenth, but health is not refilled.
        for (int hit = 0; hit < 12; hit++) {
            hud.takeHit();
        }
        assertEquals(-1, hud.lives);
        assertEquals(-20, Emulator.get(hud, "health"));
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
