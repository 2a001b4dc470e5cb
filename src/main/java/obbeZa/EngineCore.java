/*
 * Runs the shell around the app. initialize builds the licence file and trial tracker, then either
 * builds the main menu and launches the app at once when the stored settings note reads "No", or
 * opens the handset settings list. The main menu is built by start and sends each selection
 * through openSelection, whose item code launches the app, shows the SMS form or opens the About
 * menu. The display and main menu are static and shared with the rest of the shell. The
 * constructor has to run and EngineMidlet.engineCore has to be set before initialize, because
 * initialize reads the note store from that instance.
 */
package obbeZa;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import unnamed.HandsetSettingsList;

/**
 * The shell: licence file and trial count, the settings note,
 * and the "App Power !" menu with the app, Tell a Friend and About.
 */
public final class EngineCore implements CommandListener {

	private static final int APP_ITEM = 0;
	private static final int TELL_A_FRIEND_ITEM = 1;
	private static final int ABOUT_ITEM = 2;
	private static final long TRIAL_DAYS = 30;

	public static Display display;
	public static List mainMenu;
	public static String userStatus = "Error";
	public static int trialMode = 1;
	public static boolean appLaunched = false;
	public static boolean mainScreenRequested = false;
	public static String buildType = "Trial";
	public static String aboutTitle = "About";
	public static String[] aboutItems = {"About Product", "About Company", "About License"};
	public static Image[] aboutIcons = null;

	public EngineMidlet midlet;
	// 1 while launchApp runs its own selection, 0 for a selection in the menu
	public int state = 0;
	public String[] menuData = {"Smart Yoga Pro", "Tell a Friend", "About"};
	public int[] menuConfig = {APP_ITEM, TELL_A_FRIEND_ITEM, ABOUT_ITEM};
	public HandsetSettingsList settingsList;
	public LicenseFile licenseFile;
	public StatusReporter statusReporter = new StatusReporter();
	private TrialTracker trialTracker;
	private RecordStorage noteStore;

	public EngineCore(Object parent, EngineMidlet midlet, Display display){
		this.midlet = midlet;
		EngineCore.display = display;
		noteStore = new RecordStorage(midlet, "settingsNote");
	}

	public static void initialize(){
		EngineCore core = EngineMidlet.engineCore;
		core.licenseFile = new LicenseFile(core);
		// TRIAL_DAYS is a long, so the product is worked out in long: 30 * 24 * 3600 * 1000 =
		// 2,592,000,000 ms, which is more than an int can hold.
		core.trialTracker = new TrialTracker(core, TRIAL_DAYS * 24 * 3600 * 1000);
		// load gives "Error" when nothing is stored or reading fails, so only a saved "No" skips
		// the note; start must build mainMenu before the app is launched.
		if(core.noteStore.load().equals("No")){
			core.start();
			AppLauncher.launch();
		}else{
			core.settingsList = new HandsetSettingsList(core.midlet);
		}
	}

	public final void disableSettingsNote(){
		noteStore.save("No");
	}

	public final void start(){
		// The title carries the tracker's remaining-days text; the tests see "App Power ! (0)".
		mainMenu = new List("App Power ! " + trialTracker.getRemainingDaysText(), List.IMPLICIT, menuData, null);
		mainMenu.setCommandListener(this);
	}

	public final void commandAction(Command c, Displayable d){
		// Resetting state to 0 lets an app item picked in the menu relaunch the app.
		state = 0;
		openSelection(menuData, menuConfig, mainMenu.getSelectedIndex());
	}

	public final void openSelection(String[] data, int[] config, int index){
		System.out.println("open selection = " + data[index]);
		// menuConfig maps each list position to an action, so it must match menuData in length and
		// order; a code with no case does nothing.
		switch(config[index]){
		case APP_ITEM:
			if(state == 0){
				AppLauncher.launch();
			}
			break;
		case TELL_A_FRIEND_ITEM:
			display.setCurrent(new SmsSender(this).form);
			break;
		case ABOUT_ITEM:
			// mainMenu is passed as the screen the About menu goes back to.
			show(mainMenu);
			break;
		}
	}

	public static void show(Displayable next){
		AboutMenu about = new AboutMenu(EngineMidlet.engineCore.midlet, next);
		// The strings are loaded before AboutMenu.menuList is shown.
		about.loadMenuStrings();
		display.setCurrent(AboutMenu.menuList);
	}

	public final void refresh(){
		if(mainScreenRequested){
			display.setCurrent(mainMenu);
		}
	}

	/** Fills the DUC into a text's placeholder. */
	public final String resolveText(String text){
		// Only the first placeholder is replaced; for example a text ending "DUC=<DUC>" ends
		// "DUC=S203" once appInfo[0] is filled in.
		int at = text.indexOf("<DUC>");
		if(at == -1){
			return text;
		}
		return text.substring(0, at) + AppData.appInfo[0] + text.substring(at + "<DUC>".length());
	}
}
