/*
 * Shows a timed message box for a level number, a lost life or game over. The box rises, pauses,
 * then slides right until a countdown runs out. Tiles and text glyphs are cut from one shared
 * sprite image, and update returns false once the banner should stop.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HeartBanner {

	private final int DURATION = 30;
	private int countdown = DURATION, level, kind, bounce = 10;
	private boolean visible;
	private Image image;
	private int posX = 32, posY = 104;

	public HeartBanner(int level) {
		this.level = level;
		this.visible = true;
		try {
			image = Image.createImage("/abcd.png");
		} catch (Exception e) {
		}
	}

	public void setLevel(int level) {
		this.level=level;
	}
	
	public boolean update() {

		// With DURATION at 30, calls 1 to 30 decrement the countdown and return true; the 31st
		// call hides the banner and returns false.
		if (countdown == 0) {
			visible = false;
		} else {
			countdown--;
			// Starting from posY 104, the box climbs 12 pixels per call and reaches 56 after four
			// calls. It then waits bounce+1 calls before moving 32 pixels right on each call.
			if (posY > 56) {
				posY -= 12;
			} else {
				if (bounce < 0) {
					posX += 32;
				} else {
					bounce--;					
				}
			}
		}

		return visible;
	}

	/**
	 * Kinds other than 0 to 2 only restart the countdown, and paint draws nothing for them.
	 */
	public void setKind(int kind) {
		this.kind = kind;
		countdown = DURATION;
		if (this.kind == 0) {
			posX = 32;
			posY = 104;
			bounce = 10;
			visible = true;
		} else if (this.kind == 1) {
			posX = 16;
			posY = 104;
			bounce = 15;
			visible = true;
		} else if (this.kind == 2) {
			posX = 32;
			posY = 104;
			bounce = 15;
			visible = true;
		}

	}

	public void paint(Graphics g) {

		if (visible) {
			if (kind == 0) {
				drawTiles(posX, posY, 4, g);
				drawText(posX + 8, posY + 3, "Level " + level, g);
				
			}
			if (kind == 1) {
				drawTiles(posX, posY, 6, g);
				drawText(posX + 9, posY + 3, "You lost life", g);
			}
			if (kind == 2) {
				drawTiles(posX, posY, 5, g);
				drawText(posX + 7, posY + 3, "Game over", g);
			}
		}

	}

	private void drawTiles(int x, int y, int w, Graphics g) {
		while (w >= 1) {
			g.setClip(x, y, 16, 16);
			// Shifting the image 80 pixels left puts its 16x16 tile at source column 80 inside
			// each clip.
			g.drawImage(image, x - 80, y, Graphics.TOP | Graphics.LEFT);
			x = x + 16;
			w--;
		}
	}

	private void drawText(int xx, int yy, String s, Graphics g) {

		int i = 0, id;

		// glyph widths, heights and offsets in the font image, indexed like alpha
		char alpha[] = {
			'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o',
			'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
			' ', 'L', 'G','Y',
			'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 
			};
		int wwt[] = {
			7, 7, 6, 7, 7, 6, 7, 7, 5, 5,
			7,
			4, 10, 7, 7,
			7, 7, 6, 6, 5, 7, 7,
			9, 7, 7, 6,
			7,
			7, 8, 8, 
			8, 8, 8, 8, 8,
			8, 8, 8, 8, 8,
			};
		int hht[] = {
			10, 10, 10, 10, 10, 10, 12, 10, 10, 12,
			10, 10, 10, 10, 10,
			12, 12, 10, 10, 10, 10, 10,
			10, 10, 12, 10,
			10, 10, 10, 10,
			10, 10, 10, 10, 10, 10,
			10, 10, 10, 10,
			};
		int xx2[] = {
			0, 7, 14, 20, 27, 34, 40, 47, 53, 58,
			63, 70, 74, 84, 0,
			7, 14, 21, 27, 33, 38,
			45, 52, 61, 68,
			75, 81, 47, 54, 62,
			0, 8, 16, 24, 32,
			40, 48, 56, 64, 72,

			};
		int yy2[] = {
			20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
			20, 20, 20, 20,
			32, 32, 32, 32, 32, 32, 32, 32, 32, 32,
			32, 32, 32,
			10, 10, 10,
			0, 0, 0, 0, 0, 0,
			0, 0, 0, 0
			};

		id = alpha.length;
		
		for (i = 0; i < s.length(); i++) {

			// A character not in alpha matches nothing and is skipped without advancing xx.
			for (int j = id - 1; j >= 0; j--) {
				if (s.charAt(i) == alpha[j]) {
					g.setClip(xx, yy, wwt[j], hht[j]);
					// Offsetting the image by the glyph's source position puts that glyph at xx,
					// yy, cropped by the clip.
					g.drawImage(image, xx-(xx2[j]), yy-(yy2[j]), Graphics.TOP | Graphics.LEFT);
					xx = xx + wwt[j];
					break;
				}
			}

		}
	}

}
