package unnamed;

/**
 * Configuration class responsible for providing various default values for
 * application run.
 * 
 */

public final class GameConfig {

    /**
     * These fields are public and non-final, so any class may reassign them at runtime.
     */
    public static int timeoutMillis = 3000;

    public static int loadingPasses = 15;

    /**
     * Address of the registration web service; the descriptor's Registration-URL replaces it.
     */
    public static String registrationUrl = "http://203.0.113.10/games/j2me/gullycricket/add_user_detail.php";

    /**
     * The private constructor means nothing creates an instance.
     */
    private GameConfig() {
    }

}
