/*
 * Animates an enemy in one of two modes. While hovering, it moves up or down and flaps between two
 * frames. When not vertical, it plays a three-frame sequence and holds the last frame. While
 * hovering it also raises a one-shot fire signal every 21 updates, which canFire reports and then
 * clears.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MovingSprite extends Enemy {

	private final int kind = 1;
	private static final int FRAME_W = 18, FRAME_H = 16, FRAME_PITCH =18;
	private boolean moveUp, moveDn, hovering, bumpMother;
	private int alt, frame, jump;
	private Image image = null;
	private final Game game;

	public MovingSprite(int xg, int yg, Image image, Game game) {
		super(xg, yg, FRAME_PITCH, FRAME_H);
		this.game = game;
		this.image = image;
		moveUp = true;
		moveDn = false;
		hovering = true;
		alt = 0;
		frame = 0;
	}

	/**
	 * These setters keep moveUp and moveDn opposite to each other, so exactly one direction is
	 * active.
	 */
	public void setMovingUp(boolean moveUp) {
		this.moveUp = moveUp;
		moveDn = ! moveUp;
	}
	
	public void setMovingDown(boolean moveDn) {
		this.moveDn = moveDn;
		moveUp = ! moveDn;
	}

	public boolean isVertical() {
		return hovering;
	}
	
	public boolean isMovingDown() {
		return moveDn;
	}
	
	public boolean canFire() {
		if (bumpMother) {
			bumpMother = false;
			return true;
		}
		return false;
	}

	public void setVertical(boolean hovering) {
		this.hovering = hovering;
		frame = 0;
		alt = 1;
	}

	public void update() {

		if (!alive)
			return;
		if (!visible)
			return;

		if (hovering) {
			if (moveUp) {
				super.moveY((-2));
				// alt cycles through 1, 2, 3, so the frame toggles between 0 and 1 on every third
				// update; the starting alt of 0 makes the first call toggle.
				if (alt % 3 == 0) { // ensures enemy only flaps every Nth time
									// around
					frame++;
					if (frame == 2) {
						frame = 0;
					}
					alt = 1;
				} else {
					alt++;
				}

			} else if (moveDn) {
				super.moveY((2));
				if (alt % 3 == 0) { // ensures enemy only flaps every Nth time
					// around
					frame++;
					if (frame == 2) {
						frame = 0;
					}
					alt = 1;
				} else {
					alt++;
				}
			}
			jump++;
			// jump goes past 20 on the 21st hovering update, then restarts from 0.
			if (jump > 20) {
				bumpMother = true;
				jump = 0;
			}
		} else {
			if (alt % 2 == 0) { // ensures enemy only moves every Nth time
								// around
				if (frame < 2) { 
					frame++;
				}
				alt = 1;
			} else {
				alt++;
			}
		}
	}

	public boolean isSolid() {
		return false;
	}

	public void paint(Graphics g) {

		if (!alive)
			return;
		if (!visible)
			return;

		g.setClip(x, y, FRAME_PITCH, FRAME_H);
		if (hovering) {
			if (moveUp) {
				if (frame == 0) {
					// Hovering frames come from image column 18: rows 0 and 16 when moving up,
					// rows 32 and 48 when moving down.
					g.drawImage(image, (x) - FRAME_PITCH, y, Graphics.TOP
							| Graphics.LEFT);
				} else {
					g.drawImage(image, (x) - FRAME_PITCH, (y - FRAME_H),
							Graphics.TOP | Graphics.LEFT);
				}
			} else if  (moveDn) {
				if (frame == 0) {
					g.drawImage(image, (x) - FRAME_PITCH, (y - 32),
							Graphics.TOP | Graphics.LEFT);
				} else {
					g.drawImage(image, (x) - FRAME_PITCH, (y - 48),
							Graphics.TOP | Graphics.LEFT);
				}
			}
		} else {
			// Non-hovering frames come from image column 54, one 16-pixel row per frame.
			g.drawImage(image, (x) - (FRAME_PITCH +36), y - (frame * FRAME_H), Graphics.TOP
					| Graphics.LEFT);
		}
	}

}
