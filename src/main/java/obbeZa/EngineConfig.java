package obbeZa;

/** How the app hands the screen back to the shell ("App Power !"). */
public final class EngineConfig {
	// 1: through EngineMidlet.showMainScreen; any other value: the app shows the shell's menu itself
	public static int returnMode = 0;
	public static boolean active = true;
}
