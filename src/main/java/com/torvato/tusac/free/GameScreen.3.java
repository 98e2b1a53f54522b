package com.torvato.tusac.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;

/**
 * Screen which plays the whole game
 */
public class GameScreen extends BaseScreen {

    private boolean playDone;
    private boolean submitDone;
    private boolean passDone;
    private long timeNow;
    private BaseActor score;
    private float timeout;
    private Player you;
    private Player player1;
    private Player player2;
    private Player player3;


    @Override
    public void update(float delta) {
        Gdx.graphics.requestRendering();

        if (playDone || submitDone || passDone) {
 
            // The winner check runs before the pending action, and that action is still processed
            // in the same update.
            if (checkForWinner()) {
                // Animations and score counting run only when the winner's score is 0; gameOver(0)
                // runs for any winner.
                if (game.winner.score == 0) {
                    if (game.winner == you) {
                        // The animation waits for timeout, while scores below are counted straight
                        // away.
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                submitAnimation();
                            }
                        }, timeout);
 
                        // Scores are counted from the winner onward in seat order: you, player1,
                        // player2, player3, wrapping round.
                        you.youCountScore();
                        player1.countScore();
                        player2.countScore();
                        player3.countScore();

                    } else if (game.winner == player1) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                claimAnimation(player1);
                            }
                        }, timeout);
                        player1.countScore();
                        player2.countScore();
                        player3.countScore();
                        you.youCountScore();

                    } else if (game.winner == player2) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                claimAnimation(player2);
                            }
                        }, timeout);
                        player2.countScore();
                        player3.countScore();
                        you.youCountScore();
                        player1.countScore();

                    } else if (game.winner == player3) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                claimAnimation(player3);
                            }
                        }, timeout);
                        player3.countScore();
                        you.youCountScore();
                        player1.countScore();
                        player2.countScore();
                    }
                }
                gameOver(0);
            }
 
            // Only one action is handled per update; any other set flag waits for a later call.
            // Each flag is cleared before its handler runs.
            if (playDone) {
                playDone = false;
                processPlay();
            } else if (submitDone) {
                submitDone = false;
                processSubmit();
            } else if (passDone) {
                passDone = false;
                processPass();
            }

            Gdx.graphics.setContinuousRendering(false);
        }
    }

    /**
     * Check time elapsed since the last check and reset the time
     * and ad off boolean if at least 24 hours have passed.
     */
    private void updateAdOff() {
        // Current time in minutes, compared with the last checked time
        timeNow = TimeUtils.millis()/1000/60;
        // Times are whole minutes since the epoch; 1440 minutes is 24 hours, so this passes at
        // most once per full day.
        if (timeNow - game.timeZero >= 1440) {
            game.timeZero = timeNow;
            // Use up one watched ad to keep ads off
            if (game.adsWatched > 0) {
                // Watched ads are used up before any ad points are touched.
                game.adsWatched--;
                game.prefs.putInteger("ads_watched", game.adsWatched);
                game.prefs.flush();
                // The new day start is saved to preferences only when ads are turned off.
                game.prefs.putLong("time_zero", timeNow);
                game.prefs.flush();
                game.adOff = true;
            } else if (game.adPoints >= 500) {
                // Otherwise, check if user has saved ad free points
                game.adPoints = game.adPoints - 100;
                // At least 500 points are needed but only 100 are spent, so 500 leaves 400, which
                // no longer qualifies the next day.
                game.prefs.putInteger("ad_points", game.adPoints);
                game.prefs.flush();
                game.prefs.putLong("time_zero", timeNow);
                game.prefs.flush();
                game.adOff = true;
            } else {
                game.adOff = false;
            }
        }
    }

}
