package com.torvato.tusac.free;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.jupiter.api.Test;

class GameScreenTest extends HeadlessTest {

    private Actor actor(GameScreen screen, String name) {
        return screen.mainStage.getRoot().findActor(name);
    }

    @Test
    void aComputerDealerPutsOutTheFirstCardAndYouDealToYourself() {
        GameScreen screen = table("Player 1");
        Card first = field(screen, "nowCard");
        assertTrue(first.getNowCardOn());
        assertEquals(21, game.player1.hand.size() + game.player1.trash.size() + game.player1.displayBox.size() + 1);
        for (Player p : new Player[]{game.player2, game.player3}) {
            assertEquals(20, p.hand.size() + p.trash.size() + p.displayBox.size());
        }
        assertEquals(20, game.you.hand.size() + game.you.displayBox.size());
        assertEquals(31, game.deck.cardsLeft());
        assertTrue(actor(screen, "pass").isVisible());
        assertFalse(actor(screen, "play_no").isVisible());

        screen = table("You");
        assertEquals(21, game.you.hand.size() + game.you.displayBox.size());
        assertTrue(actor(screen, "play_no").isVisible());
        assertFalse(actor(screen, "pass").isVisible());
    }
}
