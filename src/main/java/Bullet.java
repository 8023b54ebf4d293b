/*
 * Models a horizontally moving projectile that tracks two points and tests whether it has left the
 * screen; a hit flag switches its drawing to a narrow 5-pixel slice.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Bullet {

	private int dx, dy; // rate of movement
	private int x, y; // position
	/**
	 * The second point moves by the same dx and dy as x and y, so the gap set at construction
	 * never changes.
	 */
	private int x2, y2; // position
	private final int WIDTH = 18, HEIGHT = 4; // dimensions
	private boolean rgt_left, hit = false;
	private Image image;

	// constructor
	public Bullet(int x, int y, int x2, int y2, int dx, boolean rgt_left, Image image) {
		this.x = x;
		this.y = y;
		this.x2 = x2;
		this.y2 = y2;
		this.dx = dx;
		this.dy = 0;
		this.image = image;
		this.rgt_left = rgt_left;
	}

	// accessor methods
	public int getX2() {
		return x2;
	}

	public int getY2() {
		return y2;
	}
	
	public int getY() {
		return y;
	}
	
	public int getX() {
		return x;
	}

	public int getWidth() {
		return WIDTH;
	}

	public int getHeight() {
		return HEIGHT;
	}

	public boolean isOutOfBounds() {
		// The edges are inclusive: an x or y of exactly 0 or 128 still counts as in bounds.
		if (x < 0 || x > 128)
			return true;
		if (y > 128 || y < 0)
			return true;
		return false;
	}

	public boolean isHit() {
		return hit;
	}

	public void markHit() {
		hit = true;
	}

	// general methods
	public void move() {
		x = x + dx;
		y = y + dy;
		x2 = x2 + dx;
		y2 = y2 + dy;
	}

	public void paint(Graphics g) {

		g.setClip(x, y, WIDTH, HEIGHT);
		if (hit == false) {
			if (rgt_left) {
				g.drawImage(image, (x), y, Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawImage(image, (x), y - HEIGHT, Graphics.TOP | Graphics.LEFT);
			}
		} else {
			// After a hit, the image is drawn 8 pixels higher so a lower part of it shows, clipped
			// to 5 pixels at x+10 or at x depending on direction.
			if (rgt_left == true) {
				g.setClip(x + 10, y, 5, HEIGHT);
				g.drawImage(image, (x + 10), (y - 8), Graphics.TOP | Graphics.LEFT);
			} else {
				g.setClip(x, y, 5, HEIGHT);
				g.drawImage(image, (x), (y - 8), Graphics.TOP | Graphics.LEFT);
			}
		}
	}
}
