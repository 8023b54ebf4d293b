/*
 * Checks HeartBanner's timing: update returns true for the 30 updates the banner is shown,
 * reaching posY 56 by the fourth, then false until setKind shows it again, starting from posY 92.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HeartBannerTest {

    @Test
    public void theBannerRisesStaysThirtyUpdatesAndHidesUntilTheNextKind() throws Exception {
        HeartBanner banner = new HeartBanner(1);
        for (int update = 1; update <= 30; update++) {
            assertTrue(banner.update());
            if (update == 4) {
                assertEquals(56, Emulator.get(banner, "posY"));
            }
        }
        assertFalse(banner.update());
        assertFalse(banner.update());
        banner.setKind(1);
        assertTrue(banner.update());
        assertEquals(92, Emulator.get(banner, "posY"));
    }
}
