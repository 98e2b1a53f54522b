/*
 * Sets up a libGDX game and holds its shared state in public fields. On create it shows a banner
 * ad when online, resets scores, money and round flags, and loads saved settings from the
 * "userPrefs" store, writing defaults on first run. It then decides whether ads are off and hands
 * control to the menu screen, passing it this object. Prefs and settings are only loaded in
 * create, so screens need create to have run first.
 */
package com.torvato.tusac.free;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.TimeUtils;

public class TuSacFree extends Game {

    public Deck deck;
    public Player you, winner, player1, player2, player3;
    public boolean isDraw, shuffle, sortCards, safetyOn, adReady, adOff;
    public int maxScore;
    public int dealer_wins;
    public int youPoint, player1Point, player2Point, player3Point;
    public int youMoney, player1Money, player2Money, player3Money;
    public int counter;
    public Preferences prefs;
    public int level, bgColor;
    public GameScreen gameScreen;
    public GameMenu gameMenu;
    public long timeZero;
    public int adPoints, adsWatched;

    public AdsController adsController;

    public TuSacFree(AdsController adsController) {
        if (adsController != null) {
            this.adsController = adsController;
        }
    }

    @Override
    public void create() {
        if (adsController.isInternetConnected()) adsController.showBannerAd();

        if (prefs == null) prefs = Gdx.app.getPreferences("userPrefs");
        winner = null;
        isDraw = false;
        // maxScore is zeroed here but reloaded from prefs further down.
        youPoint = player1Point = player2Point = player3Point = youMoney = player1Money = player2Money = player3Money = maxScore = 0;
        shuffle = true;
        sortCards = true;
        safetyOn = false;
        adReady = false;
        counter = 0;
        // Each missing key gets a default written and flushed, so the read that follows always
        // finds a value.
        if (!prefs.contains("level")) {
            prefs.putInteger("level", 1);
            prefs.flush();
        }
        // Any stored level other than 2 falls back to 1.
        if (prefs.getInteger("level") == 2) {
            level = 2;
        } else {
            level = 1;
        }
        if (!prefs.contains("bg_color")) {
            prefs.putInteger("bg_color", 1);
            prefs.flush();
        }
        bgColor = prefs.getInteger("bg_color");
        if (!prefs.contains("dealer_wins")) {
            prefs.putInteger("dealer_wins", 30);
            prefs.flush();
        }
        dealer_wins = prefs.getInteger("dealer_wins");
        if (!prefs.contains("maxScore")) {
            prefs.putInteger("maxScore", 200);
            prefs.flush();
        }
        maxScore = prefs.getInteger("maxScore");
        if (!prefs.contains("ad_points")) {
            prefs.putInteger("ad_points", 0);
            prefs.flush();
        }
        if (!prefs.contains("ads_watched")) {
            prefs.putInteger("ads_watched", 0);
            prefs.flush();
        }
        adPoints = prefs.getInteger("ad_points");
        adsWatched = prefs.getInteger("ads_watched");
        if (!prefs.contains("time_zero")) {
            // Milliseconds become whole minutes since the epoch, e.g. 125000 ms gives 2; it is
            // saved only on the first run, so it keeps the first launch time.
            timeZero = TimeUtils.millis() / 1000 / 60;
            prefs.putLong("time_zero", timeZero);
            prefs.flush();
        } else {
            timeZero = prefs.getLong("time_zero");
        }
        // Ads are turned off once any ad was watched or enough points were collected
        if (adsWatched <= 0 && adPoints < 500) {
            adOff = false;
        } else {
            adOff = true;
        }

        gameMenu = new GameMenu(this);
        setScreen(gameMenu);
    }

    @Override
    public void dispose() {
    }
}
