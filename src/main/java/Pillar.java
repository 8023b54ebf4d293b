import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A 10x10 tile cut from one row of a vertical sprite strip.
 */
public class Pillar {
    public int posX, posY, stack; // stack selects the row of the sprite image to draw.
    private boolean inRangeX, inRangeY;
    private Image image;

    /**
     * inRangeX and inRangeY start false, so a new pillar is not painted until moveX and moveY have
     * each been called, even with 0.
     */
    public Pillar (int posX, int posY, Image image, int stack){
        this.posX = posX;
        this.posY = posY;
        this.image = image;
        this.stack = stack;
    }

    public void moveX(int dx) {
        posX += dx;
        if (posX >= -10 && posX + 10 <= 138){ // margin of 10, thus map can pull pillars off screen without them disappearing too early
            inRangeX = true;
        } else {
            inRangeX = false;
        }
    }
    
    public void moveY(int dy) {
        posY += dy;
        if (posY >= -5 && posY + 10 <= 112){ // margin, thus map can pull pillars off screen without them disappearing too early
            inRangeY = true;
        } else {
            inRangeY = false;
        }
    }

    public void paint(Graphics g) {
        if (inRangeX && inRangeY) {
            g.setClip(posX, posY, 10, 10);
            // Raising the image by stack * 10 puts that row in the clip; stack 2 shows the part 20
            // px down the image.
            g.drawImage(image, posX, posY - stack * 10, Graphics.LEFT | Graphics.TOP);
        }
    }
}
