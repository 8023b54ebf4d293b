import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public class InputCanvas extends FullCanvas implements GameSetup {

    private Game game = null;


    public void configure(Game game) {
        this.game = game;
    }

    public void hideNotify() {
        game.pause();
    }

    public void keyPressed(int keyCode) {
        switch (keyCode) {
            // These three codes go to game.exitToMenu and never to game.keyPressed. configure must run
            // before the canvas gets events, since game starts null.
            case -6: 
            case -7: 
            case -5: game.exitToMenu(); break;
            default: game.keyPressed(keyCode);
        }
    }

    public void keyReleased(int keyCode) {
        // Releases of the soft-key codes are dropped, so game.keyReleased only ever sees the
        // other keys.
        switch (keyCode) {
            case -6: 
            case -7: 
            case -5: break;
            default: game.keyReleased(keyCode);
        }
    }

    public void paint(Graphics g) {
        game.paint(g);
    }
}
