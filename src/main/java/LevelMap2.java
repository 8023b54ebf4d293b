/**
 * Holds one level layout as 22 constant strings, mapRow0 to mapRow21, and hands them to
 * GameBoard.loadMap. The constructor loads the layout once the board exists, and buildLevel passes
 * the same rows again whenever it is called. Both calls read the same public static final fields,
 * so editing a row string changes what both paths load. Rows are listed in index order, and each
 * string holds one character per cell in that row. The rows checked here, such as mapRow4 and
 * mapRow21, are 43 characters wide.
 */
public class LevelMap2 extends GameBoard {
	public static final String mapRow0  = ":::::::::::::::::::::::::::::::::::::::::::";
	public static final String mapRow1  = ":::::::::::::::::::::::::::::::::::::::::::";
	public static final String mapRow2  = "::::::::::::::::::::::::::::::::::::::::::g";
	public static final String mapRow3  = "g:::::::::::::::::::::::::::::::::::::::::g";
	public static final String mapRow4  = "p:::aaa:s::nnnn::p:::::::::nn:::::::::::::g";
	public static final String mapRow5  = "gpgprrrrppgrrrrgpg::ppd:::mggt::::::w:::::g";
	public static final String mapRow6  = "p::::::::i:::::p::::gpgbtdgpgp:::a:::aa:tmp";
	public static final String mapRow7  = "g::::f:::i:::dp::::::ppggpppggpg:am:pgguppg";
	public static final String mapRow8  = "pkt::s::bi::d:g::::::::::::::::::am::::u::p";
	public static final String mapRow9  = "ggpggpggpppuggp::::::::::::w:::::am::::u::g";
	public static final String mapRow10 = "p::::::::::u::::::::::f::::::::::::::::u::g";
	public static final String mapRow11 = "g:::gppgpgpu:::::::::::::::::j:::::d:t:u:ag";
	public static final String mapRow12 = "p:::p::::::u:::::w::::::e::pgpg:::pgpgpgpgg";
	public static final String mapRow13 = "g:::gy::f::u::::n:::mmmtp:::::::::::::::::g";
	public static final String mapRow14 = "p:::p::::::u:::npp::gpgpg:::::::::f:oo:f::g";
	public static final String mapRow15 = "g:::gn:::::u:nbgp::::::::m::::::::::oo::::p";
	public static final String mapRow16 = "g:a:gpup::pgppgp:::::::::m:::::p:s::oo::s:g";
	public static final String mapRow17 = "g:a:::u::::::::::::::::::m:::::pgpupgpgpgpg";
	public static final String mapRow18 = "g:a:::u::::::::f:::::::::::::f::::u:::::::g";
	public static final String mapRow19 = "gd::n:u::::::::::::::::::g:::mm:::u:w::a::g";
	public static final String mapRow20 = "gp:n:nu::s::dbdbddd:::::ppg:::::s:u:::a:atg";
	public static final String mapRow21 = "pgpgppgpggppgpgpgpgpgpgpggggppppgpgpgpgpppg";

	/**
	 * Constructor
	 * 
	 * @param parent the parent game
	 * @param maxEnemies number of enemy slots, passed on to the board
	 */
   public LevelMap2(Game parent, int maxEnemies) {
      // The board is set up with the parent game and enemy slot count before any map rows reach
      // it, so loadMap runs on a board that has already been built.
      super(parent, maxEnemies);
      // The layout is loaded at construction, so a new LevelMap2 already holds its map without a
      // separate buildLevel call.
      super.loadMap(new String[] {
         mapRow0,
         mapRow1,
         mapRow2,
         mapRow3,
         mapRow4,
         mapRow5,
         mapRow6,
         mapRow7,
         mapRow8,
         mapRow9,
         mapRow10,
         mapRow11,
         mapRow12,
         mapRow13,
         mapRow14,
         mapRow15,
         mapRow16,
         mapRow17,
         mapRow18,
         mapRow19,
         mapRow20,
         mapRow21
      });
   }

	/**
	 * Loads the map rows into the board again
	 */
   public void buildLevel() {
      // A fresh array with the same 22 rows, in the same order as in the constructor, is built on
      // each call. The two row lists must be kept in step, or a rebuilt level would differ from
      // the first one.
      super.loadMap(new String[] {
         mapRow0,
         mapRow1,
         mapRow2,
         mapRow3,
         mapRow4,
         mapRow5,
         mapRow6,
         mapRow7,
         mapRow8,
         mapRow9,
         mapRow10,
         mapRow11,
         mapRow12,
         mapRow13,
         mapRow14,
         mapRow15,
         mapRow16,
         mapRow17,
         mapRow18,
         mapRow19,
         mapRow20,
         mapRow21
      });
   }

}
