/*
 * Drives the main table screen the way a user would, through taps, single frames and the game's
 * own fields, which are read by reflection. The helpers in this class find actors by name on the
 * main stage and turn a card's centre into screen coordinates, so that raw touches reach the input
 * processor the screen set up. The tests cover the deal, playing, claiming, passing and drawing,
 * winning, a hand that ends drawn, sorting and dragging, the seat views, the table menu with the
 * textures it frees on a redeal, and the ad credit screen.
 */
package com.torvato.tusac.free;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class GameScreenTest extends HeadlessTest {

    /**
     * findActor searches the whole stage tree by actor name and returns null when no actor has
     * that name, so a name missing from the screen fails later on a null.
     */
    private static Actor actor(GameScreen screen, String name) {
        return screen.mainStage.getRoot().findActor(name);
    }

    /**
     * The card's local centre is mapped to stage coordinates and then to screen coordinates, where
     * y points down; this is the form that touchDown and touchDragged expect.
     */
    private static Vector2 onScreen(Card c) {
        return c.getStage().stageToScreenCoordinates(c.localToStageCoordinates(new Vector2(c.getWidth() / 2, c.getHeight() / 2)));
    }

    @Test
    void aComputerDealerPutsOutTheFirstCardAndYouDealToYourself() {
        GameScreen screen = table("Player 1");
        Card first = field(screen, "nowCard");
        assertTrue(first.getNowCardOn());
        // The dealer holds 21 cards, counting the one just put out, and each other seat holds 20,
        // so 81 cards are dealt and 112 - 81 = 31 are left in the deck.
        assertEquals(21, game.player1.hand.size() + game.player1.trash.size() + game.player1.displayBox.size() + 1);
        for (Player p : new Player[]{game.player2, game.player3}) {
            assertEquals(20, p.hand.size() + p.trash.size() + p.displayBox.size());
        }
        // Your own count has no trash list, only the hand and the cards laid down.
        assertEquals(20, game.you.hand.size() + game.you.displayBox.size());
        assertEquals(31, game.deck.cardsLeft());
        assertTrue(actor(screen, "pass").isVisible());

        // When you are the dealer you hold the 21st card yourself, so the screen asks you to play
        // and hides pass.
        screen = table("You");
        assertEquals(21, game.you.hand.size() + game.you.displayBox.size());
        assertTrue(actor(screen, "play_no").isVisible());
        assertFalse(actor(screen, "pass").isVisible());
    }

    @Test
    void aPlayedCardIsClaimedOrTheNextSeatDraws() {
        GameScreen screen = table("You");
        Card card = null;
        // This takes the first card in hand that checkYouPlayCard allows, and the test needs at
        // least one such card.
        for (Card c : game.you.hand) if (card == null && game.you.checkYouPlayCard(c)) card = c;
        tap(card);
        assertTrue(card.getSelectedForPlay());
        tap(actor(screen, "play"));
        assertFalse(game.you.hand.contains(card));
        // The frame lets the other seats respond to the card you played.
        frame();
        boolean claimed = false;
        for (Player p : new Player[]{game.player1, game.player2, game.player3}) claimed |= p.displayBox.contains(card);
        // Either a seat claimed the card into its laid-down cards, or no one took it, in which
        // case it sits in your unwanted cards and the next seat has drawn, taking the deck from 31
        // to 30.
        assertTrue(claimed || game.you.unwantedCards.contains(card) && game.deck.cardsLeft() == 30);
    }

    @Test
    void raisingAnotherCardLowersTheFirstAndThePlayButtonFollowsIt() {
        GameScreen screen = table("You");
        // card("geng") has a value of 1, the general. showYouHand is called by reflection so the
        // added card is laid out and can be tapped.
        give(game.you, card("geng"));
        call(screen, "showYouHand");
        Card general = null, card = null;
        for (Card c : game.you.hand) {
            if (c.getValue() == 1) general = c;
            else if (card == null && game.you.checkYouPlayCard(c)) card = c;
        }
        tap(card);
        assertTrue(actor(screen, "play").isVisible());
        // Raising the general lowers the card raised before and hides play, because a general
        // cannot be played.
        tap(general);
        assertFalse(card.getSelectedForPlay());
        assertFalse(actor(screen, "play").isVisible());
        tap(card);
        assertTrue(card.getSelectedForPlay());
        // Raising a card also makes it the screen's nowCard.
        assertSame(card, field(screen, "nowCard"));
        assertTrue(actor(screen, "play").isVisible());
    }

    @Test
    void passingOnACardNobodyTakesLetsYouDrawTheNext() {
        GameScreen screen = table("Player 3");
        Card first = field(screen, "nowCard");
        // bury moves every other copy of this face into the deck, so no seat can claim it and the
        // pass goes on to a draw.
        bury(first);
        tap(actor(screen, "pass"));
        frame();
        assertTrue(game.player3.unwantedCards.contains(first));
        assertTrue(actor(screen, "draw").isVisible());

        int left = game.deck.cardsLeft();
        tap(actor(screen, "draw"));
        Card drawn = field(screen, "nowCard");
        // A drawn card is marked pod 1, and the deck count and its label each drop by one.
        assertEquals(1, drawn.getPod());
        assertEquals(left - 1, game.deck.cardsLeft());
        assertEquals(String.valueOf(left - 1), HeadlessTest.<Label>field(screen, "cardLeft").getText().toString());
    }

    @Test
    void submittingAPairOfTheCardLaysDownThreeAndGivesYouThePlay() {
        GameScreen screen = table("Player 3");
        Card first = field(screen, "nowCard");
        // Two more copies of the card's face go into your hand, so raising both and submitting
        // claims the card as three of a kind.
        give(game.you, first);
        give(game.you, first);
        call(screen, "showYouHand");
        int laidDown = game.you.displayBox.size();
        int raised = 0;
        for (Card c : new ArrayList<Card>(game.you.hand)) {
            if (raised < 2 && c.getName().equals(first.getName())) {
                tap(c);
                raised++;
            }
        }
        assertTrue(actor(screen, "submit").isVisible());
        tap(actor(screen, "submit"));
        frame();
        // The two raised cards and the claimed card are laid down together, which adds 3, and then
        // it is your turn to play.
        assertEquals(laidDown + 3, game.you.displayBox.size());
        assertTrue(game.you.displayBox.contains(first));
        assertTrue(actor(screen, "play_no").isVisible());
    }

    @Test
    void aSeatWhoseCardsCompleteWinsAndTheResultShows() {
        GameScreen screen = table("Player 3");
        Card first = field(screen, "nowCard");
        // Player 1 is left holding only the two copies given next, so claiming the card completes
        // all of its cards and wins the hand.
        game.player1.hand.clear();
        game.player1.trash.clear();
        give(game.player1, first);
        give(game.player1, first);
        tap(actor(screen, "pass"));
        frame();
        assertTrue(game.getScreen() instanceof GameOverScreen);
        assertSame(game.player1, game.winner);
    }

    @Test
    void sevenCardsLeftEndTheHandDrawnWithNothingSettled() {
        // A maxScore of 0 is free play, so a hand that settles nothing leaves the ad points at 0.
        game.maxScore = 0;
        GameScreen screen = table("Player 3");
        // as in a first hand, whose randomly picked dealer stays in game.winner
        game.winner = game.player3;
        Card first = field(screen, "nowCard");
        bury(first);
        List<Card> deck = field(game.deck, "cards");
        while (deck.size() > 7) deck.remove(deck.size() - 1);
        tap(actor(screen, "pass"));
        frame();
        assertTrue(game.getScreen() instanceof GameOverScreen);
        assertEquals(0, game.adPoints);
    }

    @Test
    void sortRestoresTheSortedOrderOnceAndDraggingMovesACard() {
        GameScreen screen = table("You");
        // copyHand keeps the sorted order, so a tap on sort must bring the hand back to it
        // exactly, and the button then hides.
        List<Card> sorted = new ArrayList<Card>(game.you.copyHand);
        tap(actor(screen, "sortcards"));
        assertEquals(sorted, game.you.hand);
        assertFalse(actor(screen, "sortcards").isVisible());

        Card moved = game.you.hand.get(0);
        // The drag keeps the starting y and moves only sideways to the x of the card at index 5,
        // and the card is expected to land at that index.
        Vector2 from = onScreen(moved), to = onScreen(game.you.hand.get(5));
        InputProcessor input = Gdx.input.getInputProcessor();
        input.touchDown((int) from.x, (int) from.y, 0, 0);
        input.touchDragged((int) to.x, (int) from.y, 0);
        input.touchUp((int) to.x, (int) from.y, 0, 0);
        assertEquals(5, game.you.hand.indexOf(moved));
    }

    @Test
    void tappingASeatsHandShowsItsCardsAndPausesPlayUntilClosed() {
        GameScreen screen = table("Player 3");
        // Tapping a seat's hand opens its display table with its cards and pauses play, and the
        // close button reverses both.
        tap(actor(screen, "p1hand"));
        Table shown = field(screen, "displayTable1");
        assertTrue(shown.isVisible());
        assertTrue(shown.hasChildren());
        assertTrue(HeadlessTest.<Boolean>field(screen, "paused"));
        tap(field(screen, "close_btn1"));
        assertFalse(shown.isVisible());
        assertFalse(HeadlessTest.<Boolean>field(screen, "paused"));
    }

    /** The names of the screen's pictures and fonts whose texture is not freed. */
    private static List<String> liveTextures(GameScreen screen) {
        // A texture's handle becomes 0 when it is disposed, so any field still holding a non-zero
        // handle names something the screen did not free.
        List<String> live = new ArrayList<String>();
        // Fields are read up the class chain, so those declared in the screen's superclasses are
        // checked as well.
        for (Class<?> c = GameScreen.class; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Object o = field(screen, f.getName());
                // The exact-class test counts plain BaseActor fields only, and leaves out
                // subclasses of BaseActor.
                Texture t = o instanceof Texture ? (Texture) o : o instanceof BitmapFont ? ((BitmapFont) o).getRegion().getTexture()
                        : o != null && o.getClass() == BaseActor.class && ((BaseActor) o).region != null ? ((BaseActor) o).region.getTexture() : null;
                if (t != null && t.getTextureObjectHandle() != 0) live.add(f.getName());
            }
        }
        return live;
    }

    /**
     * The menu button toggles the menu, so the loop checks the menu each time and taps again until
     * it is both on a stage and visible.
     */
    private void openMenu(GameScreen screen) {
        Table menu = field(screen, "menuTable");
        while (menu.getStage() == null || !menu.isVisible()) tap(field(screen, "mList"));
    }

    @Test
    void theTableMenuOffersSafetyBalanceGuideRedealAndNewMatch() {
        GameScreen screen = table("You");
        openMenu(screen);
        // Safety is held in two places, the game and your seat, and the two switches set both of
        // them together.
        tap(field(screen, "mSafety_on"));
        assertTrue(game.you.safety_on && game.safetyOn);
        tap(field(screen, "mSafety_off"));
        assertFalse(game.you.safety_on || game.safetyOn);

        tap(field(screen, "mBalance"));
        Table scores = field(screen, "scoreTable");
        assertTrue(scores.isVisible());
        tap(field(screen, "scoreClose_btn"));
        assertFalse(scores.isVisible());

        openMenu(screen);
        tap(field(screen, "mGuide"));
        ScrollPane guide = field(screen, "scrollGuide");
        assertTrue(guide.isVisible());
        tap(field(screen, "goback_btn"));
        assertFalse(guide.isVisible());

        openMenu(screen);
        // A redeal replaces the screen with a new one, and the old screen must have freed every
        // texture checked by liveTextures.
        tap(field(screen, "mRedeal"));
        assertTrue(game.getScreen() instanceof GameScreen);
        assertNotSame(screen, game.getScreen());
        assertEquals(new ArrayList<String>(), liveTextures(screen));
        screen = (GameScreen) game.getScreen();
        openMenu(screen);
        tap(field(screen, "mNewMatch"));
        assertTrue(game.getScreen() instanceof GameMenu);
    }

    @Test
    void rewardedVideoCreditTurnsAdsOffAndADayLaterUsesUpOneWatchedAd() {
        // The mocked ad network reports 150 points and 1 watched video.
        AdsController ads = mock(AdsController.class);
        when(ads.getScore()).thenReturn(150);
        when(ads.getWatchedAds()).thenReturn(1);
        game.adsController = ads;
        GameScreen screen = table("You");

        tap(field(screen, "adScreen_btn"));
        assertTrue(HeadlessTest.<Table>field(screen, "adTable").isVisible());
        // The credit label shows the watched count that the mock reports.
        assertEquals("1", HeadlessTest.<Label>field(screen, "adCredit_num").getText().toString());
        tap(field(screen, "watchVideo_btn"));
        verify(ads).showRewardedVideoAd();
        // Leaving the ad screen after the video adds the 150 points, stores them, and turns the
        // ads off.
        tap(field(screen, "adGoBack_btn"));
        assertEquals(150, game.adPoints);
        assertEquals(150, game.prefs.getInteger("ad_points"));
        assertTrue(game.adOff);

        tap(field(screen, "checkScore_btn"));
        assertEquals("300", HeadlessTest.<Label>field(screen, "score_lable").getText().toString());

        int watched = game.adsWatched;
        // timeZero is moved back by 1440, which the test treats as one day, so the next table uses
        // up one watched ad, stores the new count, and keeps the ads off.
        game.timeZero -= 1440;
        table("You");
        assertEquals(watched - 1, game.adsWatched);
        assertEquals(watched - 1, game.prefs.getInteger("ads_watched"));
        assertTrue(game.adOff);
    }
}
