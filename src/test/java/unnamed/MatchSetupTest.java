/*
 * Walks the three setup screens that follow the menu's first row: screen 12 picks a venue, 13 day
 * or night, 14 the number of overs, and a tap on an open over row starts the match on screen 3.
 * Each test starts on screen 12 in a new emulator. The tests expect only the first venue (70, 100)
 * and the first over row (y 73) to be open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Play: venue, day or night, overs, with nothing unlocked yet. */
public class MatchSetupTest {
    private Phone phone;

    /**
     * Waits for the menu (screen 2) first, because taps made during the earlier start screens
     * would not reach the menu.
     */
    @Before
    public void play() throws Exception {
        phone = new Phone();
        phone.awaitScreen(2);
        phone.tap(120, 35);
        assertEquals(12, phone.screen());
    }

    @After
    public void leave() throws Exception {
        phone.quit();
    }

    /**
     * Waits until any earlier Locked notice has run down (lockedTicks back at 100 or more), so a
     * value below 100 after the tap can only come from this tap.
     */
    private void assertRefused(int x, int y) throws Exception {
        Phone.await("no Locked", () -> (Integer) Phone.read(phone.canvas, "lockedTicks") >= 100);
        phone.tap(x, y);
        assertTrue("shows Locked", (Integer) Phone.read(phone.canvas, "lockedTicks") < 100);
    }

    @Test
    public void lockedVenuesAreRefused() throws Exception {
        // The other three venue cells; (70, 100) is the only open venue and is tapped last.
        int[][] locked = {{170, 100}, {70, 210}, {170, 210}};
        for (int[] venue : locked) {
            assertRefused(venue[0], venue[1]);
            // A refused venue leaves the screen where it is and creates no match.
            assertEquals(12, phone.screen());
            assertNull(phone.match());
        }
        phone.tap(70, 100);
        assertEquals(13, phone.screen());
        assertNotNull(phone.match());
    }

    @Test
    public void confirmWithNothingHighlightedStaysOnTheScreen() throws Exception {
        // Each tap below already moves to the next screen, so each key 53 after it checks that
        // confirming on a screen with nothing highlighted keeps that screen.
        phone.key(53);
        assertEquals(12, phone.screen());
        phone.tap(70, 100);
        phone.key(53);
        assertEquals(13, phone.screen());
        phone.tap(120, 90);
        phone.key(53);
        assertEquals(14, phone.screen());
    }

    @Test
    public void dayOrNightPicksThemeAndWicket() throws Exception {
        phone.tap(70, 100);
        phone.tap(120, 90);
        assertEquals(14, phone.screen());
        // Keeps the day theme image so it can be compared after going back and choosing (120, 200)
        // instead of (120, 90).
        Object day = phone.canvas.themeImage;
        assertNotNull(day);
        assertNotNull(phone.match().wicketImage);
        // Key -7 steps back from the overs screen to day or night.
        phone.key(-7);
        assertEquals(13, phone.screen());
        phone.tap(120, 200);
        assertEquals(14, phone.screen());
        assertNotSame(day, phone.canvas.themeImage);
    }

    @Test
    public void lockedOversAreRefusedAndFiveOversStartsTheMatch() throws Exception {
        phone.tap(70, 100);
        phone.tap(120, 90);
        // The rows at y 143 and 213 are locked here; y 73 is five overs, the only open row.
        assertRefused(120, 143);
        assertRefused(120, 213);
        assertEquals(14, phone.screen());
        phone.tap(120, 73);
        assertEquals(3, phone.screen());
        GameScreen match = phone.match();
        assertEquals(3, match.getState());
        assertEquals(5, match.totalOvers);
        // For a five-over match the target must fall between 70 and 79.
        int target = (Integer) Phone.read(match, "target");
        assertTrue("target " + target, target >= 70 && target <= 79);
    }
}
