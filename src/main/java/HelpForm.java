/*
 * Shows a titled block of text with one back command, and any command returns to the main menu
 * through Jones.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class HelpForm extends Form implements CommandListener {
    private final Jones jones;

    public HelpForm(Jones jones, String title, String text, String backLabel) {
        super(title);
        this.jones = jones;
        this.append(text);
        this.addCommand(new Command(backLabel, Command.BACK, 1));
        this.setCommandListener(this);
    }

    /**
     * Does not check which command fired, because the form adds only one.
     */
    public void commandAction(Command command, Displayable displayable) {
        this.jones.backToMainMenu();
    }
}
