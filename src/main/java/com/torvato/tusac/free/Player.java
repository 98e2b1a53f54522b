package com.torvato.tusac.free;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One seat at the table with its cards, and the game's rules: which cards form melds, when a seat
 * has won, what a computer player claims and plays, and the points of a finished hand.
 * <p>
 * Melds: a single general; two, three or four identical cards; general-advisor-elephant or
 * wagon-cannon-horse of one suit; three or four soldiers of different suits. Three identical
 * cards held from the deal are a khap: their cards carry meld code 3 and are never played.
 */
public class Player {

    private static final int KINDS = 28;
    /** Every meld as the kinds of its cards, lowest kind first, with its points. */
    private static final List<int[]> MELDS = new ArrayList<int[]>();
    private static final List<Integer> POINTS = new ArrayList<Integer>();

    static {
        for (int k = 0; k < KINDS; k++) {
            if (k < 4) addMeld(1, k);
            addMeld(0, k, k);
            addMeld(2, k, k, k);
            addMeld(0, k, k, k, k);
        }
        for (int s = 0; s < 4; s++) {
            addMeld(1, s, 4 + s, 8 + s);
            addMeld(1, 12 + s, 16 + s, 20 + s);
        }
        addMeld(1, 24, 25, 26);
        addMeld(1, 24, 25, 27);
        addMeld(1, 24, 26, 27);
        addMeld(1, 25, 26, 27);
        addMeld(1, 24, 25, 26, 27);
    }

    public String name;
    public Player next, prev;
    public ArrayList<Card> hand = new ArrayList<Card>();
    public ArrayList<Card> trash = new ArrayList<Card>();
    public ArrayList<Card> displayBox = new ArrayList<Card>();
    public ArrayList<Card> unwantedCards = new ArrayList<Card>();
    public ArrayList<Card> tempHand = new ArrayList<Card>();
    public ArrayList<Card> cardBucket = new ArrayList<Card>();
    public ArrayList<Card> copyHand = new ArrayList<Card>();
    public int score, bonus, bonus3, bonus6, bonus8, ksign;
    public boolean dealer, messi, safety_on, level_1_on, level_2_on, level_3_on;

    /** The card on the table this player won on; counted with its cards in the score. */
    private Card winningCard;

    public Player(String name) {
        this.name = name;
    }

    /** A computer player splits its cards into melds (hand, grouped) and the rest (trash). */
    public void sortAll() {
        List<Card> all = held();
        hand.clear();
        trash.clear();
        arrange(all, hand, trash);
    }

    /** Your cards: four identical go face up as showFourKind does, then melds stand together. */
    public void youSortAll() {
        showFourKind();
        List<Card> all = held();
        List<Card> rest = new ArrayList<Card>();
        hand.clear();
        arrange(all, hand, rest);
        hand.addAll(rest);
    }

    /** Four identical cards go face up to displayBox, 8 bonus points each. */
    public void showFourKind() {
        int[] counts = counts(held());
        for (int k = 0; k < KINDS; k++) {
            if (counts[k] < 4) continue;
            for (Card c : held()) {
                if (kind(c) == k) {
                    hand.remove(c);
                    trash.remove(c);
                    c.setNowCardOn(true);
                    displayBox.add(c);
                }
            }
            bonus8 += 8;
        }
    }

    /**
     * Removes and returns the card a computer player puts out: from trash first, else from its
     * weakest meld; never a general nor a khap card while another can go.
     */
    public Card playCard() {
        List<Card> candidates = playable(trash);
        if (candidates.isEmpty()) {
            List<Card> weakest = null;
            int weakestPoints = Integer.MAX_VALUE;
            for (List<Card> meld : split(playable(hand), new ArrayList<Card>())) {
                int points = points(meld);
                if (points < weakestPoints) {
                    weakest = meld;
                    weakestPoints = points;
                }
            }
            candidates = weakest != null ? weakest : playable(hand);
        }
        if (candidates.isEmpty()) candidates = held();
        if (candidates.isEmpty()) return null;

        if (level_3_on) {
            List<Card> loose = new ArrayList<Card>();
            for (Card c : candidates) {
                if (!oneShortOfMeld(c)) loose.add(c);
            }
            if (!loose.isEmpty()) candidates = loose;
        }
        Card card = candidates.get(0);
        if (level_1_on) {
            card = candidates.get((int) (Math.random() * candidates.size()));
        } else if (level_2_on) {
            for (Card c : candidates) {
                if (visibleCopies(c) > visibleCopies(card)) card = c;
            }
        }
        hand.remove(card);
        trash.remove(card);
        sortAll();
        return card;
    }

