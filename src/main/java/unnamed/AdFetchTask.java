package unnamed;

/**
* <b>AdFetchTask</b><br>
* <p>
* Fetches the ads on its own thread
* </p>
*/
final class AdFetchTask implements Runnable{
	
	public final void run() {
		AdManager.fetchAds();
		
	}
}
