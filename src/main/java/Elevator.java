/*
 * Runs an elevator, built on Enemy, that while active switches between waiting and riding 6 pixels
 * per update, and draws the matching frame from a sprite sheet through an 18x16 clip. update
 * advances the state and the frame counters, and paint then draws what the last update left.
 * update never reverses direction; only setMovingUp and setMovingDown change it, and update only
 * starts a wait once y has gone past baseY and come back under it. After setVertical(false) it
 * plays a three-frame sequence that holds on its last frame.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Elevator extends Enemy {

    /**
     * Size of one sprite frame; paint clips to this box so only one frame of the sheet shows.
     */
    private static final int frameWidth = 18, frameHeight = 16;
    private boolean movingUp, movingDown, active, waiting;
    /**
     * waitTimer starts at 30, so a new elevator idles for 30 updates before its first trip; baseY
     * keeps the starting y that trip ends are measured against.
     */
    private int frameTick, frameIndex, baseY, waitTimer = 30;
    private boolean wasAboveBase, reachedEnd;
    private Image image = null;
    private final Game context;

    public Elevator(int x, int y, Image image, Game context) {
        super(x, y, frameWidth, frameHeight);
        this.context = context;
        this.image = image;
        movingUp = true;
        movingDown = false;
        active = true;
        waiting = true;
        frameTick = 0;
        frameIndex = 0;
        baseY = super.y;
    }

    public void setMovingUp(boolean b) {
        movingUp = b;
        movingDown = !b;
    }

    public void setMovingDown(boolean b) {
        movingDown = b;
        movingUp = !b;
    }

    public boolean isSolid() {
        return false;
    }

    /**
     * Restarts the frame counters so a sequence begins at frame 0; with frameTick 1, an inactive
     * elevator first advances on its second update.
     */
    public void setVertical(boolean b) {
        active = b;
        frameIndex = 0;
        frameTick = 1;
    }
    
    public boolean isMovingDown(){
        return movingDown;
    }
    
    public boolean isVertical() {
        return active;
    }

    public void update() {
        if (!(super.onScreenX && super.onScreenY) || !super.alive) {
            return;
        }
        
        if (active == true) {
            if(waiting == false){
                if (movingUp == true) {
                    super.moveY(-6);
                    // After its first reset frameTick runs 1 to 4, so frameIndex toggles between 0
                    // and 1 every fourth update; the constructor's frameTick of 0 makes the first
                    // moving update toggle at once.
                    if (frameTick % 4 == 0) {
                        frameIndex++;
                        if (frameIndex == 2) {
                            frameIndex = 0;
                        }
                        frameTick = 1;
                    } else {
                        frameTick++;
                    }
                } else if (movingDown == true) {
                    super.moveY(6);
                    if (frameTick % 4 == 0) {
                        frameIndex++;
                        if (frameIndex == 2) {
                            frameIndex = 0;
                        }
                        frameTick = 1;
                    } else {
                        frameTick++;
                    }
                }
                
                // Don't let the elevator loop around all the time if it's not being used. 
                if(super.y > baseY){
                    wasAboveBase = true;
                }
                
                // A trip ends only after y has first exceeded baseY, so sitting at the
                // start does not trigger another wait.
                if(super.y < baseY && (wasAboveBase == true)){
                    reachedEnd = true;
                    wasAboveBase = false;
                    waiting = true; // the elevator will wait a little, then get used again
                }
                
            }else{
                if(waitTimer > 0){
                    waitTimer--;
                }else{
                    // Java's % keeps the sign of nextInt()'s result, so this gives 10 times -4..4,
                    // that is -40..40; 0 or less ends the next wait on its first waiting update.
                    waitTimer = 10 * (context.random.nextInt() % 5);
                    waiting = false;
                }
            }
           
        } else {
            // Inactive: frameIndex climbs 0, 1, 2, one step every second update, and then stays at
            // 2.
            if (frameTick % 2 == 0) {
                if (frameIndex < 2) {
                    frameIndex++;
                }
                frameTick = 1;
            } else {
                frameTick++;
            }
        }
    }

    public void paint(Graphics g) {
        if (!(super.onScreenX && super.onScreenY) || !super.alive) {
            return;
        }

        // Each drawImage below shifts the whole sheet so the wanted frame lands inside this clip
        // box.
        g.setClip(x, super.y, frameWidth, frameHeight);

        if (active == true) {
            if(!waiting){
                if (movingUp == true) {
                    if (frameIndex == 0) {
                        // Moving up draws from sheet column 36 at rows 0 and 16; moving down draws
                        // rows 32 and 48 of the same column.
                        g.drawImage(image, x - 36, super.y, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(image, x - 36, super.y - frameHeight, Graphics.LEFT | Graphics.TOP);
                    }
                } else if (movingDown == true) {
                    if (frameIndex == 0) {
                        g.drawImage(image, x - 36, super.y - 32, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(image, x - 36, super.y - 48, Graphics.LEFT | Graphics.TOP);
                    }
                }
            }else{
                // this paints the elevator when it is waiting...
                g.drawImage(image, x - 53, super.y - 48, Graphics.LEFT | Graphics.TOP);
            }
            
        } else {
            // Inactive frames come from column 54, one row per frameIndex: offsets 0, 16 or 32.
            g.drawImage(image, x - 54, super.y - frameIndex * frameHeight, Graphics.LEFT | Graphics.TOP);
        }
    }
}
