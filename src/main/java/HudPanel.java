/*
 * Draws the bottom status bar from one sprite image: a tile row, a life icon with a one-digit
 * count, a score icon with a three-digit score, and up to three flag icons. The public lives,
 * score and flag fields are read on every paint, while takeHit applies damage and life loss.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HudPanel {
	
	private static final int COUNT_X = 45;
	private static final int FLAG_A_X = 95;
	private static final int FLAG_B_X = 115;
	private static final int FLAG_C_X = 105;
	private static final int FLAG_Y = 116;
	private static final int ICON_X = 3;
	private static final int ICON_Y = 116;
	public int lives,score;
	private int health;
	public boolean flagA, flagB, flagC;
	private Image image;

	public HudPanel(int score, int lives, int health) {
		this.score = score;
		this.lives = lives;
		this.health = health;
		try {
			image = Image.createImage("/abcd.png");
		} catch (Exception e) {
		}
	}

	/**
	 * Every call removes 10 health. Reaching exactly 0 costs a life and refills 100 health, which is
	 * ten calls per life, unless lives went negative. After that health keeps falling and no further
	 * life is taken.
	 */
	public void takeHit() {
		health = health - 10;
		if (health == 0) {
			lives = lives - 1;
			if (lives >= 0) {
				health = 100;
			}
		}
	}

	public void clearFlags() {
		flagA = flagB = flagC = false;
	}

	public boolean allFlagsSet() {
		return flagA && flagB && flagC;
	}
	
	public void paint(Graphics g) {

		// Eight 16-pixel tiles, from x 112 down to 0, cover the 128-pixel width at y 112.
		for (int xx = 112; xx >= 0; xx -= 16) {
			g.setClip(xx, 112, 16, 16);
			g.drawImage(image, (xx -80), 112, Graphics.TOP | Graphics.LEFT);
		}

		g.setClip(ICON_X, ICON_Y, 10, 9);
		g.drawImage(image, (ICON_X - 10), (ICON_Y - 10), Graphics.TOP
				| Graphics.LEFT);
				
		// Lives are drawn as a single digit glyph, so the count reads correctly only from 0 to 9.
		drawDigit(ICON_X + 12, ICON_Y, lives, g);

		g.setClip(COUNT_X, ICON_Y, 10, 10);
		g.drawImage(image, (COUNT_X - 0), (ICON_Y - 10), Graphics.TOP
				| Graphics.LEFT);

		drawNumber(COUNT_X + 12, ICON_Y, score, g);

		// Each set flag shows a 9x10 icon from image row 10, taken from source columns 29, 20 and
		// 38 for A, C and B.
		if (flagA == true) {
			g.setClip(FLAG_A_X, FLAG_Y, 9, 10);
			g.drawImage(image, (FLAG_A_X -29), (FLAG_Y - 10), Graphics.TOP
					| Graphics.LEFT);		
			}
		if (flagC == true)  {
			g.setClip(FLAG_C_X, FLAG_Y, 9, 10);
			g.drawImage(image, (FLAG_C_X -20), (FLAG_Y - 10), Graphics.TOP
					| Graphics.LEFT);				
			}
		if (flagB == true)  {
			g.setClip(FLAG_B_X, FLAG_Y, 9, 10);
			g.drawImage(image, (FLAG_B_X -38), (FLAG_Y - 10), Graphics.TOP
					| Graphics.LEFT);				
			}
	}

	private void drawNumber(int x, int y, int score, Graphics g) {
		int hund = 0, tens = 0;
		
		int index, points;
		
		// Splits the score into digits: 357 gives index 7, points 57, hund 3 and tens 5, so scores
		// from 0 to 999 display in full.
		index = score % 10;
		points = score % 100;
		hund = (score - points) / 100;
		tens = (points -  points % 10) / 10;

		drawDigit(x, y, hund, g);
		x = x + 8;
		drawDigit(x, y, tens, g);
		x = x + 8;
		drawDigit(x, y, index, g);
	}

	private void drawDigit(int x, int y, int index, Graphics g) {

		g.setClip(x, y, 8, 9);
		// Digit glyphs sit 8 pixels apart in the image, so digit n is shown by shifting the image
		// 8n pixels left.
		g.drawImage(image, (x - 8 * index), (y - 1), Graphics.TOP | Graphics.LEFT);
	}

}
