package unnamed;

import java.util.TimerTask;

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
	        canvas.repaint(); canvas.serviceRepaints();
	    }
}
