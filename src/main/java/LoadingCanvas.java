/*
 * Paints a white screen with "Loading ..." centred, then hands control to Jones.startGame from a
 * timer thread. startLoading cancels any earlier timer and schedules a single task 1 ms later.
 * That task calls finishLoading, which cancels its own timer, requests a garbage collection and
 * starts the game. The static timerOf and finishLoadingOf helpers are how the inner task reaches
 * the canvas's private timer and method.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

public class LoadingCanvas extends FullCanvas {
    private final Jones jones;
    private Timer timer = new Timer();

    public LoadingCanvas(Jones jones) {
        this.jones = jones;
    }

    public void paint(Graphics graphics) {
        // Assumes a 128x128 screen; 16777215 is white.
        int screenWidth = 128;
        int screenHeight = 128;
        graphics.setColor(16777215);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        int textX = screenWidth / 2;
        int textY = screenHeight / 2;
        graphics.setColor(0);
        // The anchor places the text's top edge at the vertical middle, y 64, centred around x 64.
        graphics.drawString("Loading ...", textX, textY, Graphics.HCENTER | Graphics.TOP);
    }

    public void startLoading() {
        // The field already holds a Timer from its initializer, so the first call cancels that one
        // before making its own.
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.timer = new Timer();
        TimerTask loadingTask = new TimerTask() {
            private final LoadingCanvas owner;

            {
                this.owner = LoadingCanvas.this;
            }

            public void run() {
                // The task runs on the timer thread, so startGame is also called from that thread
                // rather than the UI thread.
                if (LoadingCanvas.timerOf(this.owner) != null) {
                    LoadingCanvas.finishLoadingOf(this.owner);
                }
            }
        };
        this.timer.schedule(loadingTask, 1L);
    }

    private void finishLoading() {
        this.timer.cancel();
        System.gc();
        this.jones.startGame();
    }


    public static Timer timerOf(LoadingCanvas canvas) {
        return canvas.timer;
    }

    public static void finishLoadingOf(LoadingCanvas canvas) {
        canvas.finishLoading();
    }
}
