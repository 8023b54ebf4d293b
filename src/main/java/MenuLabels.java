/**
 * Repository for menu label texts.
 * 
 */
public class MenuLabels {
	
	/**
	 * A counter used only during static initialisation: each constant below takes its current
	 * value and then increments it, so ABOUT is 0 and VERSION is 12.
	 */
	private static short nextIndex = 0;
	
	public static final short ABOUT = nextIndex++;
	public static final short BACK = nextIndex++;
	public static final short CONTINUE = nextIndex++;
	public static final short EDIT = nextIndex++;
	public static final short EXIT = nextIndex++;
	public static final short INSTRUCTIONS = nextIndex++;
	public static final short NEW_GAME = nextIndex++;
	public static final short MODIFY = nextIndex++;
	public static final short OFF = nextIndex++;
	public static final short ON = nextIndex++;
	public static final short SETTINGS = nextIndex++;
	public static final short SOUND = nextIndex++;
	public static final short VERSION = nextIndex++;
	
	/**
	 * COUNT is read after the last increment, so it is 13, which is both the number of labels and
	 * the array size.
	 */
	public static final short COUNT = nextIndex;
	
	private static MenuLabels instance = null;
	
	/**
	 * This runs for each instance after the static constants are set, so COUNT and every index
	 * already hold their final values.
	 */
	private String[] labels = buildLabels();

	private String[] buildLabels() {
		String[] labels = new String[COUNT];
		labels[ABOUT] = "About";
		labels[BACK] = "Back";
		labels[CONTINUE] = "Continue";
		labels[EDIT] = "Edit";
		labels[EXIT] = "Exit";
		labels[INSTRUCTIONS] = "Instructions";
		labels[MODIFY] = "Modify";
		labels[NEW_GAME] = "New game";
		labels[OFF] = "off";
		labels[ON] = "on";
		labels[SETTINGS] = "Settings";
		labels[SOUND] = "Sound";
		labels[VERSION] = "Version";
		return labels;
	}

	/** Returns menu text for given id. */
	public String getLabel(int id) {
		// Ids from 0 to COUNT-1 return text; any other id throws a message naming the bad id
		// instead of failing with an array index error.
		if (id < 0 || id >= labels.length) {
			throw new IllegalArgumentException("id=" + id + " is out of bounds. max=" + labels.length);
		}
		return labels[id];
	}
}
