/**
 * Holds one fixed level layout as 29 string rows and gives them to GameBoard.loadMap, both when
 * the object is built and again whenever buildLevel is called. How each character becomes part of
 * the board is decided in loadMap. levelNumber only goes to the superclass constructor, so every
 * level number gets this same layout. The rows are public static constants, so the two methods
 * share one copy of the layout text and always load the same rows.
 */
public class LevelMap extends GameBoard {

    /**
     * Each string is one map row, and its number gives its index in the arrays below: levelRow01
     * is element 0 and levelRow29 is element 28. Any edit to a row changes the layout for both the
     * constructor and buildLevel.
     */
    public final static String levelRow01 = ":::::::::::::::::::::::::::::::::::::::::::";
    public final static String levelRow02 = ":::::::::::::::::::::::::::::::::::::::::::";
    public final static String levelRow03 = "::::::::::::::::::::::::::::::::::::::::::g";
    public final static String levelRow04 = "g::::::w::::::::::t::::::::::::::::f:oo:f:g";
    public final static String levelRow05 = "pddt:::::::::n::pgpa:ab:::::mmmmmm:::oo:::g";
    public final static String levelRow06 = "gpgppg::pnnn:g::::ppupg::g:::::::::::oo:::g";
    public final static String levelRow07 = "p:::i:::gpgpgp::::::u:::::pggppgggpppppgpgp";
    public final static String levelRow08 = "g:::i:::::::::::::::u::n::::::::::::::::::g";
    public final static String levelRow09 = "p:::i::::::::f::::::u::n::::::::::::f:::::p";
    public final static String levelRow10 = "g:::ia:::::::::::::tp::n::::::::mmm:::::tbg";
    public final static String levelRow11 = "p::apgam:mm::::dbddggp::::::p:::gppugpgpgpg";
    public final static String levelRow12 = "g::gpgpggrrrrrpppgpggpgpgpgpgp:::::u::::::g";
    public final static String levelRow13 = "pnn:::::i:::::::aa::::::::i:::p:w::u::::::g";
    public final static String levelRow14 = "g:::::::i::nnnnn:::::f::::i::::::::u:::f::g";
    public final static String levelRow15 = "p::::::ji:::::::::t::::mm:i::::::::un::::ng";
    public final static String levelRow16 = "gpup:::ggnb::::sabpp::p:::i:::aaa:pgpnbnp:p";
    public final static String levelRow17 = "g:u::::::pguprrrgpg:::pgpgpgpupgpgpppgggp:g";
    public final static String levelRow18 = "g:u::::::::u::::::m:m:m:m::::u:::::i::::::g";
    public final static String levelRow19 = "g:u::::w:::u:::f:::::::::::::u::f::i:w::::g";
    public final static String levelRow20 = "ggugtaaa:::u::::::s:::t::::::u:::::i:::atbg";
    public final static String levelRow21 = "gpupgpgppgpgpgpgpgppgpgggppppgpgpgpgpgpgppg";
    public final static String levelRow22 = "g:u:::::::::::i:a::::::::::i::::::::::::::g";
    public final static String levelRow23 = "g:u:a::::::::ai:::mmmm:::::i::::::::nnw:::g";
    public final static String levelRow24 = "g:u::aa::h:nn:i::d:::::s:::i:bbd::::::::nng";
    public final static String levelRow25 = "gpugpgpgpgpgpgppupggpgpgpgpgpgpgppgpgppuppg";
    public final static String levelRow26 = "g:u:::i::nnn:p::u:::i::gy:::i:::::i::::u::g";
    public final static String levelRow27 = "g:u:::i:::::p:b:u::ai::g::::i:::::i::::u::g";
    public final static String levelRow28 = "g:udbdi:s::kg:::u:s:ieag:mmmi:mhmmi::::usdg";
    public final static String levelRow29 = "pgpgppgpggppgpgpgpgpgpgpggggppppgpgpgpgpppg";

    public LevelMap(Game context, int levelNumber) {
        super(context, levelNumber);
        // super(...) has finished before this line runs, so GameBoard's own setup is done before
        // loadMap receives the rows.
        String[] maps = {
            levelRow01, levelRow02, levelRow03,
            levelRow04, levelRow05, levelRow06,
            levelRow07, levelRow08, levelRow09,
            levelRow10, levelRow11, levelRow12,
            levelRow13, levelRow14, levelRow15,
            levelRow16, levelRow17, levelRow18,
            levelRow19, levelRow20, levelRow21,
            levelRow22, levelRow23, levelRow24,
            levelRow25, levelRow26, levelRow27,
            levelRow28, levelRow29
        };

        // This creates a new map
        super.loadMap(maps);
    }

    /**
     * Builds the same array as the constructor and loads it again, so the layout loaded here
     * matches the one from construction.
     */
    public void buildLevel() {
        String[] maps = {
            levelRow01, levelRow02, levelRow03,
            levelRow04, levelRow05, levelRow06,
            levelRow07, levelRow08, levelRow09,
            levelRow10, levelRow11, levelRow12,
            levelRow13, levelRow14, levelRow15,
            levelRow16, levelRow17, levelRow18,
            levelRow19, levelRow20, levelRow21,
            levelRow22, levelRow23, levelRow24,
            levelRow25, levelRow26, levelRow27,
            levelRow28, levelRow29
        };

        // The array is built fresh on each call and handed to loadMap whole.
        super.loadMap(maps);
    }
}
