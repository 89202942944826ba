package unnamed;

/**
 * Holds shared alpha values.
 */
public class AlphaConstants {

    /**
     * The maximum alpha value.
     */
    public static int maxAlpha = (int) (255f * 1f);

    /**
     * The current alpha value.
     */
    public static int currentAlpha = 0;
}
