/*
 * Animates an 18x16 enemy from one sprite sheet and acts only while both its on-screen flags are
 * set. When vertical is true it slides 2 pixels left per update while movingUp is set, or right
 * while movingDown is set, and switches between two frames every third update. Otherwise it stays
 * in place, steps frameIndex from 0 up to 2 every second update and then holds. paint clips to the
 * box and offsets the sheet so the chosen frame falls inside it, and the setters keep movingUp and
 * movingDown opposite.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Turret extends Enemy {

    private static final int WIDTH = 18;
    private static final int HEIGHT = 16;
    private boolean movingUp;
    public boolean movingDown;
    public boolean vertical;
    /**
     * Counts updates between frame steps; it is reset to 1 after each step.
     */
    private int tick;
    private int frameIndex;
    private Image image = null;

    public Turret(int posX, int posY, Image baseImage) {
        super(posX, posY, WIDTH, HEIGHT);
        this.image = baseImage;
        this.movingUp = true;
        this.movingDown = false;
        this.vertical = true;
        this.tick = 0;
        this.frameIndex = 0;
    }

    public boolean isMovingDown() {
        return this.movingDown;
    }

    public boolean isVertical() {
        return this.vertical;
    }

    public void setMovingUp(boolean isMovingUp) {
        this.movingUp = isMovingUp;
        this.movingDown = !isMovingUp;
    }

    public void setMovingDown(boolean isMovingDown) {
        this.movingDown = isMovingDown;
        this.movingUp = !isMovingDown;
    }

    public boolean isSolid() {
        return false;
    }

    /**
     * Resets frameIndex to 0 and tick to 1, which restarts the animation; with tick 1, the first
     * non-vertical step comes on the second update.
     */
    public void setVertical(boolean isVertical) {
        this.vertical = isVertical;
        this.frameIndex = 0;
        this.tick = 1;
    }

    public void update() {
        // These flags change only in moveX and moveY; the shiftX calls below do not refresh them.
        if (super.onScreenX && this.onScreenY) {
            if (this.vertical) {
                if (this.movingUp) {
                    super.shiftX(-2);
                    // tick starts at 0, so the first update steps the frame at once; after that
                    // tick runs 1, 2, 3, and frameIndex flips between 0 and 1 every third update.
                    if (this.tick % 3 == 0) {
                        ++this.frameIndex;
                        if (this.frameIndex == 2) {
                            this.frameIndex = 0;
                        }

                        this.tick = 1;
                    } else {
                        ++this.tick;
                    }
                } else if (this.movingDown) {
                    super.shiftX(2);
                    if (this.tick % 3 == 0) {
                        ++this.frameIndex;
                        if (this.frameIndex == 2) {
                            this.frameIndex = 0;
                        }

                        this.tick = 1;
                    } else {
                        ++this.tick;
                    }
                }
            } else if (this.tick % 2 == 0) {
                // frameIndex climbs to 2 and stays there, so this animation plays once.
                if (this.frameIndex < 2) {
                    ++this.frameIndex;
                }

                this.tick = 1;
            } else {
                ++this.tick;
            }
        }
    }

    public void paint(Graphics graphics) {
        if (super.onScreenX && this.onScreenY) {
            // the sprite sheet is clipped to one 18x16 frame
            graphics.setClip(this.x, super.y, WIDTH, HEIGHT);
            if (this.vertical) {
                if (this.movingUp) {
                    // Up frames sit at sheet rows 0 and 16, down frames at rows 32 and 48.
                    if (this.frameIndex == 0) {
                        graphics.drawImage(this.image, this.x, super.y, Graphics.TOP | Graphics.LEFT);
                    } else {
                        graphics.drawImage(this.image, this.x, super.y - HEIGHT, Graphics.TOP | Graphics.LEFT);
                    }
                } else if (this.movingDown) {
                    if (this.frameIndex == 0) {
                        graphics.drawImage(this.image, this.x, super.y - 32, Graphics.TOP | Graphics.LEFT);
                    } else {
                        graphics.drawImage(this.image, this.x, super.y - 48, Graphics.TOP | Graphics.LEFT);
                    }
                }
            } else {
                // Non-vertical frames sit in the column starting 54 pixels in, the fourth 18-pixel
                // column, with one 16-pixel row per frame; frameIndex 2, for example, draws the
                // sheet 32 pixels higher.
                graphics.drawImage(this.image, this.x - 54, super.y - this.frameIndex * HEIGHT, Graphics.TOP | Graphics.LEFT);
            }

        }
    }
}
