/*
 * Plays the running MIDlet end to end. Each test returns to the main menu (first pressing the left
 * soft key if a game is on show), starts a new game and waits until the player stands with feet at
 * y 50. Keys are pressed and held through Emulator.key while a game loop runs Game.run on its own
 * thread, until a condition on the player, board, HUD or banner holds. Private state of Game,
 * GameBoard, HudPanel, HeartBanner and the sound player is read by reflection, and some tests move
 * the player or enemies with reset, moveX and moveY to reach a case quickly. All tests here share
 * one MIDlet and host.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.nokia.mid.sound.Sound;

/** Jobs 2 to 10: each test starts a new game from the main menu and plays it in the host. */
public class GameJobsTest {

    /**
     * Static, so every test drives the same MIDlet that launch started.
     */
    private static Jones midlet;
    /**
     * Set again by newGame, since each new game brings a new Game and new parts.
     */
    private Game game;
    private Player player;
    private GameBoard board;
    private HudPanel hud;

    /** The splash is left to end by itself here (job 1 ends it with a key). */
    @BeforeClass
    public static void launch() throws Exception {
        midlet = Emulator.start();
        Emulator.waitForScreen(MainMenu.class);
    }

    /**
     * The left soft key on a game goes to the main menu, which is where New game is chosen.
     */
    private void newGame() throws Exception {
        if (Emulator.current() instanceof InputCanvas) {
            Emulator.press(Emulator.SOFT_LEFT);
        }
        Emulator.waitForScreen(MainMenu.class);
        Emulator.select("New game");
        Emulator.waitForScreen(InputCanvas.class);
        game = (Game) Emulator.get(midlet, "game");
        player = (Player) Emulator.get(game, "player");
        board = (GameBoard) Emulator.get(game, "board");
        hud = (HudPanel) Emulator.get(game, "hud");
        // The player needs time to land, so the tests begin only once he stands still at y 50.
        Emulator.waitFor(2000, () -> player.footY == 50 && !player.falling);
    }

    /**
     * Read afresh because taking an exit or losing a life puts a new board object in Game, leaving
     * the board field behind.
     */
    private GameBoard board() throws Exception {
        return (GameBoard) Emulator.get(game, "board");
    }

    private HeartBanner banner() throws Exception {
        return (HeartBanner) Emulator.get(game, "banner");
    }

    /** Holds a key until the condition holds, then lets it go. */
    private void hold(int keyCode, Emulator.Condition until) throws Exception {
        // The release is in finally so a wait that times out does not leave the key held into the
        // next test; the limit is 4 s.
        Emulator.key("keyPressed", keyCode);
        try {
            Emulator.waitFor(4000, until);
        } finally {
            Emulator.key("keyReleased", keyCode);
        }
    }

    /** Puts the player's feet (map pixels) on the given cell, as Player.reset places them. */
    private void standOn(int column, int row) {
        // reset takes the top-left corner, 9 left of the centre and 26 above the feet, as the
        // other calls here use; column 3, row 4 gives reset(26, 19), putting the centre at x 35
        // and the feet at y 45, the middle of that cell.
        player.reset(column * 10 - 4, row * 10 - 21);
    }

    private Pillar[][] tiles() throws Exception {
        return (Pillar[][]) Emulator.get(board(), "tiles");
    }

    /**
     * Scans rows top to bottom and columns left to right, skipping empty cells, and returns
     * {column, row} of the first match.
     */
    private int[] find(int tile) throws Exception {
        Pillar[][] tiles = tiles();
        for (int row = 0; row < tiles.length; row++) {
            for (int column = 0; column < tiles[row].length; column++) {
                if (tiles[row][column] != null && tiles[row][column].stack == tile) {
                    return new int[] {column, row};
                }
            }
        }
        throw new AssertionError("no tile " + tile);
    }

    private int soundPriority() throws Exception {
        return (Integer) Emulator.get(Emulator.get(midlet, "soundPlayer"), "currentPriority");
    }

