package com.torvato.tusac.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * One card: value 1 general, 2 advisor, 3 elephant, 4 wagon, 5 cannon, 6 horse, 7 soldier, and
 * suit 1 to 4 for g, r, w, y. Its actor name is rank prefix plus suit letter (genr, solw, ...),
 * its face is that name's image, and it is sized like BaseScreen's cardWidth x cardHeight.
 */
public class Card extends BaseActor {

    private static final String[] RANKS = {"gen", "adv", "ele", "wag", "can", "hor", "sol"};
    private static final String SUITS = "grwy";

    /** Resting x and y of the card's slot in your hand, and its list position when a drag began. */
    public float xPos, yPos;
    public int index;

    private final int value, suit;
    private int pod, comNum, pos;
    private boolean nowCardOn, selectedForPlay, selectedForClaim;

    public Card(int value, int suit) {
        this.value = value;
        this.suit = suit;
        setName(RANKS[value - 1] + SUITS.charAt(suit - 1));
        setTexture(new Texture(Gdx.files.internal(getName() + ".png")));
        float scale = Gdx.graphics.getWidth() / BaseScreen.DESIGN_WIDTH;
        setSize(BaseScreen.CARD_WIDTH * scale, BaseScreen.CARD_HEIGHT * scale);
    }

    public int getValue() {
        return value;
    }

    public int getSuit() {
        return suit;
    }

    /** 1 for a card drawn from the deck, 0 for a dealt card. */
    public int getPod() {
        return pod;
    }

    public void setPod(int pod) {
        this.pod = pod;
    }

    /** The meld code Player gives the card (3 for a khap card in a hand, or a claim kind). */
    public int getComNum() {
        return comNum;
    }

    public void setComNum(int comNum) {
        this.comNum = comNum;
    }

    public boolean getNowCardOn() {
        return nowCardOn;
    }

    public void setNowCardOn(boolean nowCardOn) {
        this.nowCardOn = nowCardOn;
    }

    public boolean getSelectedForPlay() {
        return selectedForPlay;
    }

    public void setSelectedForPlay(boolean selectedForPlay) {
        this.selectedForPlay = selectedForPlay;
    }

    public boolean getSelectedForClaim() {
        return selectedForClaim;
    }

    public void setSelectedForClaim(boolean selectedForClaim) {
        this.selectedForClaim = selectedForClaim;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
