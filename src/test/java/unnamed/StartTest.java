/*
 * Checks the start sequence: splash (screen 0), then logo (1), then menu (2). It also checks that
 * a key does not cut the splash short and that a tap on the logo skips to the menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashThenLogoThenMenu() throws Exception {
        Phone phone = new Phone();
        assertEquals(0, phone.screen());
        phone.key(53);
        // Phone sets timeoutMillis to 300, so this waits 150 ms, still inside the splash time.
        Thread.sleep(GameConfig.timeoutMillis / 2);
        assertEquals("keys do not cut the splash short", 0, phone.screen());
        phone.awaitScreen(2);
        assertTrue(AppInfo.versionPrefix.startsWith("Version 1.0.0"));
        phone.quit();
    }

    @Test
    public void tapOnLogoSkipsToMenu() throws Exception {
        int passes = GameConfig.loadingPasses;
        // With endless loading passes the logo never ends by itself, so reaching the menu can only
        // come from the tap; the old value is put back for later tests.
        GameConfig.loadingPasses = Integer.MAX_VALUE;
        Phone phone = new Phone();
        try {
            phone.awaitScreen(1);
            Thread.sleep(200);
            assertEquals(1, phone.screen());
            phone.tap(120, 160);
            phone.awaitScreen(2);
        } finally {
            GameConfig.loadingPasses = passes;
            phone.quit();
        }
    }
}
