package unnamed;

import java.util.Vector;

/**
 * This class is use to convert the vector to the string array
 */
public final class VectorUtil {
   
	/**
	* This method is use to convert the vector to the string array
	* 
	* @param vector
	*/
    public static String[] toStringArray(Vector vector) {
        if ((vector == null) || (vector.size() == 0)) {
            return SplashImages.emptyList;
        } else {
            String[] a = new String[vector.size()];

            for (int i = a.length - 1; i >= 0; i--) {
                a[i] = vector.elementAt(i).toString();
            }

            return a;
        }
    }
   
 
}