    /**
     * True when a computer player's cards and card split into melds. Either way cardBucket is
     * refilled with the cards it would take card with: code 3 three identical (khui), 2 two
     * identical, 17 advisor and elephant for a general, 1 any other meld; empty when it would not.
     */
    public boolean isWinning(Card card) {
        cardBucket.clear();
        List<Card> held = held();
        List<Card> all = new ArrayList<Card>(held);
        all.add(card);
        if (best(counts(all))[0] == 0) {
            winningCard = card;
            for (List<Card> meld : split(all, new ArrayList<Card>())) {
                if (meld.remove(card)) cardBucket.addAll(meld);
            }
            codeBucket(card);
            return true;
        }
        List<Card> free = new ArrayList<Card>();
        List<Card> same = new ArrayList<Card>();
        for (Card c : held) {
            if (kind(c) == kind(card)) same.add(c);
            if (c.getComNum() != 3) free.add(c);
        }
        int waste = best(counts(held))[0];
        if (same.size() == 3) {
            cardBucket.addAll(same);
        } else if (card.getValue() == 1) {
            List<Card> partners = new ArrayList<Card>();
            for (int value = 2; value <= 3; value++) {
                for (Card c : free) {
                    if (c.getValue() == value && c.getSuit() == card.getSuit()) {
                        partners.add(c);
                        break;
                    }
                }
            }
            if (partners.size() == 2 && wasteWithout(held, partners) <= waste) cardBucket.addAll(partners);
        } else if (same.size() == 2 && wasteWithout(held, same) <= waste) {
            cardBucket.addAll(same);
        } else {
            List<Card> single = null;
            for (int i = 0; i < free.size(); i++) {
                for (int j = i; j < free.size(); j++) {
                    List<Card> pick = new ArrayList<Card>();
                    pick.add(free.get(i));
                    if (j > i) pick.add(free.get(j));
                    pick.add(card);
                    if (!isMeld(pick)) continue;
                    pick.remove(card);
                    if (single == null || wasteWithout(held, pick) < wasteWithout(held, single)) single = pick;
                }
            }
            if (single != null && wasteWithout(held, single) < waste) cardBucket.addAll(single);
        }
        codeBucket(card);
        return false;
    }

    /** True when your hand and card split into melds. */
    public boolean youIsWinning(Card card) {
        List<Card> all = new ArrayList<Card>(hand);
        all.add(card);
        if (best(counts(all))[0] != 0) return false;
        winningCard = card;
        return true;
    }

    /** A computer player lays card down with its cardBucket; kind 2 is a pair, three or khui. */
    public void claimCard(Card card, int kind) {
        layDown(card, cardBucket);
        sortAll();
    }

    /** You lay card down with the cards raised in tempHand, when they meld with it. */
    public void youClaimCard(Card card, int kind) {
        layDown(card, youCheckClaimCard(card) ? tempHand : new ArrayList<Card>());
    }

    /** Your card goes to the table; playing a card of a meld makes you pay for everyone (messi). */
    public void youPlay(Card card) {
        if (inMeld(card)) messi = true;
        hand.remove(card);
        copyHand.remove(card);
        card.setNowCardOn(true);
        card.setSelectedForPlay(false);
    }

    /**
     * Generals and khap cards are never played. With safety on, neither is a card of a meld
     * while any other card could go.
     */
    public boolean checkYouPlayCard(Card card) {
        if (!playable(card)) return false;
        if (!safety_on || !inMeld(card)) return true;
        for (Card c : playable(hand)) {
            if (!inMeld(c)) return false;
        }
        return true;
    }

    /** True when the cards raised in tempHand form a meld with card. */
    public boolean youCheckClaimCard(Card card) {
        if (tempHand.isEmpty()) return false;
        List<Card> pick = new ArrayList<Card>(tempHand);
        pick.add(card);
        return isMeld(pick);
    }

