package com.tt.j2me.helper.framework;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * init() runs inside this constructor, before any subclass field initializers, so subclasses must
 * set their fields in init() and give them no initializers.
 */
public abstract class TTMIDlet extends MIDlet {

    // My members
    private Display display;

    // Constructor
    public TTMIDlet() {
        // create display
        display = Display.getDisplay(this);

        // call for initialization
        init();
    }

    // Method to initialize this object
    public abstract void init();

    /**
     * Returns the display of this MIDlet
     * 
     * @return Display : display of this MIDlet
     */
    public Display getDisplay() {
        return display;
    }

    /**
     * Exit from application
     */
    public void exitApp() {
        try {
            // destroyApp runs first so subclass cleanup finishes before notifyDestroyed tells the
            // platform the MIDlet is gone.
            destroyApp(false);
            notifyDestroyed();
        } catch (Exception ex) {
            // failures while exiting are ignored
        }
    }
}
