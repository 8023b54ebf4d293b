/**
 * Supplies a 20-row level map to GameBoard from string constants. The map is loaded in the
 * constructor and again on each buildLevel call. Both paths list the rows in the same
 * top-to-bottom order, so the map after a rebuild matches the one loaded at construction.
 */
public class LevelLayoutB extends GameBoard {

	/**
	 * Rows go to loadMap from layoutRowB0 through layoutRowB19; adding a row means adding its
	 * constant to both arrays below.
	 */
	public static final String layoutRowB0 = ":::::::::::::::::::::::::::::::::::::::::::";
	public static final String layoutRowB1 = ":::::::::::::::::::::::::::::::::::::::::::";
	public static final String layoutRowB2 = "::::::::::::::::::::::::::::::::::::::::::g";
	public static final String layoutRowB3 = "g:::::n:::::::::::::::::::::::::d:::::::::g";
	public static final String layoutRowB4 = "p::::::nn:::::m:m:m:m:::t:::dbdd::::::::::g";
	public static final String layoutRowB5 = "gpgpuppggpggprrrrrrrrrgpgpgpgppgpts::abahkg";
	public static final String layoutRowB6 = "p:::u:::::::g:::::::ttp:::::::::pgpgpgpgpgp";
	public static final String layoutRowB7 = "ga::u::::::::gpgp::gpgp:::n:::::::::::::::g";
	public static final String layoutRowB8 = "pa::u::::f:::::i::::::g:nn:nn::::::f:oo:f:p";
	public static final String layoutRowB9 = "ga::u::::::::::i::::::p::::::n:::::::oo:::g";
	public static final String layoutRowB10 = "p:::g::ans:m:m:i:h:pmmgpgpgpgppaa::::oo:h:g";
	public static final String layoutRowB11 = "gpugppgpgrrrrrppppggmmpgpgpgppppgpupgppgppg";
	public static final String layoutRowB12 = "p:u:::i:::::::pgpgpgppg:::::::::::u:::::::g";
	public static final String layoutRowB13 = "g:un::i::::::::::::::::::::w::::::u:d:::::g";
	public static final String layoutRowB14 = "p:u:n:i:::::w::::f:::::::::::f::::u:d:::::g";
	public static final String layoutRowB15 = "gpgpgugp::::::::::::::::::::::::::u:d:::::p";
	public static final String layoutRowB16 = "gd:::u:::::::::::::::::::::::w::::u:::btydg";
	public static final String layoutRowB17 = "g::w:u::::::::::::::::e::m:m:m::pgpgpgpppgg";
	public static final String layoutRowB18 = "g:::su::h:::p::g::adbtp::hm:m::gpgpgppgpgpg";
	public static final String layoutRowB19 = "pgpgppgpggppg::pgpgpgpgppgggppppgpgpgpgpppg";

	public LevelLayoutB(Game game, int span) {
		// The super call comes first, as Java requires, so GameBoard's constructor has run before
		// the map is loaded.
		super(game, span);

		super.loadMap(new String[] { 
				layoutRowB0,
				layoutRowB1,
				layoutRowB2,
				layoutRowB3,
				layoutRowB4,
				layoutRowB5,
				layoutRowB6,
				layoutRowB7,
				layoutRowB8,
				layoutRowB9,
				layoutRowB10,
				layoutRowB11,
				layoutRowB12,
				layoutRowB13,
				layoutRowB14,
				layoutRowB15,
				layoutRowB16,
				layoutRowB17,
				layoutRowB18,
				layoutRowB19,
			});
	}

	@Override
	public void buildLevel() {

		// Lists the same twenty rows as the constructor in compact form; a row left out here would
		// make a rebuilt level differ from the initial one.
		super.loadMap(new String[] { layoutRowB0, layoutRowB1, layoutRowB2,
				layoutRowB3, layoutRowB4, layoutRowB5, layoutRowB6, layoutRowB7,
				layoutRowB8, layoutRowB9, layoutRowB10, layoutRowB11,
				layoutRowB12, layoutRowB13, layoutRowB14, layoutRowB15,
				layoutRowB16, layoutRowB17, layoutRowB18, layoutRowB19, });

	}

}
