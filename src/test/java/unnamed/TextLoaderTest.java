/*
 * Checks TextLoader.split on empty pieces, delimiters longer than one character and text with no
 * delimiter, and checks that loadText reads a named file and gives null for a missing one.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TextLoaderTest {
    @Test
    public void splitKeepsEmptyPartsAndTakesLongDelimiters() {
        // A trailing delimiter yields a final empty string, and two adjacent delimiters give an
        // empty string between them.
        assertArrayEquals(new String[] {"a", "b", "", "c", ""}, TextLoader.split("a|b||c|", "|"));
        assertArrayEquals(new String[] {"1", "3"}, TextLoader.split("1::3", "::"));
        assertArrayEquals(new String[] {"no delimiter"}, TextLoader.split("no delimiter", "|"));
    }

    @Test
    public void loadTextReadsTheNamedFileInLowerCase() {
        assertArrayEquals(new String[] {"Resume", "Sound", "Help", "Leave Game"}, new TextLoader().loadText("Pause"));
        // A missing file gives null, not an empty array.
        assertNull(new TextLoader().loadText("missing"));
    }
}
