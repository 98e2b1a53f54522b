/*
 * Checks what create() stores and shows on a fresh start with cleared settings, that stored ad
 * credit turns ads off at the next start, the deal and draw rules of a new deck, and the menu
 * buttons for free play, a match and the settings.
 */
package com.torvato.tusac.free;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Preferences;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** The start, the deck and the menu. */
class StartTest extends HeadlessTest {

    @Test
    void startStoresTheDefaultsAndOpensTheMenu() {
        // With no stored settings, create() writes these defaults and opens the menu with ads on.
        assertEquals(1, game.prefs.getInteger("level"));
        assertEquals(1, game.prefs.getInteger("bg_color"));
        assertEquals(30, game.prefs.getInteger("dealer_wins"));
        assertEquals(200, game.prefs.getInteger("maxScore"));
        assertTrue(game.getScreen() instanceof GameMenu);
        assertFalse(game.adOff);
    }

    @Test
    void storedAdCreditTurnsAdsOffAtTheNextStart() {
        // The points are flushed before a second game is created, so its create() reads them back
        // from the stored settings.
        game.prefs.putInteger("ad_points", 500);
        game.prefs.flush();
        TuSacFree next = new TuSacFree(new NoAdsController());
        next.create();
        assertEquals(500, next.adPoints);
        assertTrue(next.adOff);
    }

    @Test
    void aDealLeavesThirtyOneCardsAndOnlyDrawnCardsArePod1() {
        Deck deck = new Deck();
        Map<String, Integer> faces = new HashMap<String, Integer>();
        // 21 + 3 x 20 = 81 cards are dealt, each marked pod 0, leaving 112 - 81 = 31 cards in the
        // deck.
        for (int i = 0; i < 21 + 3 * 20; i++) {
            Card c = deck.dealCard();
            assertEquals(0, c.getPod());
            faces.merge(c.getName(), 1, Integer::sum);
        }
        assertEquals(31, deck.cardsLeft());
        assertEquals(31, deck.getSize());
        while (deck.cardsLeft() > 0) {
            // Every card drawn after the deal is marked pod 1; the whole deck holds 28 faces with
            // 4 copies each.
            Card c = deck.drawCard();
            assertEquals(1, c.getPod());
            faces.merge(c.getName(), 1, Integer::sum);
        }
        assertEquals(28, faces.size());
        for (int copies : faces.values()) assertEquals(4, copies);
        Card c = card("genr");
        // A new card takes its size from the current screen's cardWidth and cardHeight.
        assertEquals(((BaseScreen) game.getScreen()).cardWidth, c.getWidth());
        assertEquals(((BaseScreen) game.getScreen()).cardHeight, c.getHeight());
    }

    @Test
    void theMenuStartsFreePlayOrAMatch() {
        tap(field(game.getScreen(), "playGame"));
        assertTrue(game.getScreen() instanceof GameScreen);
        assertEquals(0, game.maxScore);
        assertEquals(0, game.youMoney + game.player1Money + game.player2Money + game.player3Money);

        // The first tap left the menu, so a new menu is shown before trying the match button.
        game.setScreen(new GameMenu(game));
        tap(field(game.getScreen(), "playMatch"));
        assertTrue(game.getScreen() instanceof GameScreen);
        assertEquals(200, game.maxScore);
        assertEquals(200, game.youMoney);
        assertEquals(200, game.player3Money);
    }

    @Test
    void aChangedSettingIsStoredAndUsedByTheNextTable() {
        GameMenu menu = (GameMenu) game.getScreen();
        // Each tap moves its setting on by one step, and the new value is stored right away.
        tap(field(menu, "level"));
        tap(field(menu, "bgColor"));
        tap(field(menu, "language"));
        Preferences prefs = game.prefs;
        assertEquals(2, prefs.getInteger("level"));
        assertEquals(2, prefs.getInteger("bg_color"));
        assertEquals("English", prefs.getString("lan"));

        // The next table reads the stored level and background colour.
        tap(field(menu, "playGame"));
        assertTrue(game.player1.level_2_on);
        assertEquals(2, game.bgColor);
    }
}
