/*
 * Holds a level built as a grid of 10-pixel cells from character rows, plus fixed-size slot arrays
 * for player bullets, enemy bombs and enemies, and moves, collides, scrolls and paints them.
 * loadMap must run before any other method, since it creates all the arrays and resets the scroll
 * counters. Bullets enter through fireBullet, move in updateBullets and are tested in
 * checkBulletHits. updateEnemies moves enemies, spawns bombs into free slots and advances them,
 * and checkPlayerHit tests both against the player. The tile lookups divide pixel coordinates by
 * 10 and return null for empty or off-grid cells, while shiftLeft and shiftDown scroll by moving
 * the objects themselves.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class GameBoard
{
  /**
   * Indexed [row][column]; a null cell is empty space, and loadMap sets the size from its rows.
   */
  private Pillar[][] tiles;
  /**
   * A null slot is free for fireBullet; loadMap creates two slots.
   */
  private Bullet[] bullets;
  /**
   * Sized to maxEnemies and filled in loadMap's scan order; slots beyond the enemy markers stay
   * null.
   */
  private Enemy[] enemies;
  private int maxEnemies;
  /**
   * Four slots for enemy shots; updateEnemies fills the first null one.
   */
  private Shot[] bombs;
  private Banner background;
  private final Game game;
  /**
   * After loadMap, scrollLeft starts at 0 and scrollX at 128, and shiftLeft changes both by the
   * same amount, so they stay 128 apart.
   */
  private int scrollLeft;
  private int scrollX;
  private int mapWidth;
  /**
   * scrollY starts at 0 and scrollLimitY at 112, and shiftDown moves both together, so they stay
   * 112 apart.
   */
  private int scrollY;
  private int scrollLimitY;
  private int mapHeight;
  /**
   * Loaded once in the constructor and handed to every object that loadMap creates.
   */
  private Image tileImage;
  private Image bulletImage;
  private Image backgroundImage;
  private Image enemyImage;
  
  public GameBoard(Game game, int maxEnemies)
  {
    this.game = game;
    this.maxEnemies = maxEnemies;
    // Images load in sequence, so a failed load is swallowed and leaves that image and every later
    // one null.
    try
    {
      tileImage = Image.createImage("/elements.png");
      bulletImage = Image.createImage("/bullets.png");
      backgroundImage = Image.createImage("/bg.png");
      enemyImage = Image.createImage("/aliens.png");
    }
    catch (Exception localException) {}
  }
  
  public void loadMap(String[] rows)
  {
    // The row count comes from rows.length and the column count from the first row only. A later
    // row longer than the first throws ArrayIndexOutOfBoundsException, and a shorter one leaves
    // its trailing cells null.
    tiles = new Pillar[rows.length][rows[0].length()];
    
    // Each call replaces every object array, discarding earlier bullets, bombs and enemies.
    enemies = new Enemy[maxEnemies];
    bullets = new Bullet[2];
    bombs = new Shot[4];
    background = new Banner(backgroundImage);
    
    // Each character is 10 pixels, so for example a 23-row map gives mapHeight 230.
    mapWidth = (rows[0].length() * 10);
    scrollLeft = 0;
    scrollX = 128;
    
    mapHeight = (rows.length * 10);
    scrollY = 0;
    scrollLimitY = 112;
    // i is the next free enemy slot; more enemy markers than maxEnemies throw
    // ArrayIndexOutOfBoundsException.
    int i = 0;
    int k;
    // Each map character is a 10x10 cell; enemy markers leave the cell itself empty.
    for (int j = rows.length - 1; j >= 0; j--)
    {
      // Rows are scanned bottom first and right to left within a row, and this order fixes where
      // each enemy lands in the enemies array.
      char[] arrayOfChar = rows[j].toCharArray();
      for (k = arrayOfChar.length - 1; k >= 0; k--) {
        // ':' and any character not matched below leave the cell null.
        if (arrayOfChar[k] == ':')
        {
          tiles[j][k] = null;
        }
        else
        {
          // g, p, o, i, t and f make a BlockTile, and the other tile letters make a Coin, each
          // with its own type constant.
          if (arrayOfChar[k] == 'g')
          {
            tiles[j][k] = new BlockTile(k * 10, j * 10, tileImage, Game.TILE_BLOCK);
          }
          else if (arrayOfChar[k] == 'p')
          {
            tiles[j][k] = new BlockTile(k * 10, j * 10, tileImage, Game.TILE_PLATFORM);
          }
          else if (arrayOfChar[k] == 'm')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_COIN_1);
          }
          else if (arrayOfChar[k] == 'd')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_COIN_2);
          }
          else if (arrayOfChar[k] == 'b')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_COIN_3);
          }
          else if (arrayOfChar[k] == 'l')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_COIN_4);
          }
          else if (arrayOfChar[k] == 'j')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_EXTRA_LIFE);
          }
          else if (arrayOfChar[k] == 'k')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_FLAG_C);
          }
          else if (arrayOfChar[k] == 'e')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_FLAG_A);
          }
          else if (arrayOfChar[k] == 'y')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_FLAG_B);
          }
          else if (arrayOfChar[k] == 'u')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_LADDER);
          }
          else if (arrayOfChar[k] == 'r')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_GROUND);
          }
          else if (arrayOfChar[k] == 'o')
          {
            tiles[j][k] = new BlockTile(k * 10, j * 10, tileImage, Game.TILE_EXIT);
          }
          else if (arrayOfChar[k] == 'i')
          {
            tiles[j][k] = new BlockTile(k * 10, j * 10, tileImage, Game.TILE_HAZARD);
          }
          else if (arrayOfChar[k] == 't')
          {
            tiles[j][k] = new BlockTile(k * 10, j * 10, tileImage, Game.TILE_WATER);
          }
          else if (arrayOfChar[k] == 'n')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_COIN_5);
          }
          else if (arrayOfChar[k] == 'a')
          {
            tiles[j][k] = new Coin(k * 10, j * 10, tileImage, Game.TILE_COIN_6);
          }
          else if (arrayOfChar[k] == 'f')
          {
            tiles[j][k] = new BlockTile(k * 10, j * 10, tileImage, Game.TILE_DECOR_1);
          }
          else
          {
            // Enemies are placed 6 pixels above their cell's top. For example, a 'w' at row 4,
            // column 10 becomes an Elevator at (100, 34).
            if (arrayOfChar[k] == 's')
            {
              enemies[i] = new Turret(k * 10, j * 10 - 6, enemyImage);
              i++;
              tiles[j][k] = null;
              continue;
            }
            if (arrayOfChar[k] == 'w')
            {
              enemies[i] = new Elevator(k * 10, j * 10 - 6, enemyImage, game);
              i++;
              tiles[j][k] = null;
            }
            else if (arrayOfChar[k] == 'h')
            {
              enemies[i] = new MovingSprite(k * 10, j * 10 - 6, enemyImage, game);
              i++;
              tiles[j][k] = null;
            }
          }
        }
      }
    }
  }
  
  public void fireBullet(int x, int y, int centerX, int footY, boolean facingLeft)
  {
    // Only the first free slot is used; when both slots are taken, the call fires nothing.
    for (int i = 0; i < bullets.length; i++) {
      if (bullets[i] == null)
      {
        // The bullet starts 13 pixels below the given y. When facingLeft is true it moves at -10
        // from x; otherwise it moves at +10 from 10 pixels left of it.
        int j = y + 13;
        if (facingLeft)
        {
          Bullet localBullet = new Bullet(x, j, centerX, footY, -10, false, bulletImage);
          
          bullets[i] = localBullet;
        }
        else
        {
          Bullet localBullet = new Bullet(x - 10, j, centerX, footY, 10, true, bulletImage);
          
          bullets[i] = localBullet;
        }
        break;
      }
    }
  }
  
  public void updateBullets()
  {
    int i;
    Bullet localBullet;
    for (i = 0; i < bullets.length; i++)
    {
      localBullet = bullets[i];
      if (localBullet != null)
      {
        // A bullet already marked hit is dropped without moving. Otherwise it moves once and is
        // dropped if that leaves it out of bounds or hit.
        if (localBullet.isHit()) {
          bullets[i] = null;
        } else {
          localBullet.move();
        }
        if (localBullet.isOutOfBounds()) {
          bullets[i] = null;
        }
        if (localBullet.isHit()) {
          bullets[i] = null;
        }
      }
    }
  }
  
  public int checkBulletHits()
  {
    // Becomes 1 if any bullet reaches a visible live enemy in this call; otherwise the result is
    // 0.
    int hit = 0;
    for (int i = 0; i < bullets.length; i++)
    {
      Bullet localBullet = bullets[i];
      if (localBullet != null)
      {
        // The bullet box runs from getX/getY across its width and height and is compared with each
        // enemy's x..x2 and y..y2 through overlaps.
        int j = localBullet.getX();
        int k = localBullet.getX() + localBullet.getWidth();
        int m = localBullet.getY();
        int n = localBullet.getY() + localBullet.getHeight();
        for (int i1 = 0; i1 < enemies.length; i1++)
        {
          if ((enemies[i1] != null) && (enemies[i1].alive) && (enemies[i1].isVisible()) && 
            (overlaps(j, k, m, n, enemies[i1].x, enemies[i1].x2, enemies[i1].y, enemies[i1].y2)))
          {
            // Only the first overlapping enemy per bullet is hidden. It stays alive, but being
            // invisible removes it from later hit tests and from checkPlayerHit.
            enemies[i1].setVisible(false);
            bullets[i] = null;
            hit = 1;
            break;
          }
        }
        // The tile probes sit around getX2/getY2. For example, X2 55, width 6, Y2 40 and height 4
        // give x 52 and 48 at y 38, so row 2 is read in columns 5 and 4. Only block or platform
        // tiles call markHit, and updateBullets acts on that flag.
        int i1 = localBullet.getX2() - localBullet.getWidth() / 2;
        int i2 = localBullet.getX2() + localBullet.getWidth() / 2 - 10;
        int i3 = localBullet.getY2() - localBullet.getHeight() / 2;
        Pillar rightPillar = tileBelow(i2, i3);
        if ((rightPillar != null) && ((rightPillar.stack == Game.TILE_BLOCK) || (rightPillar.stack == Game.TILE_PLATFORM))) {
          localBullet.markHit();
        }
        Pillar localPillar = tileBelowCenter(i1, i3);
        if ((localPillar != null) && ((localPillar.stack == Game.TILE_BLOCK) || (localPillar.stack == Game.TILE_PLATFORM))) {
          localBullet.markHit();
        }
      }
    }
    return hit;
  }
  
  public int checkPlayerHit(boolean falling, int centerX, int footY)
  {
    int k;
    int i;
    for (i = 0; i < enemies.length; i++)
    {
      Enemy localEnemy = enemies[i];
      // Dead or hidden enemies are skipped, so they cannot hurt the player.
      if ((localEnemy != null) && (localEnemy.alive) && (localEnemy.isVisible()))
      {
        // For example, centerX 50 against an enemy centerX of 58 gives a gap of 8, within the 12
        // limit.
        k = Math.abs(centerX - localEnemy.centerX);
        int m = Math.abs(footY - localEnemy.baseY);
        // Contact with an enemy means a horizontal gap under 12 and a vertical gap under the
        // enemy's height plus 6, with the player not higher than baseY minus height.
        if ((k < 12) && (m < localEnemy.height + 6) && (footY >= localEnemy.baseY - localEnemy.height)) {
          return 1;
        }
      }
    }
    // Bombs are checked only when no enemy touched the player.
    for (i = 0; i < bombs.length; i++)
    {
      Shot localShot = bombs[i];
      if (localShot != null)
      {
        k = Math.abs(centerX - localShot.getExtentX());
        int j = Math.abs(footY - localShot.getExtentY());
        // A bomb within 10 horizontally and 12 vertically is removed, so it counts once.
        if ((k < 10) && (j < 12))
        {
          bombs[i] = null;
          return 1;
        }
      }
    }
    return 0;
  }
  
  public void updateEnemies(int paramInt)
  {
    for (int i = 0; i < enemies.length; i++)
    {
      Enemy localEnemy = enemies[i];
      if ((localEnemy != null) && (localEnemy.alive))
      {
        // j and k are the enemy's left and right edges, half its width either side of centerX.
        int j = localEnemy.centerX - localEnemy.width / 2;
        int k = localEnemy.centerX + localEnemy.width / 2;
        int m = localEnemy.baseY + localEnemy.height;
        int n = localEnemy.baseY;
        Pillar localPillar;
        int i3;
        int i4;
        Shot localShot2;
        int i1;
        int i2;
        // Each edge probe checks the row above baseY/10 and then the row above that. For example,
        // baseY 45 checks rows 3 and 2.
        localPillar = tileBelowLeft(j, n);
        // A block or platform near the left edge calls setMovingUp(false), and one near the right
        // edge calls setMovingDown(false), before update moves the enemy.
        if ((localPillar != null) && ((localPillar.stack == Game.TILE_BLOCK) || (localPillar.stack == Game.TILE_PLATFORM))) {
          localEnemy.setMovingUp(false);
        }
        localPillar = tileBelowRight(k, n);
        if ((localPillar != null) && ((localPillar.stack == Game.TILE_BLOCK) || (localPillar.stack == Game.TILE_PLATFORM))) {
          localEnemy.setMovingDown(false);
        }
        localEnemy.update();
        // A shot starts at x with speed -2, or at x2 with speed 2 when the enemy isMovingDown.
        // With all four slots full, no shot is made.
        if (localEnemy.canFire()) {
          for (i3 = 0; i3 < bombs.length; i3++) {
            if (bombs[i3] == null)
            {
              i4 = -2;
              i1 = localEnemy.x;
              if (localEnemy.isMovingDown())
              {
                i4 = 2;
                i1 = localEnemy.x2;
              }
              localShot2 = new Shot(i1, localEnemy.y + 2, localEnemy.centerX, localEnemy.baseY - 6, i4, bulletImage);
              
              bombs[i3] = localShot2;
              break;
            }
          }
        }
        for (i3 = 0; i3 < bombs.length; i3++)
        {
          localShot2 = bombs[i3];
          if (localShot2 != null)
          {
            // These probes are like checkBulletHits but offset +10 on the right. A block or
            // platform sets the hit, so the bomb is removed instead of advancing, and it is also
            // removed if advance carries it out of bounds.
            i1 = localShot2.getExtentX() - localShot2.getClipWidth() / 2;
            i2 = localShot2.getExtentX() + localShot2.getClipWidth() / 2 + 10;
            i4 = localShot2.getExtentY();
            localPillar = tileBelow(i2, i4);
            if ((localPillar != null) && ((localPillar.stack == Game.TILE_BLOCK) || (localPillar.stack == Game.TILE_PLATFORM))) {
              localShot2.setHit();
            }
            localPillar = tileBelowCenter(i1, i4);
            if ((localPillar != null) && ((localPillar.stack == Game.TILE_BLOCK) || (localPillar.stack == Game.TILE_PLATFORM))) {
              localShot2.setHit();
            }
            if (localShot2.isHit()) {
              bombs[i3] = null;
            } else {
              localShot2.advance();
            }
            if (localShot2.isOutOfBounds()) {
              bombs[i3] = null;
            }
          }
        }
      }
    }
  }
  
  /**
   * Off-grid indices are caught and give null. Integer division truncates toward zero, so any x
   * from -9 to 9 maps to column 0.
   */
  public Pillar tileAt(int x, int y)
  {
    int i = x / 10;
    int j = y / 10;
    try
    {
      return tiles[j][i] != null ? tiles[j][i] : null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  /**
   * Does the same lookup as tileAt.
   */
  public Pillar tileAtCell(int x, int y)
  {
    int i = x / 10;
    int j = y / 10;
    try
    {
      return tiles[j][i] != null ? tiles[j][i] : null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  /**
   * Returns the first non-null tile of the two rows. The result is null if the first row index is
   * off-grid, or if that cell is empty and the second index is off-grid.
   */
  public Pillar tileBelowLeft(int x, int y)
  {
    int i = x / 10;
    int j = y / 10 - 1;
    int k = j - 1;
    try
    {
      if (tiles[j][i] != null) {
        return tiles[j][i];
      }
      if (tiles[k][i] != null) {
        return tiles[k][i];
      }
      return null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  /**
   * Does the same two-row lookup as tileBelowLeft.
   */
  public Pillar tileBelowRight(int x, int y)
  {
    int i = x / 10;
    int j = y / 10 - 1;
    int k = j - 1;
    try
    {
      if (tiles[j][i] != null) {
        return tiles[j][i];
      }
      if (tiles[k][i] != null) {
        return tiles[k][i];
      }
      return null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  /**
   * Reads one row only, y/10 - 1, so any y below 10 gives row -1 and null.
   */
  public Pillar tileBelowCenter(int x, int y)
  {
    int i = x / 10;
    int j = y / 10 - 1;
    try
    {
      if (tiles[j][i] != null) {
        return tiles[j][i];
      }
      return null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  /**
   * Adds 4 before dividing: x 26 reads column 3, where tileBelowLeft would read column 2.
   */
  public Pillar tileBelowCenterRight(int x, int y)
  {
    int i = (x + 4) / 10;
    int j = y / 10 - 1;
    int k = j - 1;
    try
    {
      if (tiles[j][i] != null) {
        return tiles[j][i];
      }
      if (tiles[k][i] != null) {
        return tiles[k][i];
      }
      return null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  /**
   * Subtracts 5 before dividing: x 26 reads column 2, and x 3 gives -2/10, which is column 0
   * because division truncates toward zero.
   */
  public Pillar tileBelowCenterLeft(int x, int y)
  {
    int i = (x - 5) / 10;
    int j = y / 10 - 1;
    int k = j - 1;
    try
    {
      if (tiles[j][i] != null) {
        return tiles[j][i];
      }
      if (tiles[k][i] != null) {
        return tiles[k][i];
      }
      return null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  /**
   * Does the same one-row lookup as tileBelowCenter.
   */
  public Pillar tileBelow(int x, int y)
  {
    int i = x / 10;
    int j = y / 10 - 1;
    try
    {
      if (tiles[j][i] != null) {
        return tiles[j][i];
      }
      return null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  // Returns the tile one or two rows above a cell of type 11, if any.
  public Pillar tileAboveSpecial(int x, int y)
  {
    // Unlike the other lookups, this reads the cell at y/10 itself first and returns null unless
    // that cell holds a tile whose stack is 11.
    int i = x / 10;
    int j = y / 10;
    try
    {
      if ((tiles[j][i] == null) || (tiles[j][i].stack != 11)) {
        return null;
      }
      if (tiles[(j - 1)][i] != null) {
        return tiles[(j - 1)][i];
      }
      if (tiles[(j - 2)][i] != null) {
        return tiles[(j - 2)][i];
      }
      return null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  /**
   * Moves tiles, enemies and bombs by dx, while bullets keep their positions. scrollLeft and
   * scrollX both drop by the same amount.
   */
  public void shiftLeft(int dx)
  {
    scrollLeft -= dx;
    scrollX -= dx;
    int i;
    int j;
    for (j = tiles.length - 1; j >= 0; j--) {
      for (i = tiles[j].length - 1; i >= 0; i--) {
        if (tiles[j][i] != null) {
          tiles[j][i].moveX(dx);
        }
      }
    }
    for (j = enemies.length - 1; j >= 0; j--) {
      if (enemies[j] != null) {
        enemies[j].moveX(dx);
      }
    }
    for (j = bombs.length - 1; j >= 0; j--) {
      if (bombs[j] != null) {
        bombs[j].moveX(dx);
      }
    }
  }
  
  /**
   * Moves tiles, enemies, bombs and the background by dy. Bullets are not moved.
   */
  public void shiftDown(int dy)
  {
    // A negative dy raises both values. From the start, shiftDown(-10) gives 10 and 122, which
    // makes canScrollUp true.
    scrollY -= dy;
    scrollLimitY -= dy;
    int i;
    int j;
    for (j = tiles.length - 1; j >= 0; j--) {
      for (i = tiles[j].length - 1; i >= 0; i--) {
        if (tiles[j][i] != null) {
          tiles[j][i].moveY(dy);
        }
      }
    }
    for (j = enemies.length - 1; j >= 0; j--) {
      if (enemies[j] != null) {
        enemies[j].moveY(dy);
      }
    }
    for (j = bombs.length - 1; j >= 0; j--) {
      if (bombs[j] != null) {
        bombs[j].moveY(dy);
      }
    }
    // Only vertical scrolling reaches the background.
    background.scroll(dy);
  }
  
  public boolean canScrollLeft()
  {
    // scrollLeft starts at 0 and only shiftLeft lowers it, so any net positive shiftLeft makes
    // this false.
    if (scrollLeft < 0) {
      return false;
    }
    return true;
  }
  
  public boolean canScrollRight()
  {
    // scrollX starts at 128 and rises only when shiftLeft gets a negative dx; for example,
    // shiftLeft(-20) gives 148.
    if (scrollX > mapWidth) {
      return false;
    }
    return true;
  }
  
  public boolean canScrollUp()
  {
    // This is false right after loadMap, when scrollY is 0.
    if (scrollY <= 0) {
      return false;
    }
    return true;
  }
  
  public boolean canScrollDown()
  {
    // For a 230-pixel map, scrollLimitY must rise by 118 from 112 before this becomes false.
    if (scrollLimitY >= mapHeight) {
      return false;
    }
    return true;
  }
  
  /**
   * The first box gives both x bounds and then both y bounds; the second gives left, right, top
   * and bottom. Edges are inclusive, so boxes that only touch, such as x2 equal to left, count as
   * overlapping.
   */
  private boolean overlaps(int x1, int x2, int y1, int y2, int left, int right, int top, int bottom)
  {
    if (y2 < top) {
      return false;
    }
    if (y1 > bottom) {
      return false;
    }
    if (x2 < left) {
      return false;
    }
    if (x1 > right) {
      return false;
    }
    return true;
  }
  
  public void release()
  {
    // Afterwards, every method that walks the arrays throws NullPointerException until loadMap
    // runs again; paint catches it.
    bullets = null;
    bombs = null;
    tiles = null;
    enemies = null;
    background = null;
    tileImage = null;
    enemyImage = null;
    bulletImage = null;
    backgroundImage = null;
    System.gc();
  }
  
  public void paint(Graphics graphics)
  {
    try
    {
      // Drawing order sets the layering: background, tiles, enemies, bullets, then bombs on top.
      // Any exception ends the frame early and is swallowed.
      background.paint(graphics);
      int i;
      int j;
      for (j = tiles.length - 1; j >= 0; j--) {
        for (i = tiles[j].length - 1; i >= 0; i--) {
          if (tiles[j][i] != null) {
            tiles[j][i].paint(graphics);
          }
        }
      }
      for (j = enemies.length - 1; j >= 0; j--) {
        if (enemies[j] != null) {
          enemies[j].paint(graphics);
        }
      }
      for (j = bullets.length - 1; j >= 0; j--) {
        if (bullets[j] != null) {
          bullets[j].paint(graphics);
        }
      }
      for (j = bombs.length - 1; j >= 0; j--) {
        if (bombs[j] != null) {
          bombs[j].paint(graphics);
        }
      }
    }
    catch (Exception localException) {}
  }
  
  /**
   * A subclass supplies its rows here and passes them to loadMap to rebuild the level.
   */
  public abstract void buildLevel();
}
