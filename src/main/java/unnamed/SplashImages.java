/*
 * Asks for a small bold monospace font when the class loads, and creates two images from the /img
 * resources on construction. A failed image load prints a stack trace and construction still
 * completes.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class SplashImages {

	/**
	 * A zero-length array that can be shared instead of allocating new empty arrays.
	 */
	public static final String[] emptyList = {};

	/** Fonts */
	static {
		Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	}

	/*
	 * ----------------------------------------------- Resources
	 * -----------------------------------------------
	 */

	public SplashImages() {
		try {

			Image.createImage("/img/splash_top.png");
			Image.createImage("/img/about_migital.png");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
