/*
 * A horizontal projectile: advance moves it by speed on each call, carrying its far edge extentX
 * with it, isOutOfBounds reports when it has left the area, and paint draws it until setHit is
 * called. The sign of speed sets both the direction of travel and which sprite frame is drawn.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Shot {
    private int speed, posX, posY, extentX, extentY;
    private final int clipWidth = 7, clipHeight = 3;
    private Image image;
    private boolean hit = false;

    public Shot(int posX, int posY, int extentX, int extentY, int speed, Image image) {
        this.posX = posX;
        this.posY = posY;
        this.extentX = extentX;
        this.extentY = extentY;
        this.speed = speed;
        this.image = image;
    }

    public void moveX(int tmsX) {
        posX += tmsX;
    }

    public void moveY(int tmsY) {
        posY += tmsY;
    }

    public int getExtentX() {
        return extentX;
    }

    public int getExtentY() {
        return extentY;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public boolean isOutOfBounds() {
        // -10 margin on the left so the shot disappears off screen.
        return (posX < -10 || posX > 128) ? true : posY > 128 || posY < 0;
    }

    public boolean isHit() {
        return hit;
    }

    public void setHit() {
        hit = true;
    }

    public void advance() {
        // extentX moves with posX, so the distance between the two stays fixed.
        posX += speed;
        extentX += speed;
    }

    public void paint(Graphics g) {
        g.setClip(posX, posY, clipWidth, clipHeight);
        // Once setHit has been called, nothing is drawn.
        if (!hit) {
            // Negative speed draws the sheet shifted by 5 px, otherwise by 12; both are 8 px up,
            // so a 7x3 frame fills the clip.
            if (speed < 0) {
                g.drawImage(image, posX - 5, posY - 8, Graphics.LEFT | Graphics.TOP);
            } else {
                g.drawImage(image, posX - 12, posY - 8, Graphics.LEFT | Graphics.TOP);
            }
        }
    }
}
