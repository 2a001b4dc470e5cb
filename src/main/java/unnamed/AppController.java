package unnamed;

import javax.microedition.lcdui.Display;

import obbeZa.DisplayHolder;
import obbeZa.DisplayProvider;
import obbeZa.EngineMidlet;

/**
* <b>AppController</b><br>
* <p>
* Starts the splash screen and the ad loader
* </p>
*/
public final class AppController extends DisplayHolder{
	
	public static Display display ;			   
	public static YogaCanvas menu;	
	public SplashCanvas splash;
	static EngineMidlet midletInstance;
	
	/**
	* parameterless constructor
	*/
	public AppController(){}

	/**
	* single parameter constructor<br>
	* starts the middlet 
	* 
	* @param midlet
	*/
	
	public AppController(EngineMidlet midlet)
	{
		System.out.println("STARTAPPPN START MIDLET startMiddlet------------1");			
		
		midletInstance=midlet;
		
		System.out.println("STARTAPPPN START MIDLET startMiddlet--------------2");
		
		display =DisplayProvider.getDisplay();
		
		System.out.println("STARTAPPPN START MIDLET startMiddlet------------------2.1111");
		
		menu= new YogaCanvas(this);		
		splash = new SplashCanvas();	
		splash.startTimer();
		new AdLoader();
	}
}
