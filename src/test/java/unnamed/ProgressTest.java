/*
 * Checks that wins raise the saved progress, kept as text in record 1 of streetcricket_rms, and
 * that a new start reads it back into the canvas. win forces a quick victory and returns to the
 * menu, so the next win can start at once from the same phone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

/** Wins unlock over lengths and venues, kept in the record store as "venues:overs". */
public class ProgressTest {
    private Phone phone;

    @After
    public void leave() throws Exception {
        phone.quit();
    }

    /**
     * Deletes depth first, because a folder can only be removed once empty; listFiles gives null
     * for a plain file, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    private static String record() throws Exception {
        // Opens the store without creating it, so a missing store fails the test instead of
        // reading an empty one.
        RecordStore store = RecordStore.openRecordStore("streetcricket_rms", false);
        try {
            return new String(store.getRecord(1));
        } finally {
            store.closeRecordStore();
        }
    }

    /** Plays a match at the venue and over row given, reaching the target on the first ball. */
    private void win(int venueX, int venueY, int oversY) throws Exception {
        GameScreen match = phone.startMatch(venueX, venueY, oversY);
        Phone.write(match, "target", 0);
        // State 4 is the win; the tap near the bottom leaves the result for the menu.
        Phone.await("won", () -> match.getState() == 4);
        phone.tap(120, 300);
        assertEquals(2, phone.screen());
    }

    @Test
    public void aWinIsSavedAndReadBackAtTheNextStart() throws Exception {
        // Clears MicroEmulator's folder in the user's home, so the file-backed store starts fresh
        // and its first record reads 1:1.
        delete(new File(System.getProperty("user.home"), ".microemulator"));
        phone = new Phone("--rms", "file");
        phone.awaitScreen(2);
        assertEquals("1:1", record());
        win(70, 100, 73);
        assertEquals("1:2", record());
        phone.quit();
        // A second Phone on the same files reads back 1:2, so unlockedOvers is 2 and the row at y
        // 143 gives a 10-over match.
        phone = new Phone("--rms", "file");
        assertEquals(2, phone.canvas.unlockedOvers);
        assertEquals(10, phone.startMatch(70, 100, 143).totalOvers);
    }

    @Test
    public void threeWinsOpenTheNextVenueAndEveryOverLengthBeforeIt() throws Exception {
        phone = new Phone();
        win(70, 100, 73);
        assertEquals("1:2", record());
        // Each win on the last open over row opens the next one; the win on the 15-over row moves
        // on to venue 2 with overs back at 1, giving 1:2, 1:3 and then 2:1.
        win(70, 100, 143);
        assertEquals("1:3", record());
        win(70, 100, 213);
        assertEquals("2:1", record());
        phone.tap(120, 35);
        phone.tap(170, 100);
        assertEquals("the second venue opens", 13, phone.screen());
        // Two -7 steps go back through day or night to the menu; the 15-over row at the first
        // venue stays open although the record now reads overs 1.
        phone.key(-7);
        phone.key(-7);
        assertEquals(15, phone.startMatch(70, 100, 213).totalOvers);
    }
}
