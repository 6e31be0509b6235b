/*
 * Sends registration details to a web service with one HTTP GET and reports whether the reply
 * looks successful. The URL is the configured base address followed by a query string whose values
 * pass through encode. registerUser opens the connection, reads the whole reply into a buffer,
 * judges it by its length alone, and then closes the stream and the connection. One shared
 * instance is handed out by getInstance.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Sends user registration details to the registration web service. The
 * details are passed as query parameters: APPID FULL_NAME AGE EMAIL MOBILE
 */
public final class RegistrationService {
    /**
     * Uppercase hex digits indexed by a nibble value from 0 to 15, used by encode.
     */
    private static final String HEX = "0123456789ABCDEF";

    private static RegistrationService instance = null;

    /**
     * Constructor for the service
     */
    private RegistrationService() {
    }

    public static RegistrationService getInstance() {
        // Created lazily on the first call; later calls return the same object.
        if (instance == null) {
            instance = new RegistrationService();
        }
        return instance;
    }

    /**
     * Registers user and returns true if success
     */
    public final boolean registerUser(final String name, final String age,
            final String email, final String mobile) {
        HttpConnection c = null;
        InputStream is = null;
        boolean success = false;
        try {
            // APPID is sent as a fixed literal, while the other four values are percent-encoded,
            // so a name such as "Ann Lee" goes out as Ann%20Lee.
            final String url = GameConfig.registrationUrl + "?" +
                    "APPID=YOUR_APP_ID" +
                    "&FULL_NAME=" + encode(name) +
                    "&AGE=" + encode(age) +
                    "&EMAIL=" + encode(email) +
                    "&MOBILE=" + encode(mobile);
            c = (HttpConnection) Connector.open(url);
            is = c.openInputStream();
            final StringBuffer b = new StringBuffer();
            try {
                // A read failure ends this loop but keeps whatever already arrived, and that
                // partial reply is still judged by the length check below.
                for (int ch = 0; (ch = is.read()) != -1; b.append((char) ch)) {
                }
            }

            catch (Exception e) {
                System.out.println("Exception while reading server response-> " + e.toString());
            }

            // a 24 character response means success
            if (b.toString().trim().length() == 24) {
                success = true;
            }
        }

        catch (IOException e) {
            System.out.println("Exception in web service call -> " + e.toString());
        }

        finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (c != null) {
                    c.close();
                }
            }

            catch (IOException e) {
            }
        }

        return success;

    }

    // Percent-encodes a query parameter value
    private static String encode(final String value) throws IOException {
        // Encodes the UTF-8 bytes rather than the characters, and a null value becomes the text
        // "null".
        final byte[] bytes = String.valueOf(value).getBytes("UTF-8");
        final StringBuffer encoded = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed byte into 0 to 255 so that the nibble shifts index HEX
            // correctly; for example, é is the bytes C3 A9 and becomes %C3%A9.
            final int ch = bytes[i] & 0xFF;
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
                    || ch == '-' || ch == '_' || ch == '.' || ch == '~') {
                encoded.append((char) ch);
            } else {
                encoded.append('%');
                encoded.append(HEX.charAt(ch >> 4));
                encoded.append(HEX.charAt(ch & 0x0F));
            }
        }
        return encoded.toString();
    }
}
