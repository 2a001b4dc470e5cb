/*
 * Holds the app's settings as fixed-size string tables that other code reads by index, all filled
 * once by the static block, and splits a delimited string into its parts.
 */
package obbeZa;

import java.util.Vector;

/** The app's settings, read by index. */
final class AppData {
	/**
	 * Only the slots set in the static block hold text; every other slot stays null, so a reader
	 * must know which indexes are filled.
	 */
	public static String[] appInfo = new String[39];
	public static String[] labels = new String[49];
	public static String[] texts = new String[61];

	static {
		appInfo[0] = "S203";
		appInfo[2] = "1.0";
		appInfo[3] = "1";
		appInfo[34] = "~Version 1.0~Learn Yoga step by step: poses for all ages, their history and types.";
		appInfo[35] = "Migital!Mobile software for every phone!www.vendor.example";
		appInfo[37] = "Smart Yoga Pro";
		appInfo[38] = "0";
		labels[48] = "1";
		texts[60] = "http://www.vendor.example/scms/wap/index.aspx?DUC=<DUC>";
	}

	/** Cuts a string at each separator. */
	public static String[] split(String s, String separator){
		Vector parts = new Vector();
		int start = 0;
		int end;
		// Example: split("a~~b", "~") gives "a", "", "b"; a string with no separator gives one
		// part holding the whole string, and a trailing separator gives an empty last part.
		while((end = s.indexOf(separator, start)) != -1){
			parts.addElement(s.substring(start, end));
			start = end + separator.length();
		}
		parts.addElement(s.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}
}
