/*
 * Tests the Player rules directly, with no table screen: winning checks, the claims recorded in
 * cardBucket, which cards may be played, claiming, bonuses, scoring, and the choices computer
 * seats make. The player helper builds a computer seat named Player 1 and sorts its hand, while
 * seats named You go through the separate you* methods. Each isWinning call refills cardBucket
 * with the cards that would claim the card offered, so a test can check the claim each time and
 * then pass it to claimCard.
 */
package com.torvato.tusac.free;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PlayerTest extends HeadlessTest {

    private static Player player(String... names) {
        Player p = new Player("Player 1");
        p.hand.addAll(cards(names));
        // sortAll runs after the cards are added, so the seat's melds are grouped before any rule
        // is checked.
        p.sortAll();
        return p;
    }

    /**
     * Separate Card objects with the same face are compared by name, since they are different
     * instances.
     */
    private static List<String> names(List<Card> cards) {
        List<String> out = new ArrayList<String>();
        for (Card c : cards) out.add(c.getName());
        return out;
    }

    @Test
    void aSeatWinsOnlyWhenEveryCardFallsIntoAMeld() {
        // three wagons taken as one meld would leave cannon and horse loose
        Player p = player("wagr", "wagr", "wagr", "canr");
        assertTrue(p.isWinning(card("horr")));
        // The bucket holds the two cards that meld with the horse, one wagon and the cannon, which
        // leaves a pair of wagons.
        assertEquals(2, p.cardBucket.size());

        Player you = new Player("You");
        you.hand.addAll(cards("geng", "solg", "solr"));
        // The yellow soldier completes three soldiers of different colours and the general stands
        // alone, but the yellow horse fits nothing.
        assertTrue(you.youIsWinning(card("soly")));
        assertFalse(you.youIsWinning(card("hory")));
        assertFalse(player("wagr", "canw").isWinning(card("horr")));
    }

    @Test
    void theBucketTellsTheClaimEachTime() {
        Player p = player("canr", "canr", "canr", "solg", "solg", "advr", "eler", "wagw", "horw");

        // Each call replaces the bucket, so each assertion below sees only the claim for the card
        // just offered.
        p.isWinning(card("canr"));
        assertEquals(names(cards("canr", "canr", "canr")), names(p.cardBucket));
        assertEquals(3, p.cardBucket.get(0).getComNum());

        p.isWinning(card("solg"));
        assertEquals(names(cards("solg", "solg")), names(p.cardBucket));
        assertEquals(2, p.cardBucket.get(0).getComNum());

        p.isWinning(card("genr"));
        assertEquals(names(cards("advr", "eler")), names(p.cardBucket));
        assertEquals(17, p.cardBucket.get(0).getComNum());

        p.isWinning(card("canw"));
        assertEquals(names(cards("wagw", "horw")), names(p.cardBucket));
        assertEquals(1, p.cardBucket.get(0).getComNum());

        p.isWinning(card("hory"));
        // The yellow horse melds with nothing in this hand, so the bucket is empty.
        assertTrue(p.cardBucket.isEmpty());
    }

    @Test
    void yourPlayKeepsGeneralsAndKhapsAndWithSafetyYourMelds() {
        Player you = new Player("You");
        you.hand.addAll(cards("genr", "canr", "canr", "canr", "solg", "solg", "wagw"));
        you.youSortAll();
        // The last card is only a starting value; the loop below replaces it with the card whose
        // value is 1.
        Card general = you.hand.get(you.hand.size() - 1);
        for (Card c : you.hand) if (c.getValue() == 1) general = c;
        Card pairCard = null, loose = null, khapCard = null;
        for (Card c : you.hand) {
            if (c.getName().equals("solg")) pairCard = c;
            if (c.getName().equals("wagw")) loose = c;
            if (c.getName().equals("canr")) khapCard = c;
        }
        // Neither the general nor a card from the three-of-a-kind may be played, while a card from
        // the pair may.
        assertFalse(you.checkYouPlayCard(general));
        assertFalse(you.checkYouPlayCard(khapCard));
        assertTrue(you.checkYouPlayCard(pairCard));

        // With safety on, a loose card must go first. Playing the loose card leaves messi false;
        // after that the pair may be played, but breaking it sets messi.
        you.safety_on = true;
        assertFalse(you.checkYouPlayCard(pairCard));
        assertTrue(you.checkYouPlayCard(loose));
        you.youPlay(loose);
        assertFalse(you.messi);
        assertTrue(you.checkYouPlayCard(pairCard));
        you.youPlay(pairCard);
        assertTrue(you.messi);
        assertFalse(you.hand.contains(pairCard));
        // The played card leaves the hand and becomes the card now on the table.
        assertTrue(pairCard.getNowCardOn());
    }

    @Test
    void aClaimNeedsRaisedCardsThatMeldWithTheCard() {
        Player you = new Player("You");
        you.hand.addAll(cards("wagr", "canr", "canw"));
        Card horse = card("horr");
        // A claim needs raised cards in tempHand: the wagon alone fails, the wagon with the white
        // cannon fails, and the wagon with the red cannon succeeds.
        assertFalse(you.youCheckClaimCard(horse));
        you.tempHand.add(you.hand.get(0));
        assertFalse(you.youCheckClaimCard(horse));
        you.tempHand.add(you.hand.get(2));
        assertFalse(you.youCheckClaimCard(horse));
        you.tempHand.set(1, you.hand.get(1));
        assertTrue(you.youCheckClaimCard(horse));

        // The claim lays down the two raised cards and the horse, 3 in all, and leaves tempHand
        // with its 2 entries.
        you.youClaimCard(horse, 1);
        assertEquals(names(cards("canw")), names(you.hand));
        assertEquals(3, you.displayBox.size());
        assertEquals(2, you.tempHand.size());
    }

    @Test
    void fourOfAKindAndKhuiEarnTheirBonuses() {
        Player p = player("solg", "solw", "solw", "solw", "solw", "canr", "canr", "canr", "hory");
        // Four white soldiers are laid down and earn a bonus8 of 8.
        p.showFourKind();
        assertEquals(8, p.bonus8);
        assertEquals(4, p.displayBox.size());

        // isWinning fills the bucket first, and claiming the fourth red cannon with it earns a
        // bonus6 of 6 and lays down 4 more cards, for 8.
        p.isWinning(card("canr"));
        p.claimCard(card("canr"), 2);
        assertEquals(6, p.bonus6);
        assertEquals(8, p.displayBox.size());
        assertEquals(2, p.trash.size());

        Player you = new Player("You");
        you.hand.addAll(cards("wagg", "wagg", "wagg", "geny"));
        you.youSortAll();
        you.copyHand.addAll(you.hand);
        you.tempHand.addAll(you.hand.subList(0, 3));
        // Your claim with three raised wagons earns the same bonus6 and takes them out of
        // copyHand, leaving only the general.
        you.youClaimCard(card("wagg"), 2);
        assertEquals(6, you.bonus6);
        assertEquals(names(cards("geny")), names(you.copyHand));
    }

    @Test
    void scoreCountsMeldPointsAndKhaps() {
        Player p = player("canw", "canw", "canw", "genr", "wagy");
        p.displayBox.addAll(cards("wagr", "canr", "horr", "solg", "solr", "soly", "advg", "advg"));
        p.bonus6 = 6;
        p.countScore();
        // two laid-down melds, the khap and the general; the pair and the loose wagon count nothing
        assertEquals(5, p.score);
        // The khap gives a bonus3 of 3, and bonus ends at 6 with bonus6 set to 6.
        assertEquals(3, p.bonus3);
        assertEquals(6, p.bonus);

        Player winner = player("wagy", "cany");
        // A seat that wins with a single claimed meld scores 1.
        assertTrue(winner.isWinning(card("hory")));
        winner.countScore();
        assertEquals(1, winner.score);
    }

    @Test
    void computerPlayersPutOutLooseCardsThenBreakTheWeakestMeld() {
        Player p = player("genr", "canr", "canr", "canr", "solg", "solg", "wagw");
        // A computer seat puts out the loose wagon first, then breaks the pair one card at a time,
        // keeping the khap and the general: 7 - 3 = 4 cards remain.
        assertEquals("wagw", p.playCard().getName());
        assertEquals("solg", p.playCard().getName());
        assertEquals("solg", p.playCard().getName());
        assertEquals(4, p.hand.size());
    }

    @Test
    void higherLevelsChooseWhichLooseCardGoes() {
        Player p = player("wagw", "canw", "hory", "solg");
        Player other = new Player("Player 2");
        // The two seats are linked in a ring so each is the other's next seat.
        p.next = other;
        other.next = p;
        other.unwantedCards.addAll(cards("solg", "solg"));

        p.level_2_on = true;
        // The next seat has already turned down two green soldiers, and at level 2 the soldier is
        // the card played.
        assertEquals("solg", p.playCard().getName());

        p.level_3_on = true;
        // wagon and cannon are one horse short of a meld, so the lone horse goes first
        assertEquals("hory", p.playCard().getName());
    }
}
