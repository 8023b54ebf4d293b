/*
 * Checks GameBoard's rules on small maps given as strings, one character per 10-pixel cell. An
 * anonymous subclass with an empty buildLevel leaves only what loadMap puts in. The private tiles,
 * enemies, bullets and bombs arrays are read through Emulator.get, and the tests check tile
 * lookups, bullet slots and hits, player hits and enemy moves. GameTest reuses board to swap such
 * maps into a Game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** GameBoard's rules, on small maps loaded through loadMap. */
public class GameBoardTest {

    /**
     * maxEnemies sets the number of enemy slots; scrolling by zero on both axes afterwards leaves
     * the view at the map's origin.
     */
    static GameBoard board(int maxEnemies, String... rows) {
        GameBoard board = new GameBoard(null, maxEnemies) {
            public void buildLevel() {
            }
        };
        board.loadMap(rows);
        board.shiftLeft(0);
        board.shiftDown(0);
        return board;
    }

    @Test
    public void loadMapTurnsEachCharacterIntoItsTileAndFillsEnemySlotsFromTheBottomRight() throws Exception {
        // Row 2 holds 'a' and 'f', then air, then 's', 'w' and 'h' in columns 3 to 5; the slots
        // fill from the bottom right, so 'h' lands in slot 0 and 's' in slot 2, at x 30 (column 3
        // times 10) and y 14.
        GameBoard board = board(3, "gpmdbljk", "eyuroitn", "af:swh::");
        Pillar[][] tiles = (Pillar[][]) Emulator.get(board, "tiles");
        String chars = "gpmdbljkeyuroitnaf";
        // Ids 1 to 18 in map order, so each letter stands for its own tile kind.
        int[] stacks = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
        for (int i = 0; i < chars.length(); i++) {
            Pillar tile = tiles[i / 8][i % 8];
            assertEquals("'" + chars.charAt(i) + "'", stacks[i], tile.stack);
            assertEquals(i % 8 * 10, tile.posX);
            assertEquals(i / 8 * 10, tile.posY);
        }
        // Air and enemy letters leave no Pillar in their cells.
        for (int column = 2; column < 8; column++) {
            assertNull(tiles[2][column]);
        }
        Enemy[] enemies = (Enemy[]) Emulator.get(board, "enemies");
        assertTrue(enemies[0] instanceof MovingSprite);
        assertTrue(enemies[1] instanceof Elevator);
        assertTrue(enemies[2] instanceof Turret);
        assertEquals(30, enemies[2].x);
        assertEquals(14, enemies[2].y);
    }

    @Test
    public void lookUpsPastTheMapsEdgesReadAsEmpty() {
        // Row 0 is ground then air, row 1 is ground then 'u'; lookups at x 25 or y 25 fall outside
        // the 2-by-2 map.
        GameBoard board = board(1, "g:", "gu");
        assertNull(board.tileAt(25, 5));
        assertNull(board.tileAt(5, 25));
        assertNull(board.tileBelow(5, 5));
        assertNull(board.tileBelowLeft(15, 15));
        // tileBelowCenterLeft still returns the ground at column 0, row 1 with y 25 below the map
        // and with x 0.
        assertSame(board.tileAt(5, 15), board.tileBelowCenterLeft(14, 25));
        assertSame(board.tileAt(5, 15), board.tileBelowCenterLeft(0, 25));
        assertNull(board.tileAboveSpecial(15, 15));
    }

    @Test
    public void fireBulletKeepsTwoBulletsAtMost() throws Exception {
        // One row of air, so nothing stops the bullets.
        GameBoard board = board(1, "::::::::::::");
        board.fireBullet(50, 20, 59, 46, false);
        board.fireBullet(50, 20, 59, 46, true);
        Bullet[] bullets = (Bullet[]) Emulator.get(board, "bullets");
        Bullet first = bullets[0], second = bullets[1];
        // With both slots full, a third shot is dropped and both bullets stay in place.
        board.fireBullet(50, 20, 59, 46, true);
        assertSame(first, bullets[0]);
        assertSame(second, bullets[1]);
        // The shot fired with false starts at x 40 and moves 10 right; the one fired with true is
        // at x 40 after one move, so the flag sets the direction.
        assertEquals(40, first.getX());
        assertEquals(33, first.getY());
        first.move();
        second.move();
        assertEquals(50, first.getX());
        assertEquals(40, second.getX());
    }

