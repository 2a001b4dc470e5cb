/*
 * Shows a read-only text box with a Skip command; the first Skip shows the engine's settings
 * repeat prompt and sets the shared static HandsetSettingsList.settingsShown flag, and each later
 * Skip starts the engine core and launches the app.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import obbeZa.AppLauncher;
import obbeZa.EngineMidlet;

/**
 * <b>SkipTextBox</b>
 * <p>
 * this class displays the textbox when event occures	
 * 
 */
public final class SkipTextBox extends TextBox implements CommandListener
{
  
	private Command skipCommand; 
	
	public SkipTextBox(EngineMidlet m)
	{
		// Capacity 20 must hold the initial text, or TextBox throws.
		super("Text title","text",20,TextField.UNEDITABLE);
		skipCommand =new Command("Skip",Command.BACK,1);
		addCommand(skipCommand);
		setCommandListener(this);
	}
	
	/**
	 * This function call when the textbox select event occure
	 * 
	 * @param cmd,displayable
	 */
	
	public final void commandAction(Command cmd,Displayable displayable)
	{
		System.out.println("In command action");
		if(cmd==skipCommand)
		{
			if(!HandsetSettingsList.settingsShown)
			{
				EngineMidlet.engineCore.settingsList.showRepeatPrompt();
				// Set after the prompt, so the next Skip takes the launch branch.
				HandsetSettingsList.settingsShown=true;
			}else
			{
				EngineMidlet.engineCore.start();
				AppLauncher.launch();
			}
		}
	}
}
