/*
 * Checks the pause menu of a running match: what opens it (a tap in the top-left corner, key -6,
 * Back, or hiding the canvas), what its rows do, and that Resume returns screen 3 with match state
 * 3. While paused the canvas shows screen 15 and the match state is -1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The pause menu of a running match. */
public class PauseTest {
    private Phone phone;
    private GameScreen match;

    @Before
    public void startMatch() throws Exception {
        phone = new Phone();
        match = phone.startMatch(70, 100, 73);
    }

    @After
    public void leave() throws Exception {
        phone.quit();
    }

    private void assertPaused() throws Exception {
        assertEquals(15, phone.screen());
        assertEquals(-1, match.getState());
    }

    private void resume() throws Exception {
        // The top row of the pause menu, at y 65, resumes.
        phone.tap(120, 65);
        assertEquals(3, phone.screen());
        assertEquals(3, match.getState());
    }

    @Test
    public void cornerSoftKeyAndBackPauseAndResume() throws Exception {
        phone.tap(30, 30);
        assertPaused();
        resume();
        phone.key(-6);
        assertPaused();
        // Back toggles: on the pause screen it resumes, and during play it pauses.
        phone.back();
        assertEquals("Back resumes", 3, match.getState());
        phone.back();
        assertPaused();
        resume();
    }

    @Test
    public void hidingTheGamePausesIt() throws Exception {
        Display display = Display.getDisplay(phone.midlet);
        // Putting another Form on the display hides the canvas, and the pause is awaited. The
        // match stays paused when the canvas comes back and continues only after Resume.
        phone.input(() -> display.setCurrent(new Form("Call")));
        Phone.await("paused", () -> phone.screen() == 15);
        phone.input(() -> display.setCurrent(phone.canvas));
        assertEquals(15, phone.screen());
        resume();
    }

    @Test
    public void pauseRowsSoundHelpAndLeaveGame() throws Exception {
        phone.tap(30, 30);
        // Pause rows: y 121 toggles sound, y 177 opens help (screen 6) and y 233 asks to leave the
        // game (screen 16).
        phone.tap(120, 121);
        Phone.await("sound on", SoundManager::isSoundEnabled);
        phone.tap(120, 121);
        Phone.await("sound off", () -> !SoundManager.isSoundEnabled());
        phone.tap(120, 177);
        assertEquals(6, phone.screen());
        // Key -7 from help goes back to the pause menu, not to the main menu.
        phone.key(-7);
        assertPaused();
        phone.tap(120, 233);
        assertEquals(16, phone.screen());
        // On the leave prompt No returns to the pause menu; Yes goes to the main menu and drops
        // the match.
        phone.tap(180, 232);
        assertPaused();
        phone.tap(120, 233);
        phone.tap(60, 232);
        assertEquals(2, phone.screen());
        assertNull(phone.match());
    }
}
