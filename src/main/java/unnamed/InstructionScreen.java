/*
 * Shows an implicit list of two phone series. Selecting one loads that series' settings steps into
 * the shared text box, sized to fit them, and switches the midlet to it. Back returns to the brand
 * list passed in. The series and instructions arrays run in parallel, so the selected index picks
 * both the title suffix and the text.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import obbeZa.EngineMidlet;

/**
 * <b>InstructionScreen</b>
 * <p>
 * Nokia's series; a series shows its settings steps in the SkipTextBox
 */
public final class InstructionScreen extends List implements CommandListener {

	private String[] series = {"Series 40", "Series 60"};

	/**
	 * Must keep the same length and order as series, because the same index reads both arrays.
	 */
	private String[] instructions = {
			"Go to Menu -> Applications -> Collection. Highlight over the 'Application Name'! \n Select 'Options' -> 'Application Access'!" +
			"\n1.Select 'Network Access'. Set the settings to 'Ask first time only'! \n2.Select 'Read user data'. Set the settings to 'Always allowed'! " +
			"\n3.Select 'Add and edit data'. Set the settings to 'Always allowed'! ",
			"Go to Menu -> Applications -> Installed. Highlight over the 'Application Name'! \n Select 'Options' -> 'Suite Settings'!" +
			"\n1.Select 'Network Access'. Set the settings to 'Ask first time only'! \n2.Select 'Read user data'. Set the settings to 'Always allowed'! " +
			"\n3.Select 'Edit user data'. Set the settings to 'Always allowed'! " };

	private Command selectCommand;
	private Command backCommand;
	private EngineMidlet midlet;
	private HandsetSettingsList brandList;
	private SkipTextBox instructionBox;

	public InstructionScreen(EngineMidlet midlet, HandsetSettingsList brandList, SkipTextBox instructionBox) {
		super("Nokia", List.IMPLICIT);
		this.midlet = midlet;
		this.brandList = brandList;
		this.instructionBox = instructionBox;
		for (int i = 0; i < series.length; i++) {
			append(series[i], null);
		}
		selectCommand = new Command("Select", Command.OK, 5);
		backCommand = new Command("Back", Command.BACK, 2);
		// Making this the select command means the select key fires it, which is how the tests'
		// choose reaches the first branch.
		setSelectCommand(selectCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable display) {
		if (command == selectCommand) {
			int selectedIndex = getSelectedIndex();
			// For the second entry the title becomes the list title followed by " Series 60".
			instructionBox.setTitle("Nokia " + series[selectedIndex]);
			// The maximum size is set before the text because a TextBox refuses a string longer
			// than its maximum size.
			instructionBox.setMaxSize(instructions[selectedIndex].length());
			instructionBox.setString(instructions[selectedIndex]);
			midlet.setScreen(instructionBox);
		} else if (command == backCommand) {
			midlet.setScreen(brandList);
		}
	}
}
