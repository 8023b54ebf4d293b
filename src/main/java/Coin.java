/*
 * A Pillar subclass with a collected flag that starts false; Pillar handles moving and drawing.
 */
import javax.microedition.lcdui.Image;

public class Coin extends Pillar{

    public boolean collected;
    private Image sprite;

    public Coin (int posX, int posY, Image image, int stack){
        super(posX, posY, image, stack);
        sprite = image;
        collected = false;
    }
}
