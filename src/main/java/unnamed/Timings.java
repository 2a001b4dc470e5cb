/*
 * Holds a shared table of per-row counts plus a static index that starts at 0.
 */
package unnamed;

public final class Timings {
    
    /**
     * Row 0 has 7 counts and rows 1 to 4 have 10 each. These match the lengths of commonYogaList
     * and the other four pose lists, taken in learnMenu order.
     */
    public static int[][] stepCounts = {
        {3, 1, 3, 2, 5, 6, 4},
        {2, 5, 6, 5, 4, 9, 5, 12, 5, 4},
        {4, 3, 5, 4, 4, 6, 6, 3, 5, 5},
        {5, 3, 4, 3, 6, 5, 5, 5, 6, 4},
        {4, 4, 4, 5, 4, 3, 5, 5, 6, 4}
    };

    public static int currentIndex = 0;
}
