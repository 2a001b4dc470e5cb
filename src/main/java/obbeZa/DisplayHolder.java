/*
 * Keeps, in one static field shared by every subclass, the screen last set.
 */
package obbeZa;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public abstract  class DisplayHolder {
public static Displayable currentScreen=null;

public final void setDisplayable(MIDlet midlet,Displayable disp)
{
	 currentScreen=disp;
}
}
