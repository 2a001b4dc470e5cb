/*
 * Holds one global static switch, which starts false.
 */
package unnamed;

public final class Flags {
    public static boolean enabled;
}
