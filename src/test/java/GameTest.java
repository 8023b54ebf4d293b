/*
 * Checks Game.collide against small maps from GameBoardTest.board swapped into Game's private
 * board field, and Game.checkLevelState, which is private and called by reflection. Each test
 * places a new Player by centre and feet, calls collide, and checks the player's flags and
 * position, the HUD and Game's lives. JUnit builds a new instance for each test, so every test
 * starts with a new Game and HUD.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;

/** Game.collide on small maps, and Game.checkLevelState. */
public class GameTest {

    private final Game game = new Game(null, new SoundPlayer(), null);
    /**
     * Declared after game, so game is already set when hud() runs.
     */
    private final HudPanel hud = hud();

    private HudPanel hud() {
        try {
            return (HudPanel) Emulator.get(game, "hud");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void map(String... rows) throws Exception {
        Emulator.set(game, "board", GameBoardTest.board(1, rows));
    }

    /** A player whose centre and feet stand at these map pixels. */
    private static Player at(int centerX, int footY) {
        // The corner is 9 left of the centre and 26 above the feet, so at(5, 45) builds Player(-4,
        // 19).
        return new Player(centerX - 9, footY - 26);
    }

    @Test
    public void blocksPlatformsAndGroundHoldThePlayerUpAndAirLetsHimFall() throws Exception {
        // Feet at y 47 lie in row 4, which spans 40 to 49: over ground, platform and block the
        // feet snap to 40 and falling stops, while over air in column 3 the player keeps falling
        // at 47.
        map(":::::", ":::::", ":::::", ":::::", "gpr::");
        for (int column = 0; column < 4; column++) {
            Player player = at(column * 10 + 5, 47);
            player.falling = true;
            game.collide(player);
            assertEquals(column == 3, player.falling);
            assertEquals(column == 3 ? 47 : 40, player.footY);
        }
    }

    @Test
    public void eachPickUpCountsOnce() throws Exception {
        // Each pickup is collided with twice; a taken tile turns to air, so the second touch adds
        // nothing.
        map(":::::", ":::::", ":::::", ":::::", "mkeyj");
        Player player = at(5, 45);
        game.collide(player);
        game.collide(player);
        assertEquals(1, hud.score);
        for (int column = 1; column < 5; column++) {
            game.collide(at(column * 10 + 5, 45));
            game.collide(at(column * 10 + 5, 45));
        }
        assertTrue(hud.allFlagsSet());
        assertEquals(4, hud.lives);
        assertEquals(4, game.lives);
        // x 45 is column 4, the last pickup in the row.
        assertEquals(Game.TILE_AIR, ((GameBoard) Emulator.get(game, "board")).tileAt(45, 45).stack);
    }

    @Test
    public void aWallPushesThePlayerBack() throws Exception {
        // The wall is at column 2 of row 2, x 20 to 29; starting at posX 8, the player moving
        // right is pushed 3 pixels left to posX 5, centre 14 and right edge 23, and movingRight is
        // cleared.
        map("::::", "::::", "::g:", "gggg");
        Player player = at(17, 30);
        player.setMovingRight(true);
        game.collide(player);
        assertEquals(23, player.rightX);
        assertEquals(5, player.posX);
        assertEquals(14, player.centerX);
        assertEquals(false, Emulator.get(player, "movingRight"));
    }

    @Test
    public void laddersHoldThePlayerAndSnapHimOnWhenClimbing() throws Exception {
        // The ladder fills column 1 in rows 1 and 2; a player climbing down is held on it and
        // snapped so his centre is 15, the middle of that column, and one update moves his feet
        // from 25 to 30.
        map("::::", ":u::", ":u::", "gggg");
        Player player = at(12, 25);
        player.climbingDown = true;
        game.collide(player);
        assertFalse(player.falling);
        assertTrue(player.ladderBelow);
        assertTrue(player.ladderAbove);
        assertEquals(6, player.posX);
        assertEquals(15, player.centerX);
        player.update();
        assertEquals(30, player.footY);
    }

    @Test
    public void theExitAfterTheLastLevelNeedsAllFlagsAndEndsTheGame() throws Exception {
        // The exit is at column 2 of row 2; without the flags, touching it changes nothing.
        map(":::", ":::", "::o", "ggg");
        game.collide(at(17, 30));
        assertEquals(3, game.lives);
        hud.flagA = hud.flagB = hud.flagC = true;
        game.collide(at(17, 30));
        assertEquals(0, game.lives);
        assertEquals(true, Emulator.get(game, "levelsFinished"));
        assertEquals(2, Emulator.get(Emulator.get(game, "banner"), "kind"));
    }

    @Test
    public void checkLevelStateTellsALostLifeFromTheLastOne() throws Exception {
        Method check = Game.class.getDeclaredMethod("checkLevelState");
        check.setAccessible(true);
        Object banner = Emulator.get(game, "banner");
        // 0 while HUD lives match Game's 3; 1 once the HUD shows a life lost, showing banner kind
        // 1; 0 again on the next call, so a loss is counted once; 2 at zero lives, with banner
        // kind 2 and Game's lives set to 0.
        assertEquals(0, check.invoke(game));
        hud.lives = 2;
        assertEquals(1, check.invoke(game));
        assertEquals(1, Emulator.get(banner, "kind"));
        assertEquals(0, check.invoke(game));
        hud.lives = 0;
        assertEquals(2, check.invoke(game));
        assertEquals(2, Emulator.get(banner, "kind"));
        assertEquals(0, game.lives);
    }
}
