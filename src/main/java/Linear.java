import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

import com.google.zxing.oned.Code128Writer;

/**
 * The ticket's barcode: paints barcode as Code 128, one pixel a module and 50 pixels high, black
 * bars on white. Each paint sizes the component to the barcode, so getSize() is right after it.
 */
public class Linear extends Canvas
{
	private static final long serialVersionUID = 1L;
	private static final int BAR_HEIGHT = 50;
	public String barcode;

	public void paint(Graphics g)
	{
		// One entry per module, true for a bar; the width in pixels is the array length.
		boolean[] modules = new Code128Writer().encode(barcode);
		setSize(modules.length, BAR_HEIGHT);
		g.setColor(Color.WHITE);
		// Spaces are never painted, so this white ground shows through them.
		g.fillRect(0, 0, modules.length, BAR_HEIGHT);
		g.setColor(Color.BLACK);
		for(int i = 0; i < modules.length; i++)
		{
			if(modules[i])
			{
				g.fillRect(i, 0, 1, BAR_HEIGHT);
			}
		}
	}
}
