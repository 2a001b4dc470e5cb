package unnamed;

/**
 * Holds shared screen dimensions. screenWidth starts at 240 and is not final.
 */
public final class Layout {
    
    /** Dimensions */
    public static int screenWidth = 240; 
}
