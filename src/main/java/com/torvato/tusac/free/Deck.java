package com.torvato.tusac.free;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The 112 cards: four copies of each of the 28 faces, shuffled once when made.
 */
public class Deck {

    private final ArrayList<Card> cards = new ArrayList<Card>();

    public Deck() {
        for (int value = 1; value <= 7; value++) {
            for (int suit = 1; suit <= 4; suit++) {
                for (int copy = 0; copy < 4; copy++) {
                    cards.add(new Card(value, suit));
                }
            }
        }
        shuffle();
    }

    public void shuffle() {
        Collections.shuffle(cards);
    }

    public Card dealCard() {
        return cards.remove(cards.size() - 1);
    }

    /** Takes the top card as a drawn card (pod 1). */
    public Card drawCard() {
        Card card = dealCard();
        card.setPod(1);
        return card;
    }

    public int getSize() {
        return cards.size();
    }

    public int cardsLeft() {
        return cards.size();
    }
}
