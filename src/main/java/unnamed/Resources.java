/*
 * Keeps shared monospace fonts in static fields created when the class loads; the constructor
 * loads the four arrow images from the resource root and logs any failure instead of throwing.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/** Shared fonts and the arrow images. */

public final class Resources {

	public static Font boldMediumFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public static Font boldSmallFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	/**
	 * Package-private and assigned in the static block below.
	 */
	static Font regularSmallFont;
	static Font mediumFont;

	static {
		mediumFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
		Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
		regularSmallFont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
		Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);
		Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_UNDERLINED, Font.SIZE_LARGE);
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	}
	
	public Resources() {
				
		// createImage throws IOException for a missing resource; the catch means construction
		// never fails because of one.
		try
		{
			Image.createImage("/arrow_left.png");
			Image.createImage("/arrow_right.png");		
			Image.createImage("/arrow_down.png");
			Image.createImage("/arrow_up.png");
			
			System.out.println("AAAAAAAAAAAAAAAAAA");			
		}catch (Exception e) {
			e.printStackTrace();
		}
		

	}
   
 
}
