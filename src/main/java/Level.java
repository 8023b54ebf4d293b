/**
 * Supplies one fixed map of 23 rows, one string per row, to GameBoard, which turns each character
 * into a 10-pixel cell. The constructor loads it at once, and buildLevel loads the same rows
 * again, replacing every tile, enemy and shot and resetting the scroll counters.
 */
public class Level
  extends GameBoard
{
  /**
   * The constructor and buildLevel both pass these rows to loadMap.
   */
  public static final String levelMap1 = ":::::::::::::::::::::::::::::::::::::::::::";
  public static final String levelMap2 = ":::::::::::::::::::::::::::::::::::::::::::";
  public static final String levelMap3 = "::::::::::::::::::::::::::::::::::::gppgppg";
  public static final String levelMap4 = "g:::::::::::::::::::nn:::::::::::::p::::::g";
  /**
   * The 'w' here becomes an Elevator at (100, 34). Across all rows there are eight enemy markers:
   * three 'w' and five 's'.
   */
  public static final String levelMap5 = "pa::::::::w::::::::::::::::::::::::g:foof:g";
  public static final String levelMap6 = "gg:::t:::::::::::::::tbdd::::::::::p::oo::g";
  public static final String levelMap7 = "pgpgpgpd::n:::mm::anpppgpgk:::::::tp::oo::p";
  public static final String levelMap8 = "g:::::gpp:npgrrrrrgpgpgggggg:::::ggpuggpgpg";
  public static final String levelMap9 = "p::::::i::n:::::::::::::::::::::::::u:::::p";
  public static final String levelMap10 = "g:::::ai::n:::::::f::::::::::f::::a:u:::::g";
  public static final String levelMap11 = "pe:::::i::::::::::::mmm::::::::::n::u:::::g";
  public static final String levelMap12 = "gpg::::g:aaa:::s:::::::dbtb::::::::gpp::::g";
  public static final String levelMap13 = "p::::gppprrrgpupgpgpgpgpgpgpuppppppgpgp:::g";
  public static final String levelMap14 = "g:::::::::::::u:::::::::::::u:::::::::::n:g";
  public static final String levelMap15 = "p:amm::f::::::u:::::w:f:::::u:mmm:::f:::n:g";
  public static final String levelMap16 = "g::m::::::::::u:::::::::::::u:aa::::::::n:p";
  public static final String levelMap17 = "gm:::::::::::tu:::::::::::::u:::::::::::::g";
  public static final String levelMap18 = "gpp::::bdd:tppgpmmnnmm::s:tgggpppgpgp:s:tjg";
  public static final String levelMap19 = "gpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpupgpg";
  public static final String levelMap20 = "gy:::::::i::::mm::::::::i:::::::::::::u:::g";
  public static final String levelMap21 = "ga:::::::i:::::w:d::::::i:::::::::::::u:::g";
  public static final String levelMap22 = "p:aaa::::is:::::::ddddd:ibdbn::::s::::u:aag";
  public static final String levelMap23 = "pgpgppgpggppgpgpgpgpgpgpggggppppgpgpgpgpppg";
  
  /**
   * paramInt is passed as maxEnemies, so it must be at least 8, the number of enemy markers in
   * these rows, or loadMap throws ArrayIndexOutOfBoundsException.
   */
  public Level(Game paramGame, int paramInt)
  {
    super(paramGame, paramInt);
    super.loadMap(new String[] {
      levelMap1, levelMap2, levelMap3, levelMap4, levelMap5, levelMap6, levelMap7, levelMap8,
      levelMap9, levelMap10, levelMap11, levelMap12, levelMap13, levelMap14, levelMap15, levelMap16,
      levelMap17, levelMap18, levelMap19, levelMap20, levelMap21, levelMap22, levelMap23 });
  }
  
  /**
   * Restores the whole map to its starting state, including enemies that earlier hits made
   * invisible.
   */
  public void buildLevel()
  {
    super.loadMap(new String[] {
      levelMap1, levelMap2, levelMap3, levelMap4, levelMap5, levelMap6, levelMap7, levelMap8,
      levelMap9, levelMap10, levelMap11, levelMap12, levelMap13, levelMap14, levelMap15, levelMap16,
      levelMap17, levelMap18, levelMap19, levelMap20, levelMap21, levelMap22, levelMap23 });
  }
}
