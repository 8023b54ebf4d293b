/*
 * Moves and draws the player. The input setters record what the player wants to do; update applies
 * walking, climbing, a three-step jump, falling, and the shooting and blink timers once per call;
 * paint picks a frame from a sprite sheet using the state update left behind. Position is held in
 * several coordinates (left, right, center, bottom, foot) that update and reset shift together.
 * Falling goes on every update until setFalling(false), which ends any jump and snaps the feet
 * onto a 10-pixel grid. The ladder and climbing flags are public and are set from outside.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Player {
    /**
     * Step sizes in pixels per update; the jump rises by climbSpeed, and falling moves twice
     * fallSpeed, 10 pixels.
     */
    private final int walkSpeed = 5, maxJumpHeight = 10, climbSpeed = 5, fallSpeed = 5;
    /**
     * One sprite frame is 18x26, and paint clips to this box.
     */
    private final int width = 18, height = 26;
    /**
     * Derived edges: rightX = posX+18, bottomY and footY = posY+26, centerX = posX+9, as set by
     * the constructor and reset.
     */
    public int posX, rightX, posY, bottomY, centerX, footY;
    /**
     * jumpFrames counts the rising steps of the current jump; animFrame toggles between 0 and 1
     * and tick paces it, shared by walking and climbing.
     */
    private int jumpFrames, animFrame, tick;

    private byte shootTimer, blinkTimer;
    private boolean jumpPressed, jumping;
    public boolean falling;

    private boolean movingLeft, movingRight, shooting;
    public boolean climbingUp, climbingDown, ladderBelow, ladderAbove, blinking, facingLeft;
	
    // As soon as the user inputs a jump request, the integer is set to determine horizontal movement. 1 = left, 3 = right, anything else = straight up
    private int direction;

    private Image sprite = null;

    public Player(int x, int y) {
        posX = x;
        rightX = posX + width;
        posY = y;
        bottomY = posY + height;
        centerX = posX + 9;
        footY = posY + height;
        jumpFrames = 0;
        animFrame = 0;
        tick = 0;
        jumping = false;
        ladderBelow = false;
        ladderAbove = false;
        facingLeft = false;
        falling = false;
        shooting = false;
        try {
            // If loading fails, the exception is caught and sprite stays null.
            sprite = Image.createImage("/player.png");
        } catch (Exception e) {
        }
    }

    public void setMovingLeft(boolean b) {
        movingLeft = b;
    }

    public void setMovingRight(boolean b) {
        movingRight = b;
    }

    public void setJumpInput(boolean b, int d) {
        // Only a fresh press (not already pressed and not jumping) sets jumpFrames to 0, which
        // gives the jump its full three rising steps; holding the button down does not restart a
        // jump.
        if (!jumpPressed && !jumping && b) {
            jumpFrames = 0;
        }

        // Jones shouldn't be able to jump while falling. 
        if (falling) {
            jumpPressed = false;
        } else {
            jumpPressed = b;
            direction = d;

            // Jones shouldn't be able to jump off the ladder..
            if (direction == 2 && (ladderBelow || ladderAbove)) {
                jumpPressed = false;
            }

        }
    }

    public void setShooting() {
        shooting = true;

    }

    public void setFalling(boolean b) {
        // Adjust to pillar. This ensures that Jones doesn't jam when he's falling.
        if (b == false && climbingDown == false) {
            if (jumping) {
                jumping = false;
                jumpPressed = false;
            }
            // Moves bottomY down by one at a time, with posY and footY moving with it, until it
            // reaches the nearest multiple of 10 at or below it. For example bottomY 147 ends at
            // 140, raising the player 7 pixels; a value already on the grid does not move.
            while (true) {
                if (bottomY % 10 == 0) {
                    break;
                }
                bottomY--;
                posY--;
                footY--;
            }
        }
        falling = b;
    }
    
    public boolean isBelowGround(){
        // True once the top edge goes past y 128.
        if(posY > 128){
            return true;
        }else{
            return false;
        }
    }

    public void update() {
        if (movingLeft == true) {
            posX -= walkSpeed;
            rightX -= walkSpeed;
            centerX -= walkSpeed;
            // tick is reset to 1 after each step, so animFrame flips every second update; tick's
            // starting value of 0 makes the first update flip it.
            if (tick % 2 == 0) {
                animFrame++;
                if (animFrame == 2) {
                    animFrame = 0;
                }
                tick = 1;
            } else {
                tick++;
            }
            facingLeft = true;
        } else if (movingRight == true) {
            posX += walkSpeed;
            rightX += walkSpeed;
            centerX += walkSpeed;
            if (tick % 2 == 0) {
                animFrame++;
                if (animFrame == 2) {
                    animFrame = 0;
                }
                tick = 1;
            } else {
                tick++;
            }
            facingLeft = false;
        }

        // Climbing moves only when the ladder flag on that side is set, but the animation advances
        // either way; tick is shared with walking, so both blocks can advance animFrame in the
        // same update.
        if (climbingUp || climbingDown) {
            if (climbingUp && ladderAbove) {
                posY -= climbSpeed;
                bottomY -= climbSpeed;
                footY -= climbSpeed;
            } else if (climbingDown && ladderBelow) {
                posY += climbSpeed;
                bottomY += climbSpeed;
                footY += climbSpeed;
            }
            if (tick % 2 == 0) {
                animFrame++;
                if (animFrame == 2) {
                    animFrame = 0;
                }
                tick = 1;
            } else {
                tick++;
            }
        }

        if (jumpPressed) {
            jumping = true;
            falling = false;
            // Three rising steps of 5 px make 15 px up, and for direction 1 or 3 also 27 px
            // sideways; the fourth update clears jumpPressed. jumping stays true until
            // setFalling(false).
            if (jumpFrames < 3) {
                posY -= climbSpeed;
                bottomY -= climbSpeed;
                footY -= climbSpeed;
                jumpFrames++;

                if (direction == 1) { // Jump left
                    posX -= 9;
                    rightX -= 9;
                    centerX -= 9;
                    facingLeft = true;
                } else if (direction == 3) { // jump right
                    posX += 9;
                    rightX += 9;
                    centerX += 9;
                    facingLeft = false;
                }
                //Does not check if Jones is stuck between pillars

            } else {
                jumpPressed = false;
            }
        }

        if (falling == true) {
            posY += fallSpeed * 2; // Fall twice as fast as you climb
            bottomY += fallSpeed * 2;
            footY += fallSpeed * 2;
        }

        // shooting clears on the third update after setShooting, with shootTimer counting 0, 1, 2
        // and then resetting to 0.
        if (shooting == true) {
            if (shootTimer >= 2) {
                shooting = false;
                shootTimer = 0;
            } else {
                shootTimer++;
            }
        }

        // blinking survives an update only when blinkTimer reaches an even count; once it is false
        // this block skips it, so something outside must set it again to go on blinking.
        if (blinking) {
            blinkTimer++;
            if (blinkTimer % 2 == 0) {
                blinking = true;
            } else {
                blinking = false;
            }
        }
    }

    public void moveX(int tmsX) {
        posX += tmsX;
        rightX += tmsX;
    }

    public void moveY(int tmsY) {
        posY += tmsY;
        bottomY += tmsY;
    }

    public void paint(Graphics g) {
        // Each drawImage moves the sheet so one frame falls in this box: the column comes from the
        // x offset and the row from 0 or -height.
        g.setClip(posX, posY, width, height);

        if (!blinking) {

            // Air frames come before every ground frame. Direction 1 or 3 picks the row; any other
            // direction falls back to facingLeft.
            if (jumpPressed || falling) {

                if (direction == 1) { // player jumps in left squat
                    g.drawImage(sprite, posX - 36, posY - height, Graphics.LEFT | Graphics.TOP);
                } else if (direction == 3) { // player jumps in right squat
                    g.drawImage(sprite, posX - 36, posY, Graphics.LEFT | Graphics.TOP);
                } else {
                    if (facingLeft) {
                        g.drawImage(sprite, posX - 36, posY - height, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(sprite, posX - 36, posY, Graphics.LEFT | Graphics.TOP);
                    }
                }

            } else {
                // Branch order sets priority: walking is drawn before climbing, and climbing
                // before shooting, so a shot fired while walking shows a walking frame.
                if (movingRight) {
                    if (animFrame == 0) {
                        g.drawImage(sprite, posX, posY, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(sprite, posX, posY - height, Graphics.LEFT | Graphics.TOP);
                    }
                } else if (movingLeft) {
                    if (animFrame == 0) {
                        g.drawImage(sprite, posX - 18, posY, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(sprite, posX - 18, posY - height, Graphics.LEFT | Graphics.TOP);
                    }
                    //Climbing
                } else if ((climbingDown && ladderBelow) || (climbingUp && ladderAbove)) {

                    if (animFrame == 0) {
                        g.drawImage(sprite, posX - 54, posY - height, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(sprite, posX - 54, posY, Graphics.LEFT | Graphics.TOP);
                    }

                } else if (shooting) {

                    if (facingLeft) {
                        g.drawImage(sprite, posX - 72, posY - height, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(sprite, posX - 72, posY, Graphics.LEFT | Graphics.TOP);
                    }

                } else {

                    if (facingLeft) {
                        g.drawImage(sprite, posX - 18, posY, Graphics.LEFT | Graphics.TOP);
                    } else {
                        g.drawImage(sprite, posX, posY, Graphics.LEFT | Graphics.TOP);
                    }
                }
            }
        }
    }

    /**
     * Restores the constructor's state without loading the image again; the movement, climbing,
     * blinking and jump-input flags, direction and the timers keep their values.
     */
    public void reset(int x, int y) {
        posX = x;
        rightX = posX + width;
        posY = y;
        bottomY = posY + height;
        centerX = posX + 9;
        footY = posY + height;
        jumpFrames = 0;
        animFrame = 0;
        tick = 0;
        jumping = false;
        ladderBelow = false;
        ladderAbove = false;
        facingLeft = false;
        falling = false;
        shooting = false;
    }
}
