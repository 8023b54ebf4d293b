import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds the level as a grid of 10 by 10 pixel cells, with fixed slots: 2 bullets, 4 bombs and
 * maxEnemies enemies.
 */
public abstract class GameBoard
{
  private Pillar[][] tiles;
  private Bullet[] bullets;
  private Enemy[] enemies;
  private int maxEnemies;
  private Shot[] bombs;
  private Banner background;
  private final Game canvas;
  private int lives;
  private int scrollX;
  private int mapWidth;
  private int scrollY;
  private int scrollLimitY;
  private int mapHeight;
  private Image tileImage;
  private Image bulletImage;
  private Image backgroundImage;
  private Image enemyImage;
  
  /**
   * The images are loaded only here. A failed load is swallowed and leaves that image null, and
   * paint also swallows the resulting exceptions.
   */
  public GameBoard(Game paramGame, int paramInt)
  {
    canvas = paramGame;
    maxEnemies = paramInt;
    try
    {
      tileImage = Image.createImage("/elements.png");
      bulletImage = Image.createImage("/bullets.png");
      backgroundImage = Image.createImage("/bg.png");
      enemyImage = Image.createImage("/aliens.png");
    }
    catch (Exception localException) {}
  }
  
  /**
   * Replaces all board state. The column count comes from row 0, so 43 characters give mapWidth
   * 430. Characters with no branch below leave their cell null, the same as ':'.
   */
  public void loadMap(String[] paramArrayOfString)
  {
    tiles = new Pillar[paramArrayOfString.length][paramArrayOfString[0].length()];
    
    enemies = new Enemy[maxEnemies];
    bullets = new Bullet[2];
    bombs = new Shot[4];
    background = new Banner(backgroundImage);
    
    mapWidth = (paramArrayOfString[0].length() * 10);
    // A new map restarts these counters. shiftLeft and shiftDown then move them by the shift
    // amount.
    lives = 0;
    scrollX = 128;
    
    mapHeight = (paramArrayOfString.length * 10);
    scrollY = 0;
    scrollLimitY = 112;
    // i is the next free enemy slot. Rows are scanned bottom to top and columns right to left, so
    // the lowest, rightmost marker takes slot 0.
    int i = 0;
    int k;
    // Each map character is a 10x10 cell; enemy markers leave the cell itself empty.
    for (int j = paramArrayOfString.length - 1; j >= 0; j--)
    {
      char[] arrayOfChar = paramArrayOfString[j].toCharArray();
      for (k = arrayOfChar.length - 1; k >= 0; k--) {
        if (arrayOfChar[k] == ':')
        {
          tiles[j][k] = null;
        }
        else
        {
          Object localObject;
          if (arrayOfChar[k] == 'g')
          {
            localObject = new BlockTile(k * 10, j * 10, tileImage, 1);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'p')
          {
            localObject = new BlockTile(k * 10, j * 10, tileImage, 2);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'm')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 3);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'd')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 4);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'b')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 5);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'l')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 6);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'j')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 7);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'k')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 8);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'e')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 9);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'y')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 10);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'u')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 11);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'r')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 12);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'o')
          {
            localObject = new BlockTile(k * 10, j * 10, tileImage, 13);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'i')
          {
            localObject = new BlockTile(k * 10, j * 10, tileImage, 14);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 't')
          {
            localObject = new BlockTile(k * 10, j * 10, tileImage, 15);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'n')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 16);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'a')
          {
            localObject = new Coin(k * 10, j * 10, tileImage, 17);
            tiles[j][k] = ((Pillar)localObject);
          }
          else if (arrayOfChar[k] == 'f')
          {
            localObject = new BlockTile(k * 10, j * 10, tileImage, 18);
            tiles[j][k] = ((Pillar)localObject);
          }
          else
          {
            if (arrayOfChar[k] == 's')
            {
              // Enemies sit 6 pixels above their cell's top. Their cell stays null, so marker
              // cells never block anything.
              Turret localTurret = new Turret(k * 10, j * 10 - 6, enemyImage);
              enemies[i] = localTurret;
              i++;
              tiles[j][k] = null;
              continue;
            }
            if (arrayOfChar[k] == 'w')
            {
              localObject = new Elevator(k * 10, j * 10 - 6, enemyImage, canvas);
              enemies[i] = ((Enemy)localObject);
              i++;
              tiles[j][k] = null;
            }
            else if (arrayOfChar[k] == 'h')
            {
              localObject = new MovingSprite(k * 10, j * 10 - 6, enemyImage, canvas);
              enemies[i] = ((Enemy)localObject);
              i++;
              tiles[j][k] = null;
            }
          }
        }
      }
    }
  }
  
  /**
   * Fills only the first empty slot of two. While both bullets are live, further calls are
   * dropped.
   */
  public void fireBullet(int paramInt1, int paramInt2, int paramInt3, int paramInt4, boolean paramBoolean)
  {
    for (int i = 0; i < bullets.length; i++) {
      if (bullets[i] == null)
      {
        // The bullet starts 13 pixels below the given y. When paramBoolean is true it moves at -10
        // from paramInt1; otherwise it moves at +10 from 10 pixels left of it.
        int j = paramInt2 + 13;
        if (paramBoolean)
        {
          Bullet localBullet = new Bullet(paramInt1, j, paramInt3, paramInt4, -10, false, bulletImage);
          
          bullets[i] = localBullet;
        }
        else
        {
          Bullet localBullet = new Bullet(paramInt1 - 10, j, paramInt3, paramInt4, 10, true, bulletImage);
          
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
        // A bullet already marked hit is removed without moving. A live one moves first and is
        // then dropped if it left the bounds or got hit while moving.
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
  
  /**
   * Returns 1 if any bullet struck a visible, alive enemy during this call, otherwise 0. Each
   * bullet stops at the first enemy it hits.
   */
  public int checkBulletHits()
  {
    int hit = 0;
    for (int i = 0; i < bullets.length; i++)
    {
      Bullet localBullet = bullets[i];
      if (localBullet != null)
      {
        int j = localBullet.getX();
        int k = localBullet.getX() + localBullet.getWidth();
        int m = localBullet.getY();
        int n = localBullet.getY() + localBullet.getHeight();
        Object localObject;
        for (int i1 = 0; i1 < enemies.length; i1++)
        {
          localObject = enemies[i1];
          if ((localObject != null) && (enemies[i1].alive) && (enemies[i1].isVisible()) && 
            (overlaps(j, k, m, n, enemies[i1].x, enemies[i1].x2, enemies[i1].y, enemies[i1].y2)))
          {
            // The enemy is only hidden. Its alive flag is unchanged, so it keeps being updated.
            enemies[i1].setVisible(false);
            bullets[i] = null;
            hit = 1;
            break;
          }
        }
        // Wall probes use getX2 and getY2 and read the row one above y/10. For example, y 35 reads
        // row 2. The right probe sits 10 pixels left of the bullet's right half-width.
        int i1 = localBullet.getX2() - localBullet.getWidth() / 2;
        int i2 = localBullet.getX2() + localBullet.getWidth() / 2 - 10;
        int i3 = localBullet.getY2() - localBullet.getHeight() / 2;
        localObject = tileBelow(i2, i3);
        // Only tiles with stack 1 or 2 stop a bullet, and the same rule applies to bombs and enemy
        // edges.
        if ((localObject != null) && ((((Pillar)localObject).stack == 1) || (((Pillar)localObject).stack == 2))) {
          localBullet.markHit();
        }
        Pillar localPillar = tileBelowCenter(i1, i3);
        if ((localPillar != null) && ((localPillar.stack == 1) || (localPillar.stack == 2))) {
          localBullet.markHit();
        }
      }
    }
    return hit;
  }
  
  /**
   * Returns 1 on the first contact, checking enemies before bombs, and 0 otherwise.
   */
  public int checkPlayerHit(boolean paramBoolean, int paramInt1, int paramInt2)
  {
    int k;
    int i;
    for (i = 0; i < enemies.length; i++)
    {
      Enemy localEnemy = enemies[i];
      if ((localEnemy != null) && (localEnemy.alive) && (localEnemy.isVisible()))
      {
        k = Math.abs(paramInt1 - localEnemy.centerX);
        int m = Math.abs(paramInt2 - localEnemy.baseY);
        // Contact with an enemy means a horizontal gap under 12 and a vertical gap under the
        // enemy's height plus 6, with the player not higher than baseY minus height.
        if ((k < 12) && (m < localEnemy.height + 6) && (paramInt2 >= localEnemy.baseY - localEnemy.height)) {
          return 1;
        }
      }
    }
    for (i = 0; i < bombs.length; i++)
    {
      Shot localObject1 = bombs[i];
      if (localObject1 != null)
      {
        k = Math.abs(paramInt1 - ((Shot)localObject1).getExtentX());
        int j = Math.abs(paramInt2 - ((Shot)localObject1).getExtentY());
        if ((k < 10) && (j < 12))
        {
          // The bomb that touched the player is consumed, so it cannot report a hit again.
          bombs[i] = null;
          Shot localShot = null;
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
        int j = localEnemy.centerX - localEnemy.width / 2;
        int k = localEnemy.centerX + localEnemy.width / 2;
        int m = localEnemy.baseY + localEnemy.height;
        int n = localEnemy.baseY;
        Object localObject;
        Pillar localPillar;
        int i3;
        int i4;
        Shot localShot2;
        int i1;
        int i2;
        // Each edge probe checks the row above baseY/10 and then the row above that. For example,
        // baseY 45 checks rows 3 and 2.
        localObject = tileBelowLeft(j, n);
        if ((localObject != null) && ((((Pillar)localObject).stack == 1) || (((Pillar)localObject).stack == 2))) {
          localEnemy.setMovingUp(false);
        }
        localPillar = tileBelowRight(k, n);
        if ((localPillar != null) && ((localPillar.stack == 1) || (localPillar.stack == 2))) {
          localEnemy.setMovingDown(false);
        }
        localEnemy.update();
        if (localEnemy.canFire()) {
          for (i3 = 0; i3 < bombs.length; i3++) {
            if (bombs[i3] == null)
            {
              // A bomb leaves the enemy's left edge at speed -2, or its right edge at +2 when the
              // enemy is moving right.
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
            // The bomb's right probe sits 10 pixels beyond its right half-width, and its centre
            // probe sits at its left half-width.
            i1 = localShot2.getExtentX() - localShot2.getClipWidth() / 2;
            i2 = localShot2.getExtentX() + localShot2.getClipWidth() / 2 + 10;
            i4 = localShot2.getExtentY();
            localPillar = tileBelow(i2, i4);
            if ((localPillar != null) && ((localPillar.stack == 1) || (localPillar.stack == 2))) {
              localShot2.setHit();
            }
            localPillar = tileBelowCenter(i1, i4);
            if ((localPillar != null) && ((localPillar.stack == 1) || (localPillar.stack == 2))) {
              localShot2.setHit();
            }
            // A bomb that hit a wall is removed without advancing. An advanced bomb is removed
            // once it is out of bounds.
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
   * Converts pixels to a cell by dividing by 10. Out-of-range cells return null, the same as empty
   * ones.
   */
  public Pillar tileAt(int paramInt1, int paramInt2)
  {
    int i = paramInt1 / 10;
    int j = paramInt2 / 10;
    try
    {
      return tiles[j][i] != null ? tiles[j][i] : null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  public Pillar tileAtCell(int paramInt1, int paramInt2)
  {
    int i = paramInt1 / 10;
    int j = paramInt2 / 10;
    try
    {
      return tiles[j][i] != null ? tiles[j][i] : null;
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {}
    return null;
  }
  
  /**
   * Checks row y/10 - 1 and then the row above it. If the second row index is -1, the lookup
   * throws and returns null, which reads as empty.
   */
  public Pillar tileBelowLeft(int paramInt1, int paramInt2)
  {
    int i = paramInt1 / 10;
    int j = paramInt2 / 10 - 1;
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
  
  public Pillar tileBelowRight(int paramInt1, int paramInt2)
  {
    int i = paramInt1 / 10;
    int j = paramInt2 / 10 - 1;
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
  
  public Pillar tileBelowCenter(int paramInt1, int paramInt2)
  {
    int i = paramInt1 / 10;
    int j = paramInt2 / 10 - 1;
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
   * Shifts the probe 4 pixels right before choosing a column. For example, x 16 reads column 2.
   */
  public Pillar tileBelowCenterRight(int paramInt1, int paramInt2)
  {
    int i = (paramInt1 + 4) / 10;
    int j = paramInt2 / 10 - 1;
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
   * Shifts the probe 5 pixels left before choosing a column. Integer division truncates toward
   * zero, so x from 0 to 14 all read column 0.
   */
  public Pillar tileBelowCenterLeft(int paramInt1, int paramInt2)
  {
    int i = (paramInt1 - 5) / 10;
    int j = paramInt2 / 10 - 1;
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
  
  public Pillar tileBelow(int paramInt1, int paramInt2)
  {
    int i = paramInt1 / 10;
    int j = paramInt2 / 10 - 1;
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
  public Pillar tileAboveSpecial(int paramInt1, int paramInt2)
  {
    // Cells in rows 0 or 1 hit a negative index and return null.
    int i = paramInt1 / 10;
    int j = paramInt2 / 10;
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
   * Moves tiles, enemies and bombs by paramInt, while bullets keep their positions. lives and
   * scrollX both drop by the same amount.
   */
  public void shiftLeft(int paramInt)
  {
    lives -= paramInt;
    scrollX -= paramInt;
    int i;
    int j;
    for (j = tiles.length - 1; j >= 0; j--) {
      for (i = tiles[j].length - 1; i >= 0; i--) {
        if (tiles[j][i] != null) {
          tiles[j][i].moveX(paramInt);
        }
      }
    }
    for (j = enemies.length - 1; j >= 0; j--) {
      if (enemies[j] != null) {
        enemies[j].moveX(paramInt);
      }
    }
    for (j = bombs.length - 1; j >= 0; j--) {
      if (bombs[j] != null) {
        bombs[j].moveX(paramInt);
      }
    }
  }
  
  /**
   * Moves tiles, enemies, bombs and the background by paramInt. Bullets are not moved.
   */
  public void shiftDown(int paramInt)
  {
    scrollY -= paramInt;
    scrollLimitY -= paramInt;
    int i;
    int j;
    for (j = tiles.length - 1; j >= 0; j--) {
      for (i = tiles[j].length - 1; i >= 0; i--) {
        if (tiles[j][i] != null) {
          tiles[j][i].moveY(paramInt);
        }
      }
    }
    for (j = enemies.length - 1; j >= 0; j--) {
      if (enemies[j] != null) {
        enemies[j].moveY(paramInt);
      }
    }
    for (j = bombs.length - 1; j >= 0; j--) {
      if (bombs[j] != null) {
        bombs[j].moveY(paramInt);
      }
    }
    background.scroll(paramInt);
  }
  
  public boolean isAlive()
  {
    // lives starts at 0 and only shiftLeft lowers it, so any net positive shiftLeft makes this
    // false.
    if (lives < 0) {
      return false;
    }
    return true;
  }
  
  public boolean hasReachedExit()
  {
    // scrollX starts at 128, so with mapWidth 430 this stays true until net shiftLeft reaches
    // -303.
    if (scrollX > mapWidth) {
      return false;
    }
    return true;
  }
  
  public boolean isScrolledOff()
  {
    // scrollY starts at 0, so this is true only after a net negative shiftDown.
    if (scrollY <= 0) {
      return false;
    }
    return true;
  }
  
  public boolean isInsideBounds()
  {
    // scrollLimitY starts at 112, so with mapHeight 230 this turns false once net shiftDown
    // reaches -118.
    if (scrollLimitY >= mapHeight) {
      return false;
    }
    return true;
  }
  
  /**
   * Edges are inclusive, so boxes that only touch still count as overlapping. Arguments are x1,
   * x2, y1, y2 of the first box, then left, right, top and bottom of the second.
   */
  private boolean overlaps(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8)
  {
    if (paramInt4 < paramInt7) {
      return false;
    }
    if (paramInt3 > paramInt8) {
      return false;
    }
    if (paramInt2 < paramInt5) {
      return false;
    }
    if (paramInt1 > paramInt6) {
      return false;
    }
    return true;
  }
  
  /**
   * Images are loaded only in the constructor, so after release a later loadMap builds tiles with
   * null images.
   */
  public void release()
  {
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
  
  /**
   * Later layers draw over earlier ones: background, tiles, enemies, bullets, then bombs. Any
   * exception, including after release, skips the rest of the frame.
   */
  public void paint(Graphics paramGraphics)
  {
    try
    {
      background.paint(paramGraphics);
      int i;
      int j;
      for (j = tiles.length - 1; j >= 0; j--) {
        for (i = tiles[j].length - 1; i >= 0; i--) {
          if (tiles[j][i] != null) {
            tiles[j][i].paint(paramGraphics);
          }
        }
      }
      for (j = enemies.length - 1; j >= 0; j--) {
        if (enemies[j] != null) {
          enemies[j].paint(paramGraphics);
        }
      }
      for (j = bullets.length - 1; j >= 0; j--) {
        if (bullets[j] != null) {
          bullets[j].paint(paramGraphics);
        }
      }
      for (j = bombs.length - 1; j >= 0; j--) {
        if (bombs[j] != null) {
          bombs[j].paint(paramGraphics);
        }
      }
    }
    catch (Exception localException) {}
  }
  
  public abstract void buildLevel();
}
