package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * 
 * Abstract base canvas
 *
 */
public abstract class BaseCanvas extends Canvas {

    
}
