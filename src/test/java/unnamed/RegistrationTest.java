/*
 * Runs stubs/RegistrationServer.java as a separate Java process on a free local port and points
 * the game at it through a Registration-URL line added to a copy of the jad. The details form is
 * then checked end to end, along with the true and false answers of
 * RegistrationService.registerUser. The server appends each accepted record to registrations.txt
 * in the temporary folder, which the form test reads back. One server and one phone serve both
 * tests and are stopped after them.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The details form and RegistrationService, against the stand-in in stubs/. */
public class RegistrationTest {
    private static Process service;
    private static File folder;
    private static Phone phone;

    @BeforeClass
    public static void startServiceAndPhone() throws Exception {
        // Binding to port 0 and closing the socket at once yields a free port for the server to
        // take.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        folder = Files.createTempDirectory("registrations").toFile();
        service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                new File("stubs/RegistrationServer.java").getAbsolutePath(), "" + port)
                .directory(folder).redirectErrorStream(true).start();
        // The server prints its first line only after it starts listening, so reading that line
        // keeps requests from being sent too early.
        new BufferedReader(new InputStreamReader(service.getInputStream())).readLine();
        File jad = new File(folder, "cricket.jad");
        Files.copy(Paths.get("target/cricket.jad"), jad.toPath());
        // Opens the copied jad for appending, so its existing properties are kept and the URL line
        // is added at the end.
        try (FileWriter out = new FileWriter(jad, true)) {
            out.write("Registration-URL: http://127.0.0.1:" + port + "/add_user_detail.php\n");
        }
        phone = new Phone(jad.getPath(), new String[0]);
    }

    @AfterClass
    public static void stop() throws Exception {
        phone.quit();
        service.destroy();
    }

    @Test
    public void detailsFormRegistersThePlayer() throws Exception {
        GameScreen match = phone.startMatch(70, 100, 73);
        // These values are written straight into the running match, and the game is then expected
        // to show its details form by itself.
        match.totalOvers = 8;
        Phone.write(match, "score", 100);
        Display display = Display.getDisplay(phone.midlet);
        Phone.await("the details form", () -> display.getCurrent() instanceof Form);
        Form form = (Form) display.getCurrent();
        String[] details = {"ann@example.com", "Ann Lee", "34", "5550100"};
        // The form's first four items are filled in order with email, name, age and mobile.
        for (int i = 0; i < details.length; i++) {
            ((TextField) form.get(i)).setString(details[i]);
        }
        Command submit = (Command) Phone.read(match, "submitCommand");
        // Submits on the event thread; the game then puts the canvas back on the display.
        phone.input(() -> match.commandAction(submit, form));
        Phone.await("the game again", () -> display.getCurrent() == phone.canvas);
        String records = new String(Files.readAllBytes(new File(folder, "registrations.txt").toPath()));
        // The server writes fields in its own FIELDS order, name before age before email before
        // mobile, whatever the form's order.
        assertTrue(records, records.contains("FULL_NAME=Ann Lee AGE=34 EMAIL=ann@example.com MOBILE=5550100 "));
    }

    @Test
    public void onlyATwentyFourCharacterAnswerCountsAsRegistered() throws Exception {
        RegistrationService service = RegistrationService.getInstance();
        // Only a 24-character answer counts as registered: a full record gets the 24-digit id,
        // while an empty mobile gets a shorter MISSING MOBILE reply.
        assertTrue(service.registerUser("Bo", "20", "bo@example.com", "5550101"));
        assertFalse("refused: empty mobile", service.registerUser("Bo", "20", "bo@example.com", ""));
        String url = GameConfig.registrationUrl;
        // A port freed right after binding has no listener, so the request fails and registerUser
        // returns false; the real URL is restored even if the assertion fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            GameConfig.registrationUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/none";
        }
        try {
            assertFalse("no service", service.registerUser("Bo", "20", "bo@example.com", "5550101"));
        } finally {
            GameConfig.registrationUrl = url;
        }
    }
}