    /** Every card held back to rest: visible, full size and alpha, unselected. */
    public void showAllCards() {
        for (Card c : held()) {
            c.setVisible(true);
            c.setScale(1);
            c.getColor().a = 1;
            c.setSelectedForPlay(false);
            c.setSelectedForClaim(false);
        }
    }

    /**
     * score: meld points of all the player's cards (1 a sequence, soldier set or general, 2 three
     * identical); bonus3: 3 a khap still held; bonus: bonus6 + bonus8.
     */
    public void countScore() {
        List<Card> held = held();
        if (winningCard != null) held.add(winningCard);
        score = points(displayBox) + points(held);
        int[] khapCards = new int[KINDS];
        for (Card c : held()) {
            if (c.getComNum() == 3) khapCards[kind(c)]++;
        }
        bonus3 = 0;
        for (int n : khapCards) {
            if (n == 3) bonus3 += 3;
        }
        bonus = bonus6 + bonus8;
    }

    public void youCountScore() {
        countScore();
    }

    private List<Card> held() {
        List<Card> all = new ArrayList<Card>(hand);
        all.addAll(trash);
        return all;
    }

    private void layDown(Card card, List<Card> cards) {
        int same = 0;
        for (Card c : cards) {
            if (kind(c) == kind(card)) same++;
            hand.remove(c);
            trash.remove(c);
            copyHand.remove(c);
            c.setNowCardOn(true);
        }
        if (same == 3) bonus6 += 6;
        displayBox.addAll(cards);
        displayBox.add(card);
    }

    private void codeBucket(Card card) {
        int code = 1;
        boolean identical = !cardBucket.isEmpty();
        for (Card c : cardBucket) {
            if (kind(c) != kind(card)) identical = false;
        }
        if (identical && cardBucket.size() >= 2) code = cardBucket.size();
        else if (card.getValue() == 1 && cardBucket.size() == 2) code = 17;
        for (Card c : cardBucket) c.setComNum(code);
    }

    /** A card the rules let go to the table: not a general, not a khap card. */
    private static boolean playable(Card card) {
        return card.getValue() != 1 && card.getComNum() != 3;
    }

    private static List<Card> playable(List<Card> cards) {
        List<Card> out = new ArrayList<Card>();
        for (Card c : cards) {
            if (playable(c)) out.add(c);
        }
        return out;
    }

    /** A card of a meld in your hand: taking it out leaves no fewer loose cards. */
    private boolean inMeld(Card card) {
        List<Card> one = new ArrayList<Card>();
        one.add(card);
        return wasteWithout(hand, one) >= best(counts(hand))[0];
    }

    /** A loose card that another loose card would make a meld with, given one more card. */
    private boolean oneShortOfMeld(Card card) {
        for (Card other : trash) {
            if (other == card || kind(other) == kind(card)) continue;
            for (int[] meld : MELDS) {
                if (meld.length == 3 && meld[0] != meld[1] && contains(meld, kind(card)) && contains(meld, kind(other))) return true;
            }
        }
        return false;
    }

    /** Copies of card already face up: every seat's laid-down and unwanted cards. */
    private int visibleCopies(Card card) {
        int n = 0;
        Player p = this;
        do {
            for (Card c : p.displayBox) {
                if (kind(c) == kind(card)) n++;
            }
            for (Card c : p.unwantedCards) {
                if (kind(c) == kind(card)) n++;
            }
            p = p.next;
        } while (p != null && p != this);
        return n;
    }

    private static void arrange(List<Card> cards, List<Card> melded, List<Card> rest) {
        int[] counts = counts(cards);
        List<Card> others = new ArrayList<Card>();
        for (Card c : cards) {
            c.setComNum(counts[kind(c)] == 3 ? 3 : 0);
            if (counts[kind(c)] < 3) others.add(c);
        }
        for (int k = 0; k < KINDS; k++) {
            for (Card c : cards) {
                if (counts[k] >= 3 && kind(c) == k) melded.add(c);
            }
        }
        for (List<Card> meld : split(others, rest)) melded.addAll(meld);
    }

