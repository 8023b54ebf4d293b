/*
 * Serves as the MIDlet and switches the display among the splash, menus, settings, help, loading
 * and game screens. The first startApp shows the splash; showLoading puts up a canvas that calls
 * startGame, which builds a new Game on an InputCanvas and starts its thread. pauseApp and
 * destroyApp pause or stop that game, and showMainMenu decides whether the menu offers to
 * continue. MenuLabels supplies the menu text, and SoundSettings holds the sound choice set
 * through showAlert.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Jones extends MIDlet {
    private Game game = null;
    private final SoundPlayer soundPlayer;
    private MenuScreen menuScreen = null;
    private final MainMenu mainMenu;
    private final MenuLabels labels;

    public Jones() {
        this.labels = new MenuLabels();
        this.soundPlayer = new SoundPlayer();
        this.mainMenu = new MainMenu(this, this.labels);
    }

    public void startApp() {
        Display display = Display.getDisplay(this);
        Displayable current = display.getCurrent();
        // A null current screen means nothing has been shown yet, so this branch runs only on the
        // first start.
        if (current == null) {
            SplashCanvas splashCanvas = new SplashCanvas(this);
            Display.getDisplay(this).setCurrent(splashCanvas);
            splashCanvas.startSplashTimer();
            return;
        }

        // Later calls leave the previous screen on show (setting it again hides it first, which
        // pauses the game) and restart the game thread only if the game canvas was the one on show.
        if (this.game != null && current == this.game.getCanvas()) {
            this.game.resume();
        }
    }

    public void pauseApp() {
        if (this.game != null) {
            this.game.pause();
        }
    }

    public void destroyApp(boolean unconditional) {
        if (this.game != null) {
            this.game.stop();
        }
    }

    /**
     * After a finished game the continue entry is hidden; otherwise it is selected, so the player
     * can resume.
     */
    public void showMainMenu(boolean gameOver) {
        if (gameOver) {
            this.mainMenu.hideContinue();
        } else {
            this.mainMenu.selectContinue();
        }
        Display.getDisplay(this).setCurrent(this.mainMenu);
    }

    public void showGame() {
        Display.getDisplay(this).setCurrent(this.game.getCanvas());
    }

    public void showLoading() {
        LoadingCanvas loadingCanvas = new LoadingCanvas(this);
        Display.getDisplay(this).setCurrent(loadingCanvas);
        loadingCanvas.startLoading();
    }

    public void startGame() {
        if (this.game != null) {
            // Dropping the reference lets the old game be collected before a new one is built.
            this.game = null;
            System.gc();
        }

        // The canvas is configured with the game before the thread starts and before the canvas is
        // shown, so the first key events and repaints already reach the game.
        InputCanvas canvas = new InputCanvas();
        this.game = new Game(this, this.soundPlayer, canvas);
        canvas.configure(this.game);
        this.game.start();
        Display.getDisplay(this).setCurrent(canvas);
        this.mainMenu.showContinue();
    }

    public void showMenuScreen() {
        // Built once on first use and reused until showDisplayable clears it.
        if (this.menuScreen == null) {
            this.menuScreen = new MenuScreen(this, this.labels, this.mainMenu);
        }

        Display.getDisplay(this).setCurrent(this.menuScreen);
    }

    public void showInstructions() {
        InstructionCanvas instructionCanvas = new InstructionCanvas(this);
        Display.getDisplay(this).setCurrent(instructionCanvas);
    }

    public void showHelp() {
        // Builds the about text from the MIDlet-Name, MIDlet-Version and MIDlet-Vendor properties,
        // one per line; a missing property appears as the text null.
        String name = this.getAppProperty("MIDlet-Name");
        String versionText = this.labels.getLabel(MenuLabels.VERSION) + " " + this.getAppProperty("MIDlet-Version");
        String vendor = this.getAppProperty("MIDlet-Vendor");
        String message = name + "\n" + versionText + "\n" + vendor;
        String title = this.labels.getLabel(MenuLabels.ABOUT);
        String backText = this.labels.getLabel(MenuLabels.BACK);
        HelpForm helpForm = new HelpForm(this, title, message, backText);
        Display.getDisplay(this).setCurrent(helpForm);
    }

    public void quit() {
        this.destroyApp(false);
        this.notifyDestroyed();
    }

    public void showAlert(String label, boolean enabled) {
        // Only the sound label changes a setting. Every label then gets a 4-second confirmation
        // alert, after which the menu screen returns; menuScreen must already exist, because both
        // the refresh and the alert text use it.
        if (label.equals(this.labels.getLabel(MenuLabels.SOUND))) {
            SoundSettings.setSoundEnabled(enabled);
            this.menuScreen.refreshItem(enabled);
        }

        Alert alert = new Alert(null, label + " " + this.menuScreen.labelFor(enabled), null, AlertType.CONFIRMATION);
        alert.setTimeout(4000);
        Display.getDisplay(this).setCurrent(alert, this.menuScreen);
    }

    public void returnToMenuScreen() {
        Display.getDisplay(this).setCurrent(this.menuScreen);
    }

    public void showDisplayable(Displayable displayable) {
        // Forgets the menu screen so the next showMenuScreen builds a fresh one, and resumes the
        // game thread when the game canvas is the target.
        this.menuScreen = null;
        if (this.game != null && displayable == this.game.getCanvas()) {
            this.game.resume();
        }
        Display.getDisplay(this).setCurrent(displayable);
    }

    public void showChoice(String label, boolean enabled) {
        Display.getDisplay(this).setCurrent(new ChoiceMenu(this, this.labels, label, enabled));
    }

    public void showMainMenu() {
        Display.getDisplay(this).setCurrent(this.mainMenu);
    }

    public void backToMainMenu() {
        Display.getDisplay(this).setCurrent(this.mainMenu);
    }
}
