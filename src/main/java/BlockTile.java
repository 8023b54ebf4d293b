/*
 * Adds no state or behaviour of its own; all four constructor arguments go straight to Pillar.
 */
import javax.microedition.lcdui.Image;

public class BlockTile extends Pillar {
    public BlockTile(int posX, int posY, Image blockImage, int tileId) {
        super(posX, posY, blockImage, tileId);
    }
}
