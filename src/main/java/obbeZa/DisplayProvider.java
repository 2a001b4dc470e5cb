package obbeZa;

import javax.microedition.lcdui.Display;

/** Hands the MIDlet's Display to the app. */
public final class DisplayProvider {

	public static Display getDisplay(){
		return MidletHolder.midlet.display;
	}
}
