/*
 * Draws a fixed-size strip image shifted down by an accumulated scroll offset, and grows the clip
 * height by the same offset so the strip is not cut off.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Banner {

	private int offset;
	private static final int WIDTH = 128;
	private static final int HEIGHT = 27;
	private Image image;

	public Banner(Image image) {
		this.image = image;
	}

	public void scroll(int pixels) {
		this.offset += pixels;
	}

	
	public void paint(Graphics g) {
		g.setClip(0, 0, WIDTH, HEIGHT+offset);
		g.drawImage(image, 0, offset, Graphics.TOP | Graphics.LEFT);
	}
}
