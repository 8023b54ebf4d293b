/*
 * Runs the game on its own thread: each pass checks the player against nearby tiles, moves bullets
 * and enemies, handles lost lives, scrolls the board when the player nears an edge, waits about
 * 100 ms and repaints the canvas. Key events from the canvas only set player flags or fire
 * bullets; the loop reads those flags on its next pass. Lives are kept twice, in hud.lives and in
 * lives, and checkLevelState compares them each pass to spot a loss. Touching the exit with all
 * three flags set moves advanceLevel along a fixed chain of boards. pause, resume, start and stop
 * steer the thread through the running and thread fields.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Game implements Runnable {
    /**
     * Set by pause and cleared by resume; while it is set, any key press on the shown canvas
     * restarts the loop.
     */
    private volatile boolean paused = false;
    private boolean won = false;
    private final Jones jones;
    /**
     * The loop in run keeps going only while this still refers to its own thread; start replaces
     * it and stop clears it.
     */
    private volatile Thread thread = null;
    private boolean levelsFinished = false;
    private int frameDelay = 10;
    public Random random = null;
    private final SoundPlayer sound;
    private static final int SCREEN_WIDTH = 128;
    private static final int SCREEN_HEIGHT = 128;
    private boolean running = true;
    private final Canvas canvas;
    public int score;
    /**
     * Life count as of the last checkLevelState call; a lost life shows up when hud.lives drops
     * below this value.
     */
    public int lives = 3;
    public int health = 100;
    private Player player = null;
    private GameBoard board = null;
    /**
     * Holds score, lives, health and the three flag pickups; collide writes to its fields
     * directly.
     */
    private HudPanel hud;
    private HeartBanner banner;

    public static final int FLOOR_Y = 112;
    public static final int FIELD_SIZE = 128;
    public static final int SCROLL_RIGHT_X = 80;
    public static final int SCROLL_LEFT_X = 40;
    public static final int SCROLL_RIGHT_LIMIT = 80;
    public static final int SCROLL_UP_Y = 20;
    public static final int MIN_Y = -15;
    public static final int MAX_Y = 138;
    public static final int MIN_X = -15;
    public static final int MAX_X = 122;
    private static final int PLAYER_HEIGHT = 26;
    private static final int PLAYER_WIDTH = 18;
    public static final int SCROLL_STEP = 10;
    public static final int MOVE_STEP = 10;

    /**
     * Tile ids as stored in a tile's stack field; collide tests them to decide blocking, pickups,
     * ladders and falling, and writes TILE_AIR (0) over a tile once it is picked up.
     */
    public static final int TILE_AIR = 0;
    public static final int TILE_BLOCK = 1;
    public static final int TILE_PLATFORM = 2;
    public static final int TILE_COIN_1 = 3;
    public static final int TILE_COIN_2 = 4;
    public static final int TILE_COIN_3 = 5;
    public static final int TILE_COIN_4 = 6;
    public static final int TILE_EXTRA_LIFE = 7;
    public static final int TILE_FLAG_C = 8;
    public static final int TILE_FLAG_A = 9;
    public static final int TILE_FLAG_B = 10;
    public static final int TILE_LADDER = 11;
    public static final int TILE_GROUND = 12;
    public static final int TILE_EXIT = 13;
    public static final int TILE_HAZARD = 14;
    public static final int TILE_WATER = 15;
    public static final int TILE_COIN_5 = 16;
    public static final int TILE_COIN_6 = 17;
    public static final int TILE_DECOR_1 = 18;
    public static final int TILE_DECOR_2 = 19;

    /**
     * The first level is LevelLayoutA and the player starts at (21, 11). The HUD is seeded with
     * score 0, 3 lives and health 100.
     */
    public Game(Jones jones, SoundPlayer sound, Canvas hostCanvas) {
        this.jones = jones;
        this.canvas = hostCanvas;
        this.sound = sound;
        this.board = new LevelLayoutA(this, 4);
        this.player = new Player(21, 11);
        this.hud = new HudPanel(this.score, this.lives, this.health);
        this.banner = new HeartBanner(1);
        this.random = new Random();
        this.board.shiftLeft(0);
        this.board.shiftDown(0);
    }

    public void keyPressed(int keyCode) {
        // The key still goes on to the switch below, so the same press that resumes the game also
        // acts.
        if (this.paused && this.canvas.isShown()) {
            this.resume();
        }

        // soft keys and the numeric keypad map to the same actions
        switch (keyCode) {
            // Fire spawns a bullet from the player's box and then calls setShooting.
            case -5:
                this.board.fireBullet(this.player.posX, this.player.posY, this.player.centerX, this.player.footY, this.player.facingLeft);
                this.player.setShooting();
                break;
            case Canvas.KEY_NUM5:
                this.board.fireBullet(this.player.posX, this.player.posY, this.player.centerX, this.player.footY, this.player.facingLeft);
                this.player.setShooting();
                break;
            case -4:
            case Canvas.KEY_NUM6:
                this.player.setMovingRight(true);
                break;
            case -3:
            case Canvas.KEY_NUM4:
                this.player.setMovingLeft(true);
                break;
            case -2:
            case Canvas.KEY_NUM8:
                this.player.climbingDown = true;
                break;
            case -1:
            case Canvas.KEY_NUM2:
                // Key 2 passes 2 to setJumpInput, as keys 1 and 3 pass 1 and 3, and also sets
                // climbingUp, so one key serves both jumping and climbing.
                this.player.setJumpInput(true, 2);
                this.player.climbingUp = true;
                break;
            case Canvas.KEY_NUM1:
                this.player.setJumpInput(true, 1);
                break;
            case Canvas.KEY_NUM3:
                this.player.setJumpInput(true, 3);
                break;
            default:
        }

    }

    public void keyReleased(int keyCode) {
        // Clears each held flag that keyPressed set; the fire keys have no release action.
        switch (keyCode) {
            case -4:
            case Canvas.KEY_NUM6:
                this.player.setMovingRight(false);
                break;
            case -3:
            case Canvas.KEY_NUM4:
                this.player.setMovingLeft(false);
                break;
            case -2:
            case Canvas.KEY_NUM8:
                this.player.climbingDown = false;
                break;
            case -1:
            case Canvas.KEY_NUM2:
                this.player.setJumpInput(false, 2);
                this.player.climbingUp = false;
                break;
            case Canvas.KEY_NUM1:
                this.player.setJumpInput(false, 1);
                break;
            case Canvas.KEY_NUM3:
                this.player.setJumpInput(false, 3);
                break;
            default:
        }

    }

    public void run() {
        // Kept so the loop can tell when start or stop has swapped out the thread field.
        Thread currentThread = Thread.currentThread();

        try {
            this.sound.playTune(true);

            while (this.running && this.thread == currentThread) {
                // Tile collisions run first in each pass, so pickups and pushes are applied before
                // bullets, enemies and the player update.
                this.collide(this.player);
                this.board.updateBullets();
                if (this.board.checkBulletHits() == 1) {
                    this.sound.playIntro();
                }

                this.board.updateEnemies(1);
                // Falling below the ground costs one HUD life; checkLevelState notices the drop
                // later in the same pass.
                if (this.player.isBelowGround()) {
                    --this.hud.lives;
                }

                this.player.update();
                int levelState = this.checkLevelState();
                boolean bannerFinished = this.banner.update();
                // State 1 means a life was lost and some remain: the level is rebuilt, its offsets
                // are shifted by zero, the player goes back to (21, 11) and the collected flags
                // are cleared.
                if (levelState == 1) {
                    this.sound.playTune(false);
                    this.board.buildLevel();
                    this.board.shiftLeft(0);
                    this.board.shiftDown(0);
                    this.player.reset(21, 11);
                    this.hud.clearFlags();
                } else if (levelState == 2) {
                    this.sound.playTune(false);
                    this.board.buildLevel();
                    this.board.shiftLeft(0);
                    this.board.shiftDown(0);
                    this.player.reset(21, 11);
                }

                // The game ends only when lives is 0 and banner.update returned false in this
                // pass. After stop, the rest of the pass still runs, and the loop ends at its next
                // condition check.
                if (this.lives == 0 && !bannerFinished) {
                    this.stop();
                    this.jones.showMainMenu(true);
                }

                // scroll the board when the player nears an edge of the screen
                if (this.player.posX <= SCROLL_LEFT_X) {
                    // Each scroll step moves the player and the board by the same amount, 5 pixels
                    // sideways or SCROLL_STEP up and down. This repeats every pass for as long as
                    // the player stays past the threshold and the board allows scrolling.
                    if (this.board.canScrollLeft()) {
                        this.player.moveX(5);
                        this.board.shiftLeft(5);
                    }
                } else if (this.player.rightX >= SCROLL_RIGHT_X && this.board.canScrollRight()) {
                    this.player.moveX(-5);
                    this.board.shiftLeft(-5);
                }

                if (this.player.posY <= SCROLL_UP_Y && this.board.canScrollUp()) {
                    this.player.moveY(SCROLL_STEP);
                    this.board.shiftDown(SCROLL_STEP);
                }

                // The bottom threshold is the literal 80. This test runs after the top test, so
                // both can apply in the same pass.
                if (this.player.bottomY >= 80 && this.board.canScrollDown()) {
                    this.player.moveY(-SCROLL_STEP);
                    this.board.shiftDown(-SCROLL_STEP);
                }

                // Waiting on this for 100 ms sets the pace at about ten passes a second; wait
                // needs the monitor, and an interrupt ends run through the catch below.
                synchronized (this) {
                    this.wait(100L);
                }

                // The repaint comes after the wait, so each frame shows the state from the pass
                // that has just finished.
                this.canvas.repaint(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
            }
        } catch (InterruptedException e) {
        }
    }

    public void paint(Graphics graphics) {
        // Clears the 128x128 area to black, then draws the board, player, HUD and banner in that
        // order, so each one covers the ones before it.
        graphics.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
        this.board.paint(graphics);
        this.player.paint(graphics);
        this.hud.paint(graphics);
        this.banner.paint(graphics);
    }

    /**
     * Each call starts a fresh thread; the loop it runs keeps going only while running is true and
     * it is still the thread that start or stop left in thread.
     */
    public synchronized void start() {
        this.thread = new Thread(this);
        // Stops any sound first; run then starts the tune again as its own first step.
        this.sound.stop();
        this.thread.start();
    }

    /**
     * Only clears the thread reference; a loop already running finishes its current pass and then
     * exits.
     */
    public synchronized void stop() {
        this.thread = null;
    }

    public void exitToMenu() {
        // Pausing first makes the loop end before the menu is shown; won goes to showMainMenu,
        // which keeps the continue entry selected when it is false.
        if (!this.paused) {
            this.pause();
        }

        this.jones.showMainMenu(this.won);
    }

    public void pause() {
        // Clears running as well as the thread field, so the loop exits on either check; System.gc
        // only asks for a collection.
        synchronized (this) {
            this.paused = true;
            this.running = false;
            this.stop();
            System.gc();
        }
    }

    public void resume() {
        // running must be true before start, because the new thread checks it as soon as it enters
        // the loop.
        synchronized (this) {
            this.paused = false;
            this.running = true;
        }

        this.start();
    }

    public Canvas getCanvas() {
        return this.canvas;
    }

    /**
     * Probes tiles at the feet, the head, the left and right edges at foot level, and through
     * tileAboveSpecial, then asks the board whether an enemy hit the player. Coins, flags and
     * extra lives are picked up by setting the tile's stack to 0, so each one counts once.
     */
    public void collide(Player player) {
        int centerX = player.centerX;
        // The box is rebuilt from centerX and footY with a fixed 18x26 size; for example, centerX
        // 50 and footY 100 give x 41 to 59 and y 74 to 100.
        int leftX = centerX - PLAYER_WIDTH / 2;
        int rightX = centerX + PLAYER_WIDTH / 2;
        int topY = player.footY - PLAYER_HEIGHT;
        int bottomY = player.footY;
        // tile under the player's feet
        Pillar currentTile = this.board.tileAt(centerX, bottomY);
        int shiftX;
        int originalX;
        if (currentTile != null) {
            int tileId = currentTile.stack;
            // ladderBelow is reset first and set again only when a ladder is found at the feet.
            player.ladderBelow = false;
            // Block, ground and platform all end a fall.
            if (tileId == TILE_BLOCK || tileId == TILE_GROUND || tileId == TILE_PLATFORM) {
                player.setFalling(false);
                player.ladderBelow = false;
            } else if (tileId != TILE_COIN_1 && tileId != TILE_COIN_2 && tileId != TILE_COIN_5 && tileId != TILE_COIN_6 && tileId != TILE_COIN_3 && tileId != TILE_COIN_4) {
                if (tileId == TILE_EXTRA_LIFE) {
                    this.sound.playHit();
                    ++this.hud.lives;
                    ++this.lives;
                    // Setting the tile to air removes the pickup, so the life is added only once.
                    currentTile.stack = 0;
                } else if (tileId == TILE_FLAG_C) {
                    this.sound.playHit();
                    this.hud.flagC = true;
                    currentTile.stack = 0;
                } else if (tileId == TILE_FLAG_A) {
                    this.sound.playHit();
                    this.hud.flagA = true;
                    currentTile.stack = 0;
                } else if (tileId == TILE_FLAG_B) {
                    this.sound.playHit();
                    this.hud.flagB = true;
                    currentTile.stack = 0;
                } else if (tileId == TILE_LADDER) {
                    player.setFalling(false);
                    player.ladderBelow = true;
                    if (player.climbingDown) {
                        originalX = player.posX;
                        player.posX = currentTile.posX - 4;
                        player.rightX = player.posX + PLAYER_WIDTH;
                        shiftX = originalX - player.posX;
                        player.centerX -= shiftX;
                    }
                } else if (tileId == TILE_EXIT || tileId == TILE_DECOR_1 || tileId == TILE_DECOR_2 || tileId == TILE_HAZARD || tileId == TILE_WATER || tileId == TILE_AIR) {
                    player.setFalling(true);
                }
            } else {
                // A coin underfoot adds 1 to the HUD score and becomes air, so the player keeps
                // falling through that cell.
                ++this.hud.score;
                currentTile.stack = 0;
                player.setFalling(true);
            }
        } else {
            // When the board returns no tile at the feet, the player falls.
            player.setFalling(true);
        }

        // tile at the player's head
        Pillar midTile = this.board.tileAtCell(centerX, topY);
        int centerShift;
        if (midTile != null) {
            int tileId = midTile.stack;
            player.ladderAbove = false;
            // A block or platform at the head cancels jump input 2; ground tiles do not block at
            // head height.
            if (tileId == TILE_BLOCK || tileId == TILE_PLATFORM) {
                player.setJumpInput(false, 2);
            } else if (tileId != TILE_COIN_1 && tileId != TILE_COIN_2 && tileId != TILE_COIN_5 && tileId != TILE_COIN_6 && tileId != TILE_COIN_3 && tileId != TILE_COIN_4) {
                if (tileId == TILE_FLAG_C) {
                    this.sound.playHit();
                    this.hud.flagC = true;
                    midTile.stack = 0;
                } else if (tileId == TILE_FLAG_A) {
                    this.sound.playHit();
                    this.hud.flagA = true;
                    midTile.stack = 0;
                } else if (tileId == TILE_FLAG_B) {
                    this.sound.playHit();
                    this.hud.flagB = true;
                    midTile.stack = 0;
                } else if (tileId == TILE_EXTRA_LIFE) {
                    // An extra life at head height is collected the same way as one at the feet,
                    // but it also starts a fall.
                    this.sound.playHit();
                    ++this.hud.lives;
                    ++this.lives;
                    midTile.stack = 0;
                    player.setFalling(true);
                } else if (tileId == TILE_LADDER) {
                    player.ladderAbove = true;
                    // Climbing up snaps the player onto the ladder column in the same way as
                    // climbing down does.
                    if (player.climbingUp) {
                        originalX = player.posX;
                        player.posX = midTile.posX - 4;
                        player.rightX = player.posX + PLAYER_WIDTH;
                        shiftX = originalX - player.posX;
                        player.centerX -= shiftX;
                    }
                }
            } else {
                // A coin at the head adds to the score but does not change the falling state.
                ++this.hud.score;
                midTile.stack = 0;
            }
        } else if (player.ladderBelow) {
            player.ladderAbove = true;
        } else {
            player.ladderAbove = false;
        }

        // tile on the player's left side; solid tiles push the player back
        Pillar leftTile = this.board.tileBelowCenterRight(leftX, bottomY);
        if (leftTile != null) {
            int tileId = leftTile.stack;
            if (tileId != TILE_BLOCK && tileId != TILE_PLATFORM) {
                if (tileId != TILE_COIN_1 && tileId != TILE_COIN_2 && tileId != TILE_COIN_5 && tileId != TILE_COIN_6 && tileId != TILE_COIN_3 && tileId != TILE_COIN_4) {
                    if (tileId == TILE_FLAG_C) {
                        this.sound.playHit();
                        this.hud.flagC = true;
                        leftTile.stack = 0;
                    } else if (tileId == TILE_FLAG_A) {
                        this.sound.playHit();
                        this.hud.flagA = true;
                        leftTile.stack = 0;
                    } else if (tileId == TILE_FLAG_B) {
                        this.sound.playHit();
                        this.hud.flagB = true;
                        leftTile.stack = 0;
                    } else if (tileId == TILE_EXTRA_LIFE) {
                        this.sound.playHit();
                        ++this.hud.lives;
                        ++this.lives;
                        leftTile.stack = 0;
                    } else if (tileId == TILE_EXIT && this.hud.allFlagsSet() && !this.levelsFinished && this.advanceLevel()) {
                        player.reset(21, 11);
                        this.hud.clearFlags();
                    }
                } else {
                    ++this.hud.score;
                    leftTile.stack = 0;
                }
            } else {
                // Pushes the player off a solid tile on the left. For example, tile 40 and posX 30
                // give a shift of 17 and posX 47; centerShift holds the delta for centerX.
                shiftX = leftTile.posX - player.posX + 7;
                originalX = player.posX;
                player.posX += shiftX;
                player.rightX = player.posX + PLAYER_WIDTH;
                centerShift = originalX - player.posX;
                player.centerX -= centerShift;
                player.setMovingLeft(false);
                player.setJumpInput(false, 2);
            }
        }

        // tile on the player's right side
        Pillar rightTile = this.board.tileBelowCenterLeft(rightX, bottomY);
        if (rightTile != null) {
            int tileId = rightTile.stack;
            if (tileId != TILE_BLOCK && tileId != TILE_PLATFORM) {
                if (tileId != TILE_COIN_1 && tileId != TILE_COIN_2 && tileId != TILE_COIN_5 && tileId != TILE_COIN_6 && tileId != TILE_COIN_3 && tileId != TILE_COIN_4) {
                    if (tileId == TILE_FLAG_C) {
                        this.sound.playHit();
                        this.hud.flagC = true;
                        rightTile.stack = 0;
                    } else if (tileId == TILE_FLAG_A) {
                        this.sound.playHit();
                        this.hud.flagA = true;
                        rightTile.stack = 0;
                    } else if (tileId == TILE_FLAG_B) {
                        this.sound.playHit();
                        this.hud.flagB = true;
                        rightTile.stack = 0;
                    } else if (tileId == TILE_EXTRA_LIFE) {
                        this.sound.playHit();
                        ++this.hud.lives;
                        ++this.lives;
                        rightTile.stack = 0;
                    } else if (tileId == TILE_EXIT && this.hud.allFlagsSet() && !this.levelsFinished && this.advanceLevel()) {
                        player.reset(21, 11);
                        this.hud.clearFlags();
                    }
                } else {
                    ++this.hud.score;
                    rightTile.stack = 0;
                }
            } else {
                // Pushes the player back off a solid tile on the right. For example, rightX 70
                // against a tile at 65 gives a shift of 2, so rightX becomes 68, posX 50 and
                // centerX moves 2 lower.
                shiftX = player.rightX - rightTile.posX + 1 - 4;
                originalX = player.rightX;
                player.rightX -= shiftX;
                player.posX = player.rightX - PLAYER_WIDTH;
                centerShift = originalX - player.rightX;
                player.centerX -= centerShift;
                player.setMovingRight(false);
                player.setJumpInput(false, 2);
            }
        }

        // This check runs last, so a null result here clears any ladderAbove set by the head or
        // feet checks.
        Pillar specialTile = this.board.tileAboveSpecial(centerX, bottomY);
        if (specialTile == null) {
            player.ladderAbove = false;
        }

        // The board gets the falling state and the foot point; a result of 1 calls takeHit on the
        // HUD and makes the player blink.
        int result = this.board.checkPlayerHit(player.falling, centerX, bottomY);
        if (result == 1) {
            this.hud.takeHit();
            player.blinking = true;
        }

    }

    /**
     * Returns 0 when no life has been lost since the last call, 1 when one was lost and some
     * remain, and 2 when none remain. Copying hud.lives into lives reports each loss only once;
     * for example, hud.lives 2 and lives 3 set lives to 2 and return 1. Extra lives raise both
     * counters together, so they never trigger this.
     */
    private int checkLevelState() {
        if (this.hud.lives < this.lives) {
            this.lives = this.hud.lives;
            if (this.lives == 0) {
                this.banner.setKind(2);
                return 2;
            }

            this.banner.setKind(1);
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Releases the current board and builds the next one in the fixed order LevelLayoutA, Level,
     * LevelMap2, LevelMap, LevelLayoutB; each new board shows its level number in the banner. Any
     * other board, LevelLayoutB included, sets lives to 0 and levelsFinished to true and returns
     * false, which lets the run loop end the game.
     */
    private boolean advanceLevel() {
        if (this.board instanceof LevelLayoutA) {
            this.sound.playTune(true);
            this.board.release();
            this.board = new Level(this, 9);
            this.board.shiftLeft(0);
            this.board.shiftDown(0);
            this.banner.setKind(0);
            this.banner.setLevel(2);
            System.gc();
            return true;
        } else if (this.board instanceof Level) {
            this.sound.playTune(true);
            this.board.release();
            this.board = new LevelMap2(this, 12);
            this.board.shiftLeft(0);
            this.board.shiftDown(0);
            this.banner.setKind(0);
            this.banner.setLevel(3);
            System.gc();
            return true;
        } else if (this.board instanceof LevelMap2) {
            this.sound.playTune(true);
            this.board.release();
            this.board = new LevelMap(this, 13);
            this.board.shiftLeft(0);
            this.board.shiftDown(0);
            this.banner.setKind(0);
            this.banner.setLevel(4);
            System.gc();
            return true;
        } else if (this.board instanceof LevelMap) {
            this.sound.playTune(true);
            this.board.release();
            this.board = new LevelLayoutB(this, 12);
            this.board.shiftLeft(0);
            this.board.shiftDown(0);
            this.banner.setKind(0);
            this.banner.setLevel(5);
            System.gc();
            return true;
        } else {
            // no further level: end the game
            this.sound.playTune(false);
            this.banner.setKind(2);
            this.lives = 0;
            this.levelsFinished = true;
            return false;
        }
    }
}
