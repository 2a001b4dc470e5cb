package obbeZa;

/** Launches the app once the shell has done its part. */
public final class AppLauncher {

	public static void launch(){
		MidletHolder.midlet.launchApp();
	}
}
