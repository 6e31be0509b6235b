/*
 * Application entry point: the base constructor calls init, which builds the main canvas, and
 * startApp later shows that canvas on the display.
 */
package com.tt.j2me.main;

import com.tt.j2me.helper.framework.TTMIDlet;

import unnamed.MainCanvas;

public class TTAppMIDlet extends TTMIDlet {

    // My members
    private MainCanvas mainCanvas;

    public void init() {
        mainCanvas = new MainCanvas(this);
    }

    public void startApp() {
        getDisplay().setCurrent(mainCanvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
