import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the instructions as a full FullCanvas.
 */
public class InstructionCanvas extends FullCanvas
{
	private final Jones game;
	private Image instructionImage;

	public InstructionCanvas(Jones game)
	{
		this.game = game;
		try
		{
			instructionImage = Image.createImage("/instruction.png");
		}
		catch (IOException e)
		{
			// If the image fails to load it stays null, and paint then draws nothing.
			instructionImage = null;
		}
	}

	public void paint(Graphics g)
	{
		// Centred on x = 64, which assumes a 128-pixel-wide screen.
		if (instructionImage != null)
		{
			g.drawImage(instructionImage, 128 / 2, 0, Graphics.TOP | Graphics.HCENTER);
		}
	}

	public void keyPressed(int keyCode)
	{
		switch (keyCode)
		{
			// Only these three codes leave the screen. Every other key is ignored.
			case -6:
			case -7:
			case -5:
				// Dispose the image so it can be garbage collected once we've gone back to the menu
				instructionImage = null;
				game.showMainMenu();
				break;
		}
	}
}
