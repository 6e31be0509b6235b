package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet inside MicroEmulator in this JVM and drives its canvas as a player
 * does: taps, swipes, keys and the Back command.
 */
final class Phone {
    static {
        // A 300 ms timeout keeps the timed screens short. Set in a static block, it is in place
        // before the first Phone starts the MIDlet in this JVM.
        GameConfig.timeoutMillis = 300;
    }

    final MIDlet midlet;
    final MainCanvas canvas;

    Phone(String... options) throws Exception {
        this("target/cricket.jad", options);
    }

    /** Installs the suite with the descriptor jad and MicroEmulator's options. */
    Phone(String jad, String[] options) throws Exception {
        // Order: --usesystemclassloader, the caller's options, the MIDlet class, --propertiesjad,
        // the jad. With options {"--rms", "file"} that is 6 entries.
        String[] args = new String[options.length + 4];
        // The game shares the tests' class loader, so casts to MainCanvas and GameScreen and
        // writes to GameConfig statics reach the running game.
        args[0] = "--usesystemclassloader";
        System.arraycopy(options, 0, args, 1, options.length);
        args[options.length + 1] = "com.tt.j2me.main.TTAppMIDlet";
        args[options.length + 2] = "--propertiesjad";
        args[options.length + 3] = jad;
        Headless.main(args);
        midlet = MIDletBridge.getCurrentMIDlet();
        // The canvas is set some time after startup, so it is awaited rather than read at once.
        await("the canvas", () -> Display.getDisplay(midlet).getCurrent() instanceof MainCanvas);
        canvas = (MainCanvas) Display.getDisplay(midlet).getCurrent();
    }

    static Object read(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses; a renamed
        // field fails with NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void write(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    int screen() throws Exception {
        return ((Byte) read(canvas, "screenState")).intValue();
    }

    GameScreen match() throws Exception {
        return (GameScreen) read(canvas, "match");
    }

    /** Hands the input to the canvas on the phone's event thread, as the phone does. */
    void input(Runnable event) throws Exception {
        CountDownLatch handled = new CountDownLatch(1);
        // callSerially runs the event on the event thread, so it never overlaps the game's own
        // event handling. The latch makes this call return only after the event has run, so
        // assertions that follow see its effect.
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(() -> {
            try {
                event.run();
            } finally {
                handled.countDown();
            }
        });
        assertTrue("the canvas did not take the input", handled.await(20, TimeUnit.SECONDS));
    }

    void tap(int x, int y) throws Exception {
        // A tap is a press and a release at the same point, with no drag between.
        swipe(x, y, x, y);
    }

    void swipe(int x1, int y1, int x2, int y2) throws Exception {
        input(() -> {
            canvas.pointerPressed(x1, y1);
            canvas.pointerReleased(x2, y2);
        });
    }

    void key(int code) throws Exception {
        input(() -> canvas.keyPressed(code));
    }

    void back() throws Exception {
        Command back = (Command) read(canvas, "backCommand");
        input(() -> canvas.commandAction(back, canvas));
    }

    static void await(String what, Callable<Boolean> condition) throws Exception {
        // Polls every 2 ms for up to 60 s, then fails naming what it waited for.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(2);
        }
    }

    void awaitScreen(int state) throws Exception {
        await("screen " + state, () -> screen() == state);
    }

    /** From the menu: play, the venue at (x, y), day, and the over row at y. */
    GameScreen startMatch(int venueX, int venueY, int oversY) throws Exception {
        awaitScreen(2);
        // a player looks at the menu a moment, long enough for its run loop to be compiled
        Thread.sleep(300);
        // Play, the venue, day at y 90, then the over row; screen 3 is the match.
        tap(120, 35);
        tap(venueX, venueY);
        tap(120, 90);
        tap(120, oversY);
        awaitScreen(3);
        return match();
    }

    /**
     * Waits for the next delivery to come in reach of the bat, closing the end-of-over popup
     * with a key if it shows, then plays the stroke.
     */
    void inReach(Input stroke) throws Exception {
        GameScreen match = match();
        // Closes the end-of-over popup with key 48 on any poll where it shows, so callers can play
        // many balls without handling it.
        await("the ball in reach", () -> {
            if ((Boolean) read(match, "showingSummary")) {
                key(48);
            }
            int y = ((Sprite) read(match, "ballSprite")).getY();
            // The ball is in reach while a delivery is active, its y is from 160 to 170, and the
            // stroke sprites are loaded.
            return (Boolean) read(match, "deliveryActive") && y >= 160 && y <= 170 && read(match, "strokeSprites") != null;
        });
        stroke.run();
    }

    /** Balls bowled so far in the match. */
    int balls() throws Exception {
        // Six balls an over: 2 completed overs and 3 balls gives 15.
        return (Integer) read(match(), "completedOvers") * 6 + (Integer) read(match(), "ballsInOver");
    }

    interface Input {
        void run() throws Exception;
    }

    /** Goes back to the menu the way a player would, and leaves the MIDlet from there. */
    void quit() throws Exception {
        // At most 20 steps, so a screen that does not respond cannot hang teardown. Back on the
        // menu opens the exit prompt (8), where key -6 is pressed, as on the match (3) and the
        // leave prompt (16). On pause (15) the Leave Game row is tapped, and other screens use -7.
        for (int i = 0; i < 20 && (Boolean) read(canvas, "running"); i++) {
            int state = screen();
            if (state == 2) {
                back();
            } else if (state == 3 || state == 8 || state == 16) {
                key(-6);
            } else if (state == 15) {
                tap(120, 233);
            } else {
                key(-7);
            }
            // Lets the screen change before its state is read again.
            Thread.sleep(50);
        }
    }
}
