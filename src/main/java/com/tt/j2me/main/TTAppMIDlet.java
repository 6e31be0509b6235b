package com.tt.j2me.main;

import com.tt.j2me.helper.framework.TTMIDlet;

import unnamed.MainCanvas;

public class TTAppMIDlet extends TTMIDlet {

    // My members
    private MainCanvas gameScreen;

    public void init() {
        gameScreen = new MainCanvas(this);
    }

    public void startApp() {
        getDisplay().setCurrent(gameScreen);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
