package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;

final class SplashRepaintTask extends TimerTask {
	 private SplashCanvas canvas;
	 
	    /**
	     * Creates a new instance of RepaintTask.
	     *
	     * @param c the canvas to repaint
	     */
	    public SplashRepaintTask(SplashCanvas c) {
	    	canvas = c;
	    }
	 
	    public final void run() {
	    	System.out.println("calling -------------------------------*************t"+ "process");
	        Canvas target = canvas;
	        target.repaint(); target.serviceRepaints();
	    }
}
