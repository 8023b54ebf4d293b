/**
 * Supplies one 16-row level map to GameBoard as string constants. The map is loaded once when the
 * object is constructed and again each time buildLevel is called.
 */
public class LevelLayoutA extends GameBoard {

	/**
	 * The rows are passed to loadMap in declaration order, so layoutRow0 comes first and
	 * layoutRow15 last.
	 */
	public static final String layoutRow0 = ":::::::::::::::::::::::::::::::::::::::::::";
	public static final String layoutRow1 = ":::::::::::::::::::::::::::::::::::::::::::";
	public static final String layoutRow2 = "p:::::::::::::g::::nnnn::::::::::::::::::::";
	public static final String layoutRow3 = "p:::::::n:::::p:::aaaaa:::::::g::::::::::::";
	public static final String layoutRow4 = "pt:::::d::::::gd::::::::::::tdp::::::::::::";
	public static final String layoutRow5 = "gpgpgpgpgu:ma:pggugpppgpgggpgpgp:gpgpgpgpgp";
	public static final String layoutRow6 = "pm::::i::u:ma:gy:u:::mmmmm::::iap:::::::::g";
	public static final String layoutRow7 = "g:::::i::u:ma::::u::::::::::::iag::f:oo:f:p";
	public static final String layoutRow8 = "p:dna:i::u:m:m:::u::::::::::::i:pj:::oo:::g";
	public static final String layoutRow9 = "g:::::i::u:::gtbnu::::::s:::::i:gp::soo:::p";
	public static final String layoutRow10 = "pgpppgpgpu:::pgpgpppgrrrrrpgpuggpgugpppgggg";
	public static final String layoutRow11 = "g::::::::u::::dad::::::::::::u:n::u:::::::g";
	public static final String layoutRow12 = "p:::f::::u:::::ad::f:::::::::u:mm:u::am:::g";
	public static final String layoutRow13 = "ge::::::tu:::::::::::::::::::u::::u::::::kg";
	public static final String layoutRow14 = "pg:mbn::pgp::s:::::::dtbm::::u:s::u:::::tpg";
	public static final String layoutRow15 = "gpgpgpgpgpgpgpgpppgpgggppgpgpppgpppppgpgpgp";

	public static final int DEFAULT_SPAN = 1;

	public LevelLayoutA(Game game, int span) {
		// Java requires the super call to come first, so the map is loaded only after GameBoard's
		// constructor has run.
		super(game, span);
		super.loadMap(new String[] {
				layoutRow0,
				layoutRow1,
				layoutRow2,
				layoutRow3,
				layoutRow4,
				layoutRow5,
				layoutRow6,
				layoutRow7,
				layoutRow8,
				layoutRow9,
				layoutRow10,
				layoutRow11,
				layoutRow12,
				layoutRow13,
				layoutRow14,
				layoutRow15,
		});
	}

	@Override
	public void buildLevel() {

		// This passes the same sixteen rows as the constructor, so both paths load an identical
		// map; a changed row takes effect in both because each path reads the same constant.
		super.loadMap(new String[] {
				layoutRow0,
				layoutRow1,
				layoutRow2,
				layoutRow3,
				layoutRow4,
				layoutRow5,
				layoutRow6,
				layoutRow7,
				layoutRow8,
				layoutRow9,
				layoutRow10,
				layoutRow11,
				layoutRow12,
				layoutRow13,
				layoutRow14,
				layoutRow15,
		});

	}

}
