/*
 * Lets the user switch one setting on or off. A two-item list preselects the current state and
 * reports the pick to the midlet.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class ChoiceMenu
  extends List
  implements CommandListener
{
  private final Jones midlet;
  
  public ChoiceMenu(Jones jones, MenuLabels labels, String title, boolean enabled)
  {
    // An IMPLICIT list fires SELECT_COMMAND as soon as an item is chosen.
    super(title, List.IMPLICIT);
    midlet = jones;
    
    // ON must stay at index 0 and OFF at index 1, because commandAction passes true to showAlert
    // only for index 0.
    append(labels.getLabel(MenuLabels.ON), null);
    append(labels.getLabel(MenuLabels.OFF), null);
    if (enabled) {
      setSelectedIndex(0, true);
    } else {
      setSelectedIndex(1, true);
    }
    // Every command other than SELECT leads to returnToMenuScreen.
    addCommand(new Command(labels.getLabel(MenuLabels.BACK), Command.BACK, 1));
    setCommandListener(this);
  }
  
  public void commandAction(Command command, Displayable displayable)
  {
    if (command == List.SELECT_COMMAND) {
      midlet.showAlert(getTitle(), getSelectedIndex() == 0);
    } else {
      midlet.returnToMenuScreen();
    }
  }
}
