/*
 * Builds the implicit main-menu list with New game, Settings, Instructions and About entries plus
 * an Exit command, and sends each selection to the matching Jones screen method. A Continue entry
 * can be put in at index 0 and taken out again. Selections are matched by their label text, so
 * they still work while the entries shift position.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class MainMenu extends List implements CommandListener {
    private final Jones game;
    private final MenuLabels labels;
    /**
     * Tracks whether Continue sits at index 0, so repeated show or hide calls neither add a second
     * copy nor delete New game.
     */
    private boolean continueShown = false;
    public MainMenu(Jones game, MenuLabels labels) {
        // The list title is the MIDlet-Name application property.
        super(game.getAppProperty("MIDlet-Name"), Choice.IMPLICIT);
        this.game = game;
        this.labels = labels;
        append(labels.getLabel(MenuLabels.NEW_GAME), null);
        append(labels.getLabel(MenuLabels.SETTINGS), null);
        append(labels.getLabel(MenuLabels.INSTRUCTIONS), null);
        append(labels.getLabel(MenuLabels.ABOUT), null);
        addCommand(new Command(labels.getLabel(MenuLabels.EXIT), Command.EXIT, 1));
        setCommandListener(this);
    }

    public void showContinue() {
        if (!continueShown) {
            // Putting Continue at index 0 moves every other entry down one place, for example New
            // game from 0 to 1.
            insert(0, labels.getLabel(MenuLabels.CONTINUE), null);
            continueShown = true;
        }
    }

    public void hideContinue() {
        if (continueShown) {
            delete(0);
            continueShown = false;
        }
    }

    public void selectContinue() {
        if (continueShown) {
            setSelectedIndex(0, true);
        }
    }

    public void commandAction(Command c, Displayable s) {
        // Any other command, such as the Exit command added above, quits the game.
        if (c == List.SELECT_COMMAND) {
            // The chosen text is compared with each label, because indices change when Continue is
            // shown.
            String str = getString(getSelectedIndex());
            if (str.equals(labels.getLabel(MenuLabels.CONTINUE))) game.showGame();
            else if (str.equals(labels.getLabel(MenuLabels.NEW_GAME))) game.showLoading();
            else if (str.equals(labels.getLabel(MenuLabels.SETTINGS))) game.showMenuScreen();
            else if (str.equals(labels.getLabel(MenuLabels.ABOUT))) game.showHelp();
            else if (str.equals(labels.getLabel(MenuLabels.INSTRUCTIONS))) game.showInstructions();
        }
        else game.quit();
    }
}
