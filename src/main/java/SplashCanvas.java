/*
 * A full-screen splash that shows an image and then opens the main menu, either after four seconds
 * or on any key press.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends FullCanvas {

	private final Jones game;
	private Image splash;
	private Timer timer = new Timer();

	public SplashCanvas(Jones midlet) {

		this.game = midlet;

		try {
			splash = Image.createImage("/splash.png");
		} catch (IOException e) {
			// If loading fails, splash stays null and paint then draws nothing.
			splash = null;
		}
	}

	public void startSplashTimer() {
		// Cancelling any earlier timer first means repeated calls leave only one pending finish.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				if (timer != null) {
					finish();
				}
			}
		};
		timer.schedule(task, 4000L); // 4 second splash time
	}

	private void finish() {
		splash = null;
		// When a key press finishes the splash early, cancelling here drops the still-scheduled
		// task.
		timer.cancel();
		System.gc();
		game.showMainMenu();
	}

	public void paint(Graphics g) {
		if (splash != null) {
			g.drawImage(splash, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void keyPressed(int keyCode) {
		finish();
	}

}
