/*
 * Keeps one audio player per entry in MediaPaths and plays, loops or stops them by index.
 * startLoading runs run on a new thread, which creates and prefetches the players in path order,
 * so until it finishes some entries are still null and the play methods skip them. A static sound
 * flag, off by default, gates every start, and playingIndex records the last clip started so that
 * stopSound knows which one to stop. The player at index 1 reports back through playerUpdate,
 * which unlocks game input when that clip ends.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public final class SoundManager implements Runnable, PlayerListener {

    /**
     * Array of audio clips that are played in the game
     */
    private Player[] players;
    private static SoundManager instance = null;
    /**
     * Static, so the setting spans every instance; it starts false, so nothing plays until
     * toggleSound has been called once.
     */
    private static boolean soundEnabled = false;
    /**
     * -1 means that no clip is recorded as playing.
     */
    private int playingIndex = -1;

    /**
     * Sound manager constructor
     */
    private SoundManager() {
        // Initialize players
        players = new Player[MediaPaths.mediaPaths.length];
    }

    /**
     * Initialize and create singleton class instance
     * 
     */
    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    /**
     * Get sound enbaled or disabled
     * 
     */
    public static boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * Turn sound on of off
     * 
     */
    public static void toggleSound() {
        SoundManager.soundEnabled = !SoundManager.soundEnabled;
    }

    /**
     * start loading sounds
     * 
     */
    public final void startLoading() {
        Thread soundLoader = new Thread(this);
        soundLoader.start();
    }

    /**
     * Returns mime type for given path
     * 
     */
    private static String getMimeType(final String path) {
        // Picks the MIME type from the file extension: /media/stroke.wav gives audio/x-wav, and an
        // unrecognised extension leaves just audio/.
        String mimeType = "audio/";

        if (path.endsWith(".wav")) {
            mimeType += "x-wav";
        } else if (path.endsWith(".mid")) {
            mimeType += "midi";
        } else if (path.endsWith(".mp3")) {
            mimeType += "mp3";
        }

        return mimeType;
    }

    /**
     * Load sounds from the jar resources
     * 
     */
    public final void run() {
        try {
            InputStream ins = null;
            // One try covers the whole loop, so the first failure stops loading and every later
            // player stays null.
            for (int i = 0, count = MediaPaths.mediaPaths.length; i < count; i++) {
                // Empty path entries are skipped and leave their player null.
                if (!MediaPaths.mediaPaths[i].equals("")) {
                    System.out.println(MediaPaths.mediaPaths[i] + SoundManager.getMimeType(MediaPaths.mediaPaths[i]));
                    ins = this.getClass().getResourceAsStream(MediaPaths.mediaPaths[i]);
                    players[i] = Manager
                            .createPlayer(ins, SoundManager.getMimeType(MediaPaths.mediaPaths[i]));

                    // Only the clip at index 1 gets the listener, so only the end of that clip
                    // unlocks input.
                    if (i == 1) {
                        players[i].addPlayerListener(this);
                    }
                    Thread.sleep(50);
                    players[i].prefetch();
                }
            }
        } catch (Exception e) {
            System.out.println("Exception in sound init " + e.toString());
        }
    }

    /**
     * Play sound at the given index
     * 
     */
    public final void playSound(final int soundIndex) {

        try {
            if (players[soundIndex] != null && soundEnabled) {
                // Recorded before starting so that stopSound can find this clip; a disabled or
                // unloaded clip is ignored without an error.
                playingIndex = soundIndex;
                // Rewind player and start it
                players[soundIndex].setMediaTime(0);
                players[soundIndex].start();
            }
        } catch (MediaException e) {
            System.out.println("Exception in sound play " + e.toString());
        } catch (IllegalStateException e) {
            System.out.println("IllegalStateException in sound play " + e.toString());
        }
    }

    /**
     * Stop the currently playing sound
     * 
     */
    public final void stopSound() {

        try {
            // Stops a clip only while it is still in the STARTED state; if the clip has already
            // ended, playingIndex stays set.
            if (playingIndex != -1
                    && players[playingIndex] != null
                    && players[playingIndex].getState() == Player.STARTED) {
                players[playingIndex].stop();
                playingIndex = -1;
            }
        } catch (MediaException e) {
            System.out.println("Exception in sound stop " + e.toString());
        } catch (IllegalStateException e) {
            System.out.println("IllegalStateException in sound play " + e.toString());
        }
    }

    /**
     * Play the first sound looped
     * 
     */
    public final void playLooped() {

        try {
            if (players[0] != null && soundEnabled) {
                playingIndex = 0;
                // Set player to start and play infinitely
                players[0].setLoopCount(-1);
                players[0].setMediaTime(0);
                players[0].start();
            }
        } catch (MediaException e) {
            System.out.println("MediaException in sound play " + e.toString());
        } catch (IllegalStateException e) {
            System.out.println("IllegalStateException in sound play " + e.toString());
        }
    }

    public void playerUpdate(final Player player, final String event, final Object eventData) {
        if ("endOfMedia".equals(event)) {
            GameScreen.inputLocked = false;
        }
    }

}
