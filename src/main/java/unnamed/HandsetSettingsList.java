/*
 * Walks the user through a note about permission settings, a list of handset brands and per-brand
 * instructions, then starts the engine. The constructor shows the note at once. Next builds and
 * shows the brand list, Skip asks whether to show the note again, and Yes or No on that prompt
 * both start the engine and launch the app, No also turning the note off. commandAction tells
 * screens apart only by Command object, so skipCommand is replaced as each screen is built, and
 * the static settingsShown flag decides what Skip and Next do.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import obbeZa.AppLauncher;
import obbeZa.EngineMidlet;

/**
 * <b>Handset Settings List</b><br>
 * <p>
 * HandsetSettingslist this class displays details of all phones
 * 
 */
public final class HandsetSettingsList extends List implements CommandListener {

	private String settingsMessage = "In Order to optimize the Perfomance of the Application, you need to set the Authorization Rights of the Application in the Phone. \n\nPlease select your Handset Brand on the Next Screen to check the Settings Details..";
	private String showAgainPrompt = "Do you want to see\nThis Note again ?";

	/**
	 * Indexed in step with the list: entry 0 is empty because index 0 opens InstructionScreen
	 * instead, and entries 1 to 3 go with brands 1 to 3.
	 */
	private String[] instructions = {
			"",
			"Select Menu->File Manager->Applications -> Highlight over the 'Application Name'! \n 1.Select 'More' -> 'Permissions'-> 'Read user data'. Set the settings to 'Never Ask'!" +
			"\n2. Select 'More' -> 'Permissions'. Select 'Write user Data'.  Set the settings to 'Never Ask'!" +
			"\nSelect 'More' -> 'Internet Access'. Set the settings to 'Never Ask'! ",
			"Go to Menu -> Installed Applications -> Application Manager. Select the desired Application \n Select 'Options' ->  'Open/Suite Settings'!" +
			"\n1.Select 'Read user data'. Set the settings to 'Always  allowed'! \n 2.Select 'Edit user data'. Set the settings to 'Always   allowed'! " +
			"\n Select 'Network Access'. Set the settings to 'Always   allowed'! \n  \n ",
			"Go to Menu -> Multimedia -> Games & Apps. - > Games/Apps-> Select the desired Application \n Select 'Option' ->  'Settings'!" +
			"\nSelect 'Network Access'. Set the settings to 'Allow'! \n  \n 2.Select 'Read user data'. Set the settings to 'Allow'! \n 3.Select 'Edit user data'. Set the settings to 'Allow'! \n " };

	private String brands[] = {
	"Nokia", "Sony Ericsson", "Samsung", "LG"
	};

	private Command selectCommand;
	private Command skipCommand;
	private Command nextCommand;
	private Command noCommand;
	
	/**
	 * Static, so it holds across instances; once true, Skip starts the app and Next does nothing.
	 */
	public static boolean settingsShown = false;
	private SkipTextBox instructionBox;
	
	private EngineMidlet midlet;
	
	/**
	 * Keeps a second press of Next from appending the brands again.
	 */
	private boolean handsetListBuilt = false;
	private Form noteForm;
	

	
	/**
	 * Creates the list and shows the settings note
	 * 
	 * @param midlet
	 */
	public HandsetSettingsList(EngineMidlet midlet) {
		// IMPLICIT, so choosing an item fires the select command set in commandAction.
		super("Please Note Application Settings For Your", List.IMPLICIT);
		this.midlet = midlet;
		instructionBox=new SkipTextBox(midlet);
		// Shows the note as soon as the object is built; the list itself appears only after Next.
		buildSettingsForm();
	}
	
	/**
	* This function displays note to select the handset
	* 
	* 
	*/
	private void buildSettingsForm() {

		noteForm = new Form("Application Settings");


		nextCommand = new Command("Next", Command.OK, 1);
		
		skipCommand = new Command("Skip", Command.BACK, 2);

		noteForm.addCommand(nextCommand);		
		noteForm.addCommand(skipCommand);

		noteForm.append(settingsMessage);
		
		noteForm.setCommandListener(this);
		
		midlet.setScreen(noteForm);
		
	}

	/**
	 * This function displays the prompt to see again the note
	 * 
	 * 
	 */
	public final void showRepeatPrompt() {
		settingsShown = true;
		
		noteForm = new Form("");
		// Reuses skipCommand for Yes, so pressing Yes goes to the skipCommand branch with
		// settingsShown true and starts the app.
		skipCommand = new Command("Yes", Command.OK, 5);
		noCommand = new Command("No", Command.BACK, 2);
		noteForm.addCommand(noCommand);
		noteForm.addCommand(skipCommand);
		noteForm.append(showAgainPrompt);
		noteForm.setCommandListener(this);
		midlet.setScreen(noteForm);
		
	}
	
	/**
	 * This function displays empty form
	 * 
	 * 
	 */
	private void showEmptyForm() {
		// A blank form replaces the current screen before the engine starts.
		Form skipForm = new Form("");
		midlet.setScreen(skipForm);
	}
	/**
	 * This function call when the form select event occure
	 * 
	 * @param command,display
	 */
	public final void commandAction(Command command, Displayable display) {
		if (command == selectCommand) {
			int selectedIndex = this.getSelectedIndex();
			switch (selectedIndex) {
			
			case 0:
				InstructionScreen screen=new InstructionScreen(midlet,this,instructionBox);
				midlet.setScreen(screen);
				break;
			case 1:
			case 2:
			case 3:
					// setMaxSize runs before setString because a TextBox rejects text longer than
					// its maximum size.
					instructionBox.setTitle(brands[selectedIndex]);
					instructionBox.setMaxSize(instructions[selectedIndex].length());
					instructionBox.setString(instructions[selectedIndex]);
					midlet.setScreen(instructionBox);
			}
		} else if (command == skipCommand) {
			// From the note or the brand list the first Skip asks about showing the note again;
			// after that prompt, Skip, shown as Yes, starts the engine.
			if (!settingsShown) {
				showRepeatPrompt();
				settingsShown = true;
			} else {
				showEmptyForm();
				EngineMidlet.engineCore.start();
				AppLauncher.launch();
			}
		} else if (command == nextCommand) {

			// Once settingsShown is true Next is ignored.
			if (!settingsShown) {
				System.out.println("HandsetList statrt $%$$$$$$$$$$$$$$$$$$$$$$");
				if (!handsetListBuilt) {
					for (byte i = 0; i < brands.length; i++) {
						append(brands[i], null);
					}
					
					// skipCommand is replaced here so the list's Skip is the one commandAction
					// matches.
					selectCommand = new Command("Select", Command.OK, 5);
					skipCommand = new Command("Skip", Command.BACK, 2);
					
					this.removeCommand(selectCommand);
					this.removeCommand(skipCommand);
					// setSelectCommand makes Select fire when an item is chosen, not only from the
					// menu.
					this.setSelectCommand(selectCommand);					
					this.addCommand(skipCommand);	
					this.setCommandListener(this);	
					
					handsetListBuilt = true;
					midlet.setScreen(this);

				}else
				{
					midlet.setScreen(this);
				}	
			}	
		}else if(command==noCommand)
		{
			// No differs from Yes only in disabling the settings note first.
			EngineMidlet.engineCore.disableSettingsNote();
			showEmptyForm();
			EngineMidlet.engineCore.start();
			AppLauncher.launch();
			
		}else if(command == null)
		{
			// A null command rebuilds the note form and shows it again.
			buildSettingsForm();
		}
	}

}