    /**
     * Waits until the current sound has stopped, so the priority read next belongs to the sound
     * the test triggers.
     */
    private void waitForQuiet() throws Exception {
        Object soundPlayer = Emulator.get(midlet, "soundPlayer");
        Emulator.waitFor(2000, () -> ((Sound) Emulator.get(soundPlayer, "sound")).getState() == Sound.SOUND_STOPPED);
    }

    /** With the three flags held, the player walks into the exit's left side. */
    private void takeExit() throws Exception {
        GameBoard before = board();
        // The exit takes the player only with all three flags set.
        hud.flagA = hud.flagB = hud.flagC = true;
        int[] exit = find(Game.TILE_EXIT);
        // Centre on the exit's left edge (column times 10) and feet on the bottom of its row.
        player.reset(exit[0] * 10 - 9, (exit[1] + 1) * 10 - 26);
        // && binds tighter than ||: the wait ends either when a new board appears with the flags
        // cleared or when the last level has been finished.
        Emulator.waitFor(2000, () -> board() != before && !hud.allFlagsSet() || Emulator.get(game, "levelsFinished").equals(true));
        board = board();
    }

    /** The threads that are running a game loop now, of this game or an earlier one. */
    private static int gameLoops() {
        // Counts every frame of Game.run in every live thread's stack; job10 expects exactly one
        // after a pause and resume.
        int loops = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("Game") && frame.getMethodName().equals("run")) {
                    loops++;
                }
            }
        }
        return loops;
    }

    private void assertMainMenuWithoutContinue() throws Exception {
        List menu = Emulator.waitForScreen(MainMenu.class);
        // With four items and New game first, the menu offers no Continue, as after a game has
        // ended.
        assertEquals("New game", menu.getString(0));
        assertEquals(4, menu.size());
    }

    @Test
    public void job02NewGameShowsLevelOneWithHudAndBannerAndPlaysTheTune() throws Exception {
        newGame();
        assertTrue(board instanceof LevelLayoutA);
        assertEquals(3, hud.lives);
        assertEquals(0, hud.score);
        HeartBanner banner = banner();
        assertEquals(0, Emulator.get(banner, "kind"));
        assertEquals(1, Emulator.get(banner, "level"));
        assertTrue((Boolean) Emulator.get(banner, "visible"));
        int countdown = (Integer) Emulator.get(banner, "countdown");
        // The countdown dropping by 3 within a second shows the game loop is updating the banner.
        Emulator.waitFor(1000, () -> (Integer) Emulator.get(banner, "countdown") <= countdown - 3);
        // Priority 4 belongs to the opening tune.
        assertEquals(4, soundPriority());

        // The frame is painted off screen at 128 by 128, and the pixel at (64, 125), near the
        // bottom, must be the HUD's grey; the mask drops the alpha byte.
        Image frame = Image.createImage(128, 128);
        game.paint(frame.getGraphics());
        int[] hudPixel = new int[1];
        frame.getRGB(hudPixel, 0, 1, 64, 125, 1, 1);
        assertEquals(0xA0A0A0, hudPixel[0] & 0xFFFFFF);
    }

    @Test
    public void job03WalkingScrollsTheBoardSidewaysAndDown() throws Exception {
        newGame();
        // Key 52 is '4', which walks left.
        hold(52, () -> player.centerX <= 20);
        int scrollX = (Integer) Emulator.get(board, "scrollX");
        // Walking right afterwards must scroll the board further than the left walk left it.
        hold(Emulator.RIGHT, () -> player.centerX >= 110);
        assertTrue((Integer) Emulator.get(board, "scrollX") > scrollX);
        assertTrue(player.posX < player.centerX);
        Emulator.waitFor(2000, () -> (Integer) Emulator.get(board, "scrollY") > 0);
    }

    @Test
    public void job04JumpsLandAndLaddersAreClimbed() throws Exception {
        newGame();
        // Key 50 is '2': the player rises at least 10 pixels and must land back at y 50.
        hold(50, () -> player.footY <= 40);
        Emulator.waitFor(2000, () -> player.footY == 50 && !player.falling);
        // Key 51 is '3', a jump to the right.
        hold(51, () -> player.centerX >= 57);
        Emulator.waitFor(2000, () -> player.footY == 50 && !player.falling);

        hold(Emulator.RIGHT, () -> player.centerX >= 90);
        Emulator.waitFor(1000, () -> player.ladderBelow);
        // Key 56 is '8': climbing down the ladder 30 pixels does not count as falling, and UP
        // climbs 20 back.
        hold(56, () -> player.footY >= 80);
        assertFalse(player.falling);
        hold(Emulator.UP, () -> player.footY <= 60);
    }

    @Test
    public void job05PickUpsScoreLightFlagsAndAddALife() throws Exception {
        newGame();
        // Key 54 is '6'; the first pickup to the right scores a point.
        hold(54, () -> hud.score >= 1);
        waitForQuiet();
        int[][] cells = {find(Game.TILE_FLAG_A), find(Game.TILE_FLAG_B), find(Game.TILE_FLAG_C), find(Game.TILE_EXTRA_LIFE)};
        for (int[] cell : cells) {
            standOn(cell[0], cell[1]);
            // A tile counts as taken once its stack becomes air; each pickup plays at priority 2,
            // and the extra life raises lives from 3 to 4.
            Emulator.waitFor(1000, () -> tiles()[cell[1]][cell[0]].stack == Game.TILE_AIR);
            assertEquals(2, soundPriority());
        }
        assertTrue(hud.allFlagsSet());
        assertEquals(4, hud.lives);
    }

    @Test
    public void job06ABulletHidesTheEnemyItMeets() throws Exception {
        newGame();
        waitForQuiet();
        Enemy enemy = ((Enemy[]) Emulator.get(board, "enemies"))[0];
        // The enemy is placed 40 pixels right and 5 down from the player's corner, in the line of
        // fire.
        enemy.moveX(player.posX + 40 - enemy.x);
        enemy.moveY(player.posY + 5 - enemy.y);
        // Key 53 is '5', which fires; the third shot finds both slots full.
        Emulator.press(53);
        Emulator.press(53);
        Emulator.press(53);
        Bullet[] bullets = (Bullet[]) Emulator.get(board, "bullets");
        assertNotNull(bullets[0]);
        assertNotNull(bullets[1]);
        Emulator.waitFor(1000, () -> !enemy.isVisible());
        // Priority 3 is the hit sound.
        assertEquals(3, soundPriority());
        Emulator.waitFor(2000, () -> bullets[0] == null && bullets[1] == null);
    }

    @Test
    public void job07WalkersTurnAtWallsHoverersBombElevatorsRideAndTouchesCost() throws Exception {
        newGame();
        Enemy walker = null;
        for (Enemy enemy : (Enemy[]) Emulator.get(board, "enemies")) {
            // The walker is picked by its start on level one, base y 150 and centre x 139.
            if (enemy.baseY == 150 && enemy.centerX == 139) {
                walker = enemy;
            }
        }
        Enemy turning = walker;
        turning.moveX(60 - turning.x);
        turning.moveY(60 - turning.y);
        // It first walks left from x 60; isMovingDown turning true and then centerX growing past
        // its value then show it has turned.
        Emulator.waitFor(3000, () -> turning.centerX < 130);
        Emulator.waitFor(3000, () -> turning.isMovingDown());
        int leftmost = turning.centerX;
        Emulator.waitFor(1000, () -> turning.centerX > leftmost);

        // Standing the player on the walker must cost health.
        player.reset(turning.centerX - 9, turning.baseY - 26);
        Emulator.waitFor(1000, () -> (Integer) Emulator.get(hud, "health") < 100);

        // Three exits lead from level one to LevelMap, the fourth level.
        takeExit();
        takeExit();
        takeExit();
        assertTrue(board instanceof LevelMap);
        Enemy elevator = null;
        for (Enemy enemy : (Enemy[]) Emulator.get(board, "enemies")) {
            if (enemy instanceof Elevator) {
                elevator = enemy;
            } else if (enemy instanceof MovingSprite) {
                // Every hovering enemy is moved to (20, 60), and within 3 s one of them drops a
                // bomb into slot 0.
                enemy.moveX(20 - enemy.x);
                enemy.moveY(60 - enemy.y);
            }
        }
        Shot[] bombs = (Shot[]) Emulator.get(board, "bombs");
        Emulator.waitFor(3000, () -> bombs[0] != null);
        Enemy riding = elevator;
        // Once moved to (60, 60), the elevator must leave y 60 within 6 s.
        riding.moveX(60 - riding.x);
        riding.moveY(60 - riding.y);
        Emulator.waitFor(6000, () -> riding.y != 60);
    }

    @Test
    public void job08LostLivesRebuildTheLevelThenTheGameIsOver() throws Exception {
        newGame();
        for (int lives = 2; lives >= 0; lives--) {
            hud.flagA = true;
            // A corner at y 200 drops the player out of the map, which costs a life.
            player.reset(21, 200);
            int left = lives;
            // The wait ends when the life is taken and the player is back within the 128-pixel
            // screen.
            Emulator.waitFor(1000, () -> hud.lives == left && player.posY < 128);
            // Banner kind 1 marks a lost life and kind 2 the end of the game; flagA is cleared on
            // a lost life but not by the last one.
            assertEquals(lives == 0 ? 2 : 1, Emulator.get(banner(), "kind"));
            assertEquals(lives > 0, !hud.flagA);
        }
        // The ended game stays in the MIDlet, yet the menu offers no Continue.
        assertSame(game, Emulator.get(midlet, "game"));
        assertMainMenuWithoutContinue();
    }

    @Test
    public void job09TheExitLeadsThroughFiveLevelsThenEndsTheGame() throws Exception {
        newGame();
        // Levels 2 to 5, in the order the exits lead.
        Class<?>[] chain = {Level.class, LevelMap2.class, LevelMap.class, LevelLayoutB.class};
        for (int level = 0; level < chain.length; level++) {
            takeExit();
            assertSame(chain[level], board.getClass());
            assertEquals(level + 2, Emulator.get(banner(), "level"));
            assertFalse(hud.allFlagsSet());
        }
        // The exit on the fifth level ends the game with banner kind 2.
        takeExit();
        assertEquals(2, Emulator.get(banner(), "kind"));
        assertMainMenuWithoutContinue();
    }

    @Test
    public void job10SoftKeyPausesToMenuWithContinueWhichResumes() throws Exception {
        newGame();
        Emulator.press(Emulator.SOFT_LEFT);
        // Pausing puts Continue first and selected.
        List menu = Emulator.waitForScreen(MainMenu.class);
        assertEquals("Continue", menu.getString(0));
        assertEquals(0, menu.getSelectedIndex());
        assertTrue((Boolean) Emulator.get(game, "paused"));
        Emulator.select("Continue");
        Emulator.waitForScreen(InputCanvas.class);
        // Walking after Continue shows the loop runs again.
        hold(54, () -> player.centerX >= 40);
        assertFalse((Boolean) Emulator.get(game, "paused"));

        // The host's own pause and start pause and resume the game as well.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        assertTrue((Boolean) Emulator.get(game, "paused"));
        MIDletBridge.getMIDletAccess(midlet).startApp();
        assertFalse((Boolean) Emulator.get(game, "paused"));
        // The sleep gives any second loop time to start before the threads are counted.
        Thread.sleep(300);
        assertEquals(1, gameLoops());
        int centerX = player.centerX;
        hold(54, () -> player.centerX > centerX);
    }
}
