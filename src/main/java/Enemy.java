/*
 * Base for enemies: keeps a bounding box as edges x..x2 and y..y2 plus centerX and baseY, with
 * alive and visible flags. Subclasses supply update, paint, solidity and the direction setters.
 * moveX and moveY shift one axis and recompute its on-screen flag; shiftX moves x, x2 and centerX
 * without touching those flags.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Enemy {
   public  int x;
   public int x2;
   public int y;
   public  int y2;
   public  int centerX;
   public  int baseY;
   public  int width;
   public int height;
   /**
    * Set only by moveX and moveY; the constructor leaves both false, so a new enemy counts as off
    * screen until it has been moved.
    */
   public  boolean onScreenX;
   public boolean onScreenY;
   public boolean alive = true;
   public boolean visible = true;

    public abstract void update();
    public abstract void paint(Graphics graphics);
    public abstract boolean isSolid();

    public Enemy(int left, int top, int width, int height) {
        this.x = left;
        this.x2 = left + width;
        this.y = top;
        this.y2 = this.y + height;
        this.centerX = left + width / 2;
        this.baseY = top + height;
        this.width = width;
        this.height = height;
    }

   public abstract void setVertical(boolean isVertical);

   public abstract boolean isVertical();

   public abstract void setMovingUp(boolean isMovingUp);

   public abstract void setMovingDown(boolean isMovingDown);

   public abstract boolean isMovingDown();

   public boolean isVisible() {
      return this.visible;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   /**
    * True when the enemy drops a bomb after this update; only hovering enemies do.
    */
   public boolean canFire() {
      return false;
   }

   public void moveX(int deltaX) {
      this.x = this.x + deltaX;
      this.x2 += deltaX;
      // On screen means inside the band -10 to 138. Example: x 130 with width 18 gives x2 148,
      // which is over 138, so onScreenX becomes false.
      if (this.x >= -10 && this.x2 <= 138) {
         this.onScreenX = true;
      } else {
         this.onScreenX = false;
      }
   }

   public void moveY(int deltaY) {
      this.y = this.y + deltaY;
      this.y2 += deltaY;
      if (this.y >= -10 && this.y2 <= 138) {
         this.onScreenY = true;
      } else {
         this.onScreenY = false;
      }
   }

   public void shiftX(int deltaX) {
      this.x += deltaX;
      this.x2 += deltaX;
      this.centerX += deltaX;
   }
}
