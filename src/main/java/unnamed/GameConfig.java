package unnamed;

/**
 * Configuration class responsible for providing various default values for
 * application run.
 * 
 */

public final class GameConfig {

    public static int timeoutMillis = 3000;

    public static int maxBalls = 15;

    private GameConfig() {
    }

}
