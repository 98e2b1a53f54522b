/*
 * Checks the settlement that the result screen makes when it is built, and where each of its
 * buttons leads. Each test sets up a finished hand on a new table with handWonBy, then builds and
 * shows the screen with result(); the payout assertions come after that call because the points
 * and balances have already moved by then. Match hands, with a maxScore of 200, move money between
 * the seats. Free-play hands, with a maxScore of 0, leave the balances at 0 and move ad points
 * instead.
 */
package com.torvato.tusac.free;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GameOverScreenTest extends HeadlessTest {

    /** A hand of a new table won by winner with 2 meld points, no bonuses, every balance at money. */
    private void handWonBy(String winner, int maxScore, int money) {
        // The table is dealt first, and the fields after it are overwritten so that the hand's
        // result depends only on the values set here.
        table("Player 3");
        game.maxScore = maxScore;
        game.youMoney = game.player1Money = game.player2Money = game.player3Money = money;
        // This one loop clears each seat and picks the winner by name; a name that matches no seat
        // leaves game.winner as the Player that table() created.
        for (Player p : new Player[]{game.you, game.player1, game.player2, game.player3}) {
            p.bonus = p.bonus3 = p.bonus6 = p.bonus8 = 0;
            p.dealer = false;
            if (p.name.equals(winner)) game.winner = p;
        }
        game.winner.score = 2;
    }

    private GameOverScreen result() {
        GameOverScreen screen = new GameOverScreen(game);
        // The screen is shown as soon as it is built, so the buttons below are on a live stage
        // when they are tapped.
        game.setScreen(screen);
        return screen;
    }

    @Test
    void aWonMatchHandPaysTheWinnerAndContinueKeepsTheBalances() {
        handWonBy("Player 1", 200, 200);
        GameOverScreen screen = result();
        // A score of 2 pays 5 points: the winner gains 3 x 5 = 15 (200 to 215), and each of the
        // other three seats pays 5 (200 to 195).
        assertEquals(5, game.player1Point);
        assertEquals(215, game.player1Money);
        assertEquals(195, game.youMoney);
        assertEquals(195, game.player3Money);

        // Continue deals a new hand: the points go back to 0 while the balances are kept.
        tap(field(screen, "continue_btn"));
        assertTrue(game.getScreen() instanceof GameScreen);
        assertEquals(0, game.player1Point);
        assertEquals(215, game.player1Money);
    }

    @Test
    void breakingAMeldMakesYouPayForEveryoneAndABankruptMatchStartsOver() {
        handWonBy("Player 1", 200, 10);
        game.you.messi = true;
        GameOverScreen screen = result();
        // you alone pay 3 x 5: your balance of -5 goes to the winner, and to ad points less 100
        assertEquals(-105, game.adPoints);
        // Only the sum of the four balances is checked here, not each balance on its own.
        assertEquals(0, game.youMoney + game.player1Money + game.player2Money + game.player3Money);

        // New game after a bankrupt hand starts a full match again, with maxScore and every
        // balance back at 200.
        tap(field(screen, "newgame_btn"));
        assertTrue(game.getScreen() instanceof GameScreen);
        assertEquals(200, game.maxScore);
        assertEquals(200, game.youMoney);
        assertEquals(200, game.player2Money);
    }

    @Test
    void breakingAMeldInFreePlayChargesTheWinnersPointOfThisHand() {
        // The meld penalty uses the 5 points of this hand and ignores the 40 carried over: 3 x 5 =
        // 15 comes off the ad points.
        handWonBy("Player 1", 0, 0);
        // left from the free-play hands before
        game.player1Point = 40;
        game.you.messi = true;
        result();
        assertEquals(5, game.player1Point);
        assertEquals(-15, game.adPoints);
    }

    @Test
    void aFreePlayWinAddsAdPointsAndNewGameOrStopLeave() {
        // Winning in free play gives you 5 points and 3 x 5 = 15 ad points, and new game stays in
        // free play with a maxScore of 0.
        handWonBy("You", 0, 0);
        GameOverScreen screen = result();
        assertEquals(5, game.youPoint);
        assertEquals(15, game.adPoints);
        tap(field(screen, "newgame_btn"));
        assertTrue(game.getScreen() instanceof GameScreen);
        assertEquals(0, game.maxScore);
        assertEquals(0, game.youMoney);

        // A second hand on a fresh table, where stop goes back to the menu and clears the winner.
        handWonBy("You", 0, 0);
        screen = result();
        tap(field(screen, "stop_btn"));
        assertTrue(game.getScreen() instanceof GameMenu);
        assertNull(game.winner);
    }
}