    @Test
    public void bulletsHideTheFirstVisibleEnemyTheyMeetAndStopAtWalls() throws Exception {
        // The enemy is at column 3 of row 2, and a wall stands at column 5 of that row, above a
        // floor of ground.
        GameBoard board = board(1, "::::::::", "::::::::", ":::s:g::", "gggggggg");
        Enemy enemy = ((Enemy[]) Emulator.get(board, "enemies"))[0];
        Bullet[] bullets = (Bullet[]) Emulator.get(board, "bullets");
        board.fireBullet(30, 5, 25, 32, false);
        assertEquals(1, board.checkBulletHits());
        assertFalse(enemy.isVisible());
        assertNull(bullets[0]);

        // The enemy is hidden now, so this bullet hits nothing and survives the next update.
        board.fireBullet(30, 5, 25, 32, false);
        assertEquals(0, board.checkBulletHits());
        board.updateBullets();
        assertNotNull(bullets[0]);

        // This shot starts at x 70, beyond the wall, and is gone after one update, while the
        // bullet in slot 0 stays.
        board.fireBullet(70, 5, 55, 32, false);
        board.checkBulletHits();
        board.updateBullets();
        assertNotNull(bullets[0]);
        assertNull(bullets[1]);
    }

    @Test
    public void playerHitsComeFromVisibleEnemiesAndFromBombsOnce() throws Exception {
        GameBoard board = board(1, "::::::::", "::::::::", ":::s::::", "gggggggg");
        // At x 45 the player meets the enemy in column 3; at x 52 nothing hits.
        assertEquals(1, board.checkPlayerHit(false, 45, 30));
        assertEquals(0, board.checkPlayerHit(false, 52, 30));
        ((Enemy[]) Emulator.get(board, "enemies"))[0].setVisible(false);
        assertEquals(0, board.checkPlayerHit(false, 45, 30));

        Shot[] bombs = (Shot[]) Emulator.get(board, "bombs");
        // A bomb put straight into slot 2 hits once and its slot is cleared, so the same point
        // then reports 0.
        bombs[2] = new Shot(90, 50, 100, 60, -2, null);
        assertEquals(1, board.checkPlayerHit(false, 105, 65));
        assertNull(bombs[2]);
        assertEquals(0, board.checkPlayerHit(false, 105, 65));
    }

    @Test
    public void walkersTurnAtWalls() throws Exception {
        // The walker starts at column 5 of row 1, between walls at columns 0 and 9; 60 updates of
        // step 1 carry it from wall to wall, so x spans 8 to 72.
        GameBoard board = board(1, "::::::::::", "g::::s:::g", "gggggggggg");
        Enemy walker = ((Enemy[]) Emulator.get(board, "enemies"))[0];
        int leftmost = walker.x, rightmost = walker.x;
        for (int update = 0; update < 60; update++) {
            board.updateEnemies(1);
            leftmost = Math.min(leftmost, walker.x);
            rightmost = Math.max(rightmost, walker.x);
        }
        assertEquals(8, leftmost);
        assertEquals(72, rightmost);
        assertEquals(walker.x + 9, walker.centerX);
    }

    @Test
    public void aHoveringEnemyDropsOneBombEveryTwentyOneUpdates() throws Exception {
        // A 5-column shaft, 12 rows tall, with the hoverer in row 10 above ground.
        String[] rows = new String[12];
        java.util.Arrays.fill(rows, ":::::");
        rows[10] = "::h::";
        rows[11] = "ggggg";
        GameBoard board = board(1, rows);
        Shot[] bombs = (Shot[]) Emulator.get(board, "bombs");
        // Slot 0 stays empty through 20 updates, and the bomb shows after the 21st.
        for (int update = 1; update <= 21; update++) {
            assertNull(bombs[0]);
            board.updateEnemies(1);
        }
        assertNotNull(bombs[0]);
        assertNull(bombs[1]);
    }
}
