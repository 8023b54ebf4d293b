import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class ChoiceMenu
  extends List
  implements CommandListener
{
  private final Jones midlet;
  
  public ChoiceMenu(Jones paramJones, MenuLabels paramMenuLabels, String paramString, boolean paramBoolean)
  {
    // List type 3 is List.IMPLICIT, so choosing an item fires SELECT_COMMAND at once.
    super(paramString, 3);
    midlet = paramJones;
    
    // Index 0 must stay ON, because commandAction reads index 0 as true.
    append(paramMenuLabels.getLabel(MenuLabels.ON), null);
    append(paramMenuLabels.getLabel(MenuLabels.OFF), null);
    if (paramBoolean) {
      setSelectedIndex(0, true);
    } else {
      setSelectedIndex(1, true);
    }
    // Command type 2 is Command.BACK. Every command other than SELECT leads to returnToMenuScreen.
    addCommand(new Command(paramMenuLabels.getLabel(MenuLabels.BACK), 2, 1));
    setCommandListener(this);
  }
  
  public void commandAction(Command paramCommand, Displayable paramDisplayable)
  {
    if (paramCommand == List.SELECT_COMMAND) {
      boolean bool = getSelectedIndex() == 0;
      midlet.showAlert(getTitle(), bool);
    } else {
      midlet.returnToMenuScreen();
    }
  }
}