    private static boolean isMeld(List<Card> cards) {
        int[] kinds = new int[cards.size()];
        for (int i = 0; i < kinds.length; i++) kinds[i] = kind(cards.get(i));
        Arrays.sort(kinds);
        for (int[] meld : MELDS) {
            if (Arrays.equals(meld, kinds)) return true;
        }
        return false;
    }

    private static int wasteWithout(List<Card> cards, List<Card> without) {
        List<Card> rest = new ArrayList<Card>(cards);
        rest.removeAll(without);
        return best(counts(rest))[0];
    }

    private static int points(List<Card> cards) {
        return best(counts(cards))[1];
    }

    /**
     * Splits cards into the melds of the best split (fewest loose cards, then most points) and
     * puts the loose cards in rest.
     */
    private static List<List<Card>> split(List<Card> cards, List<Card> rest) {
        List<List<Card>> pools = new ArrayList<List<Card>>();
        for (int k = 0; k < KINDS; k++) pools.add(new ArrayList<Card>());
        for (Card c : cards) pools.get(kind(c)).add(c);
        int[] counts = counts(cards);
        Map<String, int[]> memo = new HashMap<String, int[]>();
        List<List<Card>> melds = new ArrayList<List<Card>>();
        int k = 0;
        while (k < KINDS) {
            if (counts[k] == 0) {
                k++;
                continue;
            }
            int[] target = best(counts, memo);
            counts[k]--;
            int[] r = best(counts, memo);
            if (r[0] + 1 == target[0] && r[1] == target[1]) {
                rest.add(pools.get(k).remove(0));
                continue;
            }
            counts[k]++;
            for (int m = 0; m < MELDS.size(); m++) {
                int[] meld = MELDS.get(m);
                if (meld[0] != k || !take(counts, meld)) continue;
                r = best(counts, memo);
                if (r[0] == target[0] && r[1] + POINTS.get(m) == target[1]) {
                    List<Card> found = new ArrayList<Card>();
                    for (int kind : meld) found.add(pools.get(kind).remove(0));
                    melds.add(found);
                    break;
                }
                putBack(counts, meld);
            }
        }
        return melds;
    }

    private static int[] best(int[] counts) {
        return best(counts, new HashMap<String, int[]>());
    }

    /** {loose cards, points} of the best split of these counts of each kind. */
    private static int[] best(int[] counts, Map<String, int[]> memo) {
        int k = 0;
        while (k < KINDS && counts[k] == 0) k++;
        if (k == KINDS) return new int[]{0, 0};
        String key = Arrays.toString(counts);
        int[] known = memo.get(key);
        if (known != null) return known;
        counts[k]--;
        int[] r = best(counts, memo);
        counts[k]++;
        int[] result = {r[0] + 1, r[1]};
        for (int m = 0; m < MELDS.size(); m++) {
            int[] meld = MELDS.get(m);
            if (meld[0] != k || !take(counts, meld)) continue;
            r = best(counts, memo);
            putBack(counts, meld);
            int points = r[1] + POINTS.get(m);
            if (r[0] < result[0] || r[0] == result[0] && points > result[1]) result = new int[]{r[0], points};
        }
        memo.put(key, result);
        return result;
    }

    /** Takes the meld's cards out of counts when they are all there. */
    private static boolean take(int[] counts, int[] meld) {
        for (int i = 0; i < meld.length; i++) {
            if (counts[meld[i]] == 0) {
                putBack(counts, Arrays.copyOf(meld, i));
                return false;
            }
            counts[meld[i]]--;
        }
        return true;
    }

    private static void putBack(int[] counts, int[] meld) {
        for (int kind : meld) counts[kind]++;
    }

    private static int[] counts(List<Card> cards) {
        int[] counts = new int[KINDS];
        for (Card c : cards) counts[kind(c)]++;
        return counts;
    }

    private static int kind(Card card) {
        return (card.getValue() - 1) * 4 + card.getSuit() - 1;
    }

    private static boolean contains(int[] meld, int kind) {
        for (int k : meld) {
            if (k == kind) return true;
        }
        return false;
    }

    private static void addMeld(int points, int... kinds) {
        MELDS.add(kinds);
        POINTS.add(points);
    }
}
