package com.torvato.tusac.free;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a desktop window; the ad network is replaced by its stand-in.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("TuSacFree");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new TuSacFree(new NoAdsController()), config);
    }
}
