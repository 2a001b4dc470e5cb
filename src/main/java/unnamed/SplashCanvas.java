/*
 * Shows a splash sequence keyed on a static frame counter that each paint call advances: the
 * notice text first, then the splash image on black, then a switch to the YogaCanvas. startTimer
 * schedules a SplashRepaintTask for this canvas every three seconds. The final paint cancels that
 * timer and starts YogaCanvas's own timer before showing it.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import obbeZa.DisplayProvider;

	/**
	 * Splash screen shown before the main canvas
	 */
	public final class SplashCanvas extends Canvas
	{
		private Display display ;	
		
		/**
		 * Static and created only once, so after paint cancels it a later startTimer does not
		 * schedule again.
		 */
		private static Timer timer;
		private YogaCanvas nextScreen;
		/**
		 * Static, so a new instance does not restart the sequence.
		 */
		private static int frame =0;
		private Image splashImage;
		private Font font;
		private String[] splashLines = {"This is free application" ,
										"it can run only when a" , 
										" proper connectivity",
										"is found."};
		
		/**
		 * Creates a new instance of SplashCanvas.
		 */
		SplashCanvas()
		{ 
			System.out.println("first splashnnnnnnnnnnnnnnnnnnnnnnnnn----1111");
			font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
			System.out.println("first splashnnnnnnnnnnnnnnnnnnnnnnnnn----1.......111");
			display = DisplayProvider.getDisplay();
			System.out.println("first splashnnnnnnnnnnnnnnnnnnnnnnnnn----22222222");
			try{
				splashImage = Image.createImage("/engine/splash_top.png");
			}catch (Exception e) {
				System.out.println("Exception in SplashCanvas = " + e);
			}
			// Created up front so the switch in paint only needs setCurrent.
			nextScreen = new YogaCanvas(null);	
		} //end Splash()

		/**
		 * <b>paint</b><br>
		 * @param g
		 */
		public final void paint(final Graphics g)
		{
			int yy = 0;
			
			g.setColor(0xFFFFFF);
			g.fillRect(0,0,getWidth(), getHeight());
			g.setColor(0x0);
			
			// Frames 0 to 2 show the text, starting a third of the way down with one font line per
			// entry.
			if(frame<3){
				System.out.println("count--------------------- "+ frame );
				g.setFont(font);
				for(int i=0;i<splashLines.length;i++)
				{	
					g.drawString(splashLines[i], getWidth()/2,getHeight()/3+yy, Graphics.TOP|Graphics.HCENTER);
					yy +=font.getHeight() ; 
				}
			}
					
			else if (frame >= 3 && frame <5 ){
				
				System.out.println("count---------xxxxxxxxxxxx------------ "+ frame );
				g.setColor(0);
				g.fillRect(0, 0, getWidth(), getHeight());
				// The image is top-anchored at mid-height, so its upper edge sits at the centre; a
				// failed load leaves only black.
				if(splashImage != null)
					g.drawImage(splashImage, getWidth()/2, getHeight()/2,  Graphics.TOP|Graphics.HCENTER);
			}
			else if (frame >= 5 )
			{
				// Cancels the splash timer before YogaCanvas's timer starts and its canvas is
				// shown.
				timer.cancel();
				YogaCanvas.startTimer();
				display.setCurrent( nextScreen);
			}
			frame++;
			System.out.println("count--------------------- "+ frame );
			
		}
	    
	    /**
	  	 * <b>startTimer</b><br>
	  	 */
		public final void startTimer()
		{
			System.out.println("start timer 1");
			if (timer == null)
			{
				
				timer = new Timer();
				// The first run is immediate, then every 3000 ms.
				timer.schedule(new SplashRepaintTask(this), 0,3000);
			}
			System.out.println("start timer 5");
			
		}
	}
