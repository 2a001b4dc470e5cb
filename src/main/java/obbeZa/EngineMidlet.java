/*
 * This MIDlet's constructor does the setup: it registers itself in MidletHolder, gets the Display,
 * creates EngineCore and then runs EngineCore.initialize. launchApp opens the entry selected in
 * the main menu and sets the trial mode from the user status. On its first call it also builds the
 * AppController splash and starts ads. The static key helpers use the stored license key, or the
 * install time while the key still holds the "Error" sentinel.
 */
package obbeZa;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AdManager;
import unnamed.AppController;

public class EngineMidlet extends MIDlet {

	public Display display;
		
	public static EngineCore engineCore;
	private static AppController engineApp = null;
	public static boolean launched = false;
	/**
	 * A per-instance flag that becomes false after the first launchApp.
	 */
	private boolean firstLaunch = true;
	
	public void startApp(){		 
		 System.out.println("startApp---------------enginemodlet= ");
	}
	public void pauseApp() {
	}
	
	public void destroyApp(boolean unconditional){
		try{	
			this.notifyDestroyed();
		}catch(Exception e){}
	}	
	
	public EngineMidlet() {
		try{
			
			System.out.println("debug");
		MidletHolder.midlet = this;
		display = Display.getDisplay(this);	
		engineCore = new EngineCore(null, this, display);
		System.out.println("debug 2 = ");
		}catch(Exception e){
			// Setup failures are rethrown so construction fails; initialize runs outside the try,
			// so its exceptions propagate as they are.
			throw new RuntimeException(e.toString());
		}
		EngineCore.initialize();
	}
		
	public static void showDisplayable(Displayable next){
		EngineCore.show(next);
	}	
	public final void setScreen(Displayable nextDisplayable)	{
	
		display.setCurrent( nextDisplayable );

	}

	
	public static void showMainScreen(Displayable displayGUI) {
		
		DisplayHolder.currentScreen = displayGUI;
		
		// The flag is set before refresh so that refresh sees the request.
		EngineCore.mainScreenRequested = true;
	
		engineCore.refresh();
	}

	
	public static String getKey(){
		String key;
		
		System.out.println("call get key function = "+LicenseFile.licenseKey);
		// The install time is the fallback when no license key was loaded.
		if(!LicenseFile.licenseKey.equals("Error")){
			key = KeyGenerator.generate(false, LicenseFile.licenseKey);
		}
		else
			key = KeyGenerator.generate(false, LicenseFile.installTime);
		
		return key;
	}
	
	public static String getRawKey(){
		String key;
		
		if(!LicenseFile.licenseKey.equals("Error")){
			key = LicenseFile.licenseKey;
		}
		else
			key = LicenseFile.installTime;
		
		return key;
	}

	


	public final void launchApp(){
		try{
			System.gc();
			System.out.println("launchMidlet = ");
		EngineCore.appLaunched = true;
		// The state is set before openSelection runs.
		engineCore.state = 1; 
		engineCore.openSelection(engineCore.menuData, engineCore.menuConfig, EngineCore.mainMenu.getSelectedIndex());
		// 0 for a validated user, 1 otherwise
		if(EngineCore.userStatus.equals("VALID USER"))
			EngineCore.trialMode = 0;
		else
			EngineCore.trialMode = 1;
		
		// Only the first launch creates the controller, splash and ad fetching; later launches
		// restore the screen saved in DisplayHolder.
		if (firstLaunch){
			
			engineApp = new AppController(this);
			engineApp.setDisplayable(this,EngineCore.mainMenu);	
			System.out.println("START---------APPPN--------- START---- MIDLET");
			engineApp.display.setCurrent(engineApp.splash);
			firstLaunch =false;
			System.out.println("debug 3 =xxxxxxxxxxxxxxxxxxxx ");

			new AdManager(this,AppData.appInfo[0],"AD_APP_ID");
			AdManager.loadStaticAds(240, 320, 0, 300);
			AdManager.startFetchThread();
		}else{
			display.setCurrent(DisplayHolder.currentScreen);
		    engineApp.setDisplayable(this,EngineCore.mainMenu);	
		}
		}catch(Exception e){
			// Any exception is shown as a modal alert instead of propagating.
			Alert alert = new Alert("", e.toString(), null, AlertType.ERROR);
			alert.setTimeout(Alert.FOREVER);
			display.setCurrent(alert);
		}
	}
	
	
	
}
