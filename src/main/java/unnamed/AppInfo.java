package unnamed;

/**
 * Contains application information
 * 
 */
public final class AppInfo {

    /**
     * Version information prefix
     */
    public static String versionPrefix = "Version ";

}
