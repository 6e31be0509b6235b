package unnamed;

import java.io.InputStream;
import java.util.Vector;

/**
 * Read text from text files and store them into arrays
 * 
 */
public final class TextLoader {

    /**
     * Loads text content in strings delimited by "|" character.
     */
    public final String[] loadText(final String textType) {
        // The resource path is /text/ plus the lowercased name plus .txt.
        String beginStr = "/text/";
        String endStr = ".txt";
        InputStream textInputStream;

        // Open input stream from the jar
        textInputStream = this.getClass().getResourceAsStream(
                beginStr + textType.toLowerCase() + endStr);

        // read text character
        try {
            final StringBuffer strBuffer = new StringBuffer();

            // Each byte is cast to a char, so only single-byte text decodes correctly.
            for (int ch = 0; (ch = textInputStream.read()) != -1; strBuffer
                    .append((char) ch)) {
            }

            return split(strBuffer.toString(), "|");
        } catch (Exception e) {
            // A missing resource or a read error returns null.
            return null;
        } finally {
            try {
                textInputStream.close();
            } catch (Exception e) {
            }
        }
    }

    public static String[] split(String original, String regex) {
        // Parse out parts to a vector
        Vector nodes = new Vector();
        // Matches the delimiter as a literal substring, not as a pattern.
        int index = original.indexOf(regex);
        while (index >= 0) {
            nodes.addElement(original.substring(0, index));
            original = original.substring(index + regex.length());
            index = original.indexOf(regex);
        }
        // The remainder is always added, so "a|b|" gives "a", "b", "" and empty input gives one
        // empty string.
        nodes.addElement(original);
        // Create a String array and copy values to it
        String[] strArray = new String[nodes.size()];
        if (nodes.size() > 0) {
            nodes.copyInto(strArray);
        }
        return strArray;
    }

}
