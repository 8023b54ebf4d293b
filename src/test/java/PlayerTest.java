/*
 * Drives Player by setting its flags and inputs directly, calling setFalling or update, and
 * reading its public position fields.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PlayerTest {

    @Test
    public void landingSnapsTheFeetUpToTheTileUnlessClimbingDown() {
        // Row 21 lands at footY 40; with climbingDown set first, landing ends at 47 instead.
        Player player = new Player(0, 21);
        player.setFalling(false);
        assertEquals(40, player.footY);
        assertEquals(40, player.bottomY);
        assertEquals(14, player.posY);

        player = new Player(0, 21);
        player.climbingDown = true;
        player.setFalling(false);
        assertEquals(47, player.footY);
    }

    @Test
    public void aJumpRisesFifteenPixelsAndSideJumpsMoveTwentySeven() {
        Player player = new Player(0, 24);
        player.setJumpInput(true, 3);
        for (int update = 0; update < 4; update++) {
            player.update();
        }
        // Row 24 reads footY 50 in the next test, so 35 is 15 higher; landing then gives 30.
        assertEquals(35, player.footY);
        assertEquals(36, player.centerX);
        player.setFalling(false);
        assertEquals(30, player.footY);
    }

    @Test
    public void noJumpWhileFallingOrStraightUpOffALadder() {
        Player player = new Player(0, 24);
        player.falling = true;
        player.setJumpInput(true, 2);
        // Clearing falling after the input shows the request was dropped, not kept for the next
        // update.
        player.falling = false;
        player.update();
        assertEquals(50, player.footY);

        player.ladderBelow = true;
        player.setJumpInput(true, 2);
        player.update();
        assertEquals(50, player.footY);
        player.setJumpInput(true, 1);
        player.update();
        assertEquals(45, player.footY);
        assertFalse(player.falling);
    }
}
