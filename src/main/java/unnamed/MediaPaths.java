package unnamed;

/**
 * Object contains the media files path
 * 
 */
public final class MediaPaths {

    /**
     * These paths are used to load corresponding sounds at runtime
     */
    public static final String[] mediaPaths = {
            "/media/start.mp3",
            "/media/clap.mp3",
            "/media/out.mp3", "/media/stroke.wav" };

}
