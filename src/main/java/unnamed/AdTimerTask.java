package unnamed;

import java.util.TimerTask;

/**
* <b>AdTimerTask</b><br>
* <p>
* This classes is the timertask 
* </p>
*/
final class AdTimerTask extends TimerTask
{
	private static int count = 0;
	public AdTimerTask() {
	}
	
	public final void run() 
	{
		count++;
		System.out.println("calling -------------------------------t"+ "process"+"---------count"+count);
		AdManager.startFetchThread();
	}
	

}
