/*
 * Shows a settings list with one entry, the sound label followed by the current on or off label,
 * plus a back command. Selecting that entry asks game.showChoice to present the sound choice with
 * the current setting. The back command, or any other command that is not a selection, returns to
 * the screen given as front. Only refreshItem rewrites the entry text, so the entry shows the old
 * value after the setting changes until refreshItem is called.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class MenuScreen extends List implements CommandListener {
    
    private final Jones game;
    private final MenuLabels texts;
    private final Displayable frontScreen;
    private final String title;
    
    public MenuScreen(Jones game, MenuLabels texts, Displayable front) {
        super(texts.getLabel(MenuLabels.SETTINGS), List.IMPLICIT);
        this.game = game;
        this.texts = texts;
        
        this.frontScreen = front;
        
        // Display: Sound, with its current value
        title = texts.getLabel(MenuLabels.SOUND);
        String current = labelFor(SoundSettings.isSoundOn());
        this.append(title + " " + current, null);

        addCommand(new Command(texts.getLabel(MenuLabels.BACK), Command.BACK, 1));
        setCommandListener(this);
    }
    
    public void commandAction(Command c, Displayable s) {
        if (c == List.SELECT_COMMAND) {
            int index = getSelectedIndex();
            
            // Only one entry is appended, so index 0 is the only case handled.
            switch (index) {
                case 0: // Toggle sound
                    game.showChoice(title, SoundSettings.isSoundOn());
                    break;
            }
        } else {
            game.showDisplayable(frontScreen);
        }
    }
    
    public void refreshItem(boolean isSoundOn) {
        // Reads the setting again from SoundSettings and overwrites entry 0 with the title plus
        // the new label.
        String current = labelFor(SoundSettings.isSoundOn());
        set(0, title + " " + current, null);
    }
    
    public String labelFor(boolean isSoundOn) {
        return texts.getLabel(isSoundOn ? MenuLabels.ON : MenuLabels.OFF);
    }
}
