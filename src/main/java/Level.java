/**
 * Builds a GameBoard from one fixed map of 23 rows of 43 characters. At 10 pixels per cell that
 * gives a 430 by 230 pixel level.
 */
public class Level
  extends GameBoard
{
  /**
   * The constructor and buildLevel pass their own literal copies of these rows, so editing these
   * constants alone does not change the loaded map.
   */
  public static final String levelMap1 = ":::::::::::::::::::::::::::::::::::::::::::";
  public static final String levelMap2 = ":::::::::::::::::::::::::::::::::::::::::::";
  public static final String levelMap3 = "::::::::::::::::::::::::::::::::::::gppgppg";
  public static final String levelMap4 = "g:::::::::::::::::::nn:::::::::::::p::::::g";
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
   * paramInt sizes the enemy array. This map holds five 's' and three 'w' markers, so any value
   * below 8 makes loadMap throw ArrayIndexOutOfBoundsException. The images are loaded in the
   * GameBoard constructor, so super must run before loadMap.
   */
  public Level(Game paramGame, int paramInt)
  {
    super(paramGame, paramInt);
    // All rows are sized from the first row. A longer row would throw, and a shorter one leaves
    // its trailing cells empty.
    super.loadMap(new String[] { ":::::::::::::::::::::::::::::::::::::::::::", ":::::::::::::::::::::::::::::::::::::::::::", "::::::::::::::::::::::::::::::::::::gppgppg", "g:::::::::::::::::::nn:::::::::::::p::::::g", "pa::::::::w::::::::::::::::::::::::g:foof:g", "gg:::t:::::::::::::::tbdd::::::::::p::oo::g", "pgpgpgpd::n:::mm::anpppgpgk:::::::tp::oo::p", "g:::::gpp:npgrrrrrgpgpgggggg:::::ggpuggpgpg", "p::::::i::n:::::::::::::::::::::::::u:::::p", "g:::::ai::n:::::::f::::::::::f::::a:u:::::g", "pe:::::i::::::::::::mmm::::::::::n::u:::::g", "gpg::::g:aaa:::s:::::::dbtb::::::::gpp::::g", "p::::gppprrrgpupgpgpgpgpgpgpuppppppgpgp:::g", "g:::::::::::::u:::::::::::::u:::::::::::n:g", "p:amm::f::::::u:::::w:f:::::u:mmm:::f:::n:g", "g::m::::::::::u:::::::::::::u:aa::::::::n:p", "gm:::::::::::tu:::::::::::::u:::::::::::::g", "gpp::::bdd:tppgpmmnnmm::s:tgggpppgpgp:s:tjg", "gpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpupgpg", "gy:::::::i::::mm::::::::i:::::::::::::u:::g", "ga:::::::i:::::w:d::::::i:::::::::::::u:::g", "p:aaa::::is:::::::ddddd:ibdbn::::s::::u:aag", "pgpgppgpggppgpgpgpgpgpgpggggppppgpgpgpgpppg" });
  }
  
  /**
   * Reloads the same rows, replacing every tile, enemy, bullet and bomb and resetting the scroll
   * counters.
   */
  public void buildLevel()
  {
    super.loadMap(new String[] { ":::::::::::::::::::::::::::::::::::::::::::", ":::::::::::::::::::::::::::::::::::::::::::", "::::::::::::::::::::::::::::::::::::gppgppg", "g:::::::::::::::::::nn:::::::::::::p::::::g", "pa::::::::w::::::::::::::::::::::::g:foof:g", "gg:::t:::::::::::::::tbdd::::::::::p::oo::g", "pgpgpgpd::n:::mm::anpppgpgk:::::::tp::oo::p", "g:::::gpp:npgrrrrrgpgpgggggg:::::ggpuggpgpg", "p::::::i::n:::::::::::::::::::::::::u:::::p", "g:::::ai::n:::::::f::::::::::f::::a:u:::::g", "pe:::::i::::::::::::mmm::::::::::n::u:::::g", "gpg::::g:aaa:::s:::::::dbtb::::::::gpp::::g", "p::::gppprrrgpupgpgpgpgpgpgpuppppppgpgp:::g", "g:::::::::::::u:::::::::::::u:::::::::::n:g", "p:amm::f::::::u:::::w:f:::::u:mmm:::f:::n:g", "g::m::::::::::u:::::::::::::u:aa::::::::n:p", "gm:::::::::::tu:::::::::::::u:::::::::::::g", "gpp::::bdd:tppgpmmnnmm::s:tgggpppgpgp:s:tjg", "gpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpgpupgpg", "gy:::::::i::::mm::::::::i:::::::::::::u:::g", "ga:::::::i:::::w:d::::::i:::::::::::::u:::g", "p:aaa::::is:::::::ddddd:ibdbn::::s::::u:aag", "pgpgppgpggppgpgpgpgpgpgpggggppppgpgpgpgpppg" });
  }
}
