/*
 * Opens each main menu row by tapping at its ROW_Y height and checks the screen it leads to and
 * how that screen is left. The tests cover sound toggling, help scrolling, the about screen, and
 * the No and Yes answers of the more games and exit prompts. openRow makes the phone only on its
 * first call, so a test can reopen rows on the same running MIDlet, and leave() quits it once.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

/** The main menu and the screens it opens directly. */
public class MenuTest {
    /**
     * Tap heights of the six menu rows from top to bottom; every tap is at x 120.
     */
    static final int[] ROW_Y = {35, 85, 132, 188, 233, 280};

    private Phone phone;

    private void openRow(int row, int screen) throws Exception {
        phone = phone == null ? new Phone() : phone;
        phone.awaitScreen(2);
        phone.tap(120, ROW_Y[row]);
        assertEquals(screen, phone.screen());
    }

    @After
    public void leave() throws Exception {
        phone.quit();
    }

    @Test
    public void rowsOpenTheirScreensAndBackSelectsExit() throws Exception {
        // Row 1 is sound, which toggles in place and stays on the menu, so the loop skips it and
        // -1 only fills its slot.
        int[] screens = {12, -1, 6, 11, 7, 8};
        for (int row = 0; row < screens.length; row++) {
            if (row != 1) {
                openRow(row, screens[row]);
                // Key -7 returns to the menu from each opened screen, the exit prompt (screen 8)
                // included.
                phone.key(-7);
            }
        }
        phone.awaitScreen(2);
        // Back on the menu opens the same exit prompt as the last row.
        phone.back();
        assertEquals(8, phone.screen());
    }

    @Test
    public void soundRowTogglesSound() throws Exception {
        openRow(1, 2);
        // The tap in openRow turns sound on and the next tap turns it off; both changes are
        // awaited rather than asserted at once.
        Phone.await("sound on", SoundManager::isSoundEnabled);
        phone.tap(120, ROW_Y[1]);
        Phone.await("sound off", () -> !SoundManager.isSoundEnabled());
    }

    @Test
    public void helpShowsTheHelpTextScrollsAndGoesBack() throws Exception {
        openRow(2, 6);
        // The screen shows exactly the lines TextLoader reads for "help".
        assertArrayEquals(new TextLoader().loadText("help"), (String[]) Phone.read(phone.canvas, "helpLines"));
        MainCanvas canvas = phone.canvas;
        phone.input(() -> {
            // A press at 200 and a drag to 195 moves only 5 pixels, which the canvas treats as
            // jitter; the next drag to 150 is 50 pixels up and scrolls by 50.
            canvas.pointerPressed(120, 200);
            canvas.pointerDragged(120, 195);
        });
        assertEquals("jitter does not scroll", 0, Phone.read(canvas, "helpScroll"));
        phone.input(() -> canvas.pointerDragged(120, 150));
        assertEquals(50, Phone.read(canvas, "helpScroll"));
        phone.input(() -> canvas.pointerDragged(120, 270));
        assertEquals("drags below the text area are ignored", 50, Phone.read(canvas, "helpScroll"));
        // A drag back down past the starting point would scroll below zero, so helpScroll is held
        // at 0.
        phone.input(() -> canvas.pointerDragged(120, 260));
        assertEquals("scrolling stops at the top", 0, Phone.read(canvas, "helpScroll"));
        phone.input(() -> {
            // Two full upward sweeps from 260 to 20 ask for far more than the text holds, so
            // helpScroll stops at its end, 380 for this help text.
            for (int i = 0; i < 2; i++) {
                canvas.pointerPressed(120, 260);
                for (int y = 240; y > 10; y -= 20) {
                    canvas.pointerDragged(120, y);
                }
                canvas.pointerReleased(120, 20);
            }
        });
        assertEquals("scrolling stops at the end", 380, Phone.read(canvas, "helpScroll"));
        // Back returns to the menu, and the help screen opened again starts at the top.
        phone.back();
        assertEquals(2, phone.screen());
        openRow(2, 6);
        phone.key(-7);
        assertEquals(2, phone.screen());
        assertEquals(0, Phone.read(phone.canvas, "helpScroll"));
    }

    @Test
    public void aboutGoesBackBySoftKeyOrBack() throws Exception {
        openRow(4, 7);
        phone.key(-7);
        assertEquals(2, phone.screen());
        openRow(4, 7);
        phone.back();
        assertEquals(2, phone.screen());
    }

    @Test
    public void moreGamesNoReturnsYesQuitsAndAsksForTheStore() throws Exception {
        List<String> requests = new ArrayList<String>();
        Message.addListener((level, title, text, error) -> requests.add(text));
        openRow(3, 11);
        // On these prompts (180, 232) is No and (60, 232) is Yes.
        phone.tap(180, 232);
        assertEquals(2, phone.screen());
        openRow(3, 11);
        phone.tap(60, 232);
        // Yes stops the canvas loop at once; the MIDlet stops being current only once it has quit,
        // so that part is awaited.
        assertFalse((Boolean) Phone.read(phone.canvas, "running"));
        Phone.await("the MIDlet to quit", () -> MIDletBridge.getCurrentMIDlet() != phone.midlet);
        Phone.await("the store request", () -> requests.toString().contains("http://"));
    }

    @Test
    public void exitNoReturnsYesQuits() throws Exception {
        openRow(5, 8);
        phone.tap(180, 232);
        assertEquals(2, phone.screen());
        openRow(5, 8);
        phone.tap(60, 232);
        assertFalse((Boolean) Phone.read(phone.canvas, "running"));
        Phone.await("the MIDlet to quit", () -> MIDletBridge.getCurrentMIDlet() != phone.midlet);
    }
}
