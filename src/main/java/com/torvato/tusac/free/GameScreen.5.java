package com.torvato.tusac.free;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.ArrayList;

public class GameScreen extends BaseScreen {
    private Label cardLeft;
    private Label.LabelStyle style;
    private Table displayTable;
    private Table displayTable1;
    private Table displayTable2;
    private Table displayTable3;
    private BaseActor level;
    private BaseActor pyou;
    private BaseActor meltedCards;
    private BaseActor pp1;
    private BaseActor pp2;
    private BaseActor pp3;
    private BaseActor close_btn;
    private BaseActor close_btn1;
    private BaseActor close_btn2;
    private BaseActor close_btn3;
    private Drawable bg_table;
    private Player you;
    private Player player1;
    private Player player2;
    private Player player3;
    private Player dealer;
    private boolean pass_ready;
    private Deck deck;
    private Card nowCard;
    private BaseActor p2backhand;
    private BaseActor trash;
    private int p1card_Xpos, p2card_Xpos, p3card_Xpos;
    private int p1card_Ypos, p2card_Ypos, p3card_Ypos;
    private float nowCard_Ypos;

    private void drawCards(Player aplayer) {
        if (aplayer == you) {
            // Rebuilding from scratch on each call keeps rows from piling up when the panel is
            // reopened.
            if (displayTable.hasChildren()) displayTable.clearChildren();
            displayTable.setBackground(bg_table);
            displayTable.left().top();
            displayTable.setWidth(viewWidth * 0.8f);
            displayTable.setHeight(viewHeight - cardHeight - 20);
            // you and player2 share this spot. The height stops the panel at the top edge of the
            // view.
            displayTable.setPosition(viewWidth / 10, cardHeight + 20);

            // meltedCards, trash and the cards are single scene2d actors, and adding one to a
            // table takes it from its previous parent. Only the most recently built table shows
            // them.
            displayTable.add(pyou).center().padTop(20).padBottom(meltedCards.getHeight()).colspan(20);
            displayTable.row();
            displayTable.add(meltedCards).left().colspan(20).padBottom(5).padLeft(20);
            displayTable.row().setActorHeight(cardHeight);
            int col = 1;
            for (Card c : you.displayBox) {
                // The centre origin makes scale actions pivot around the middle of the card.
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(parallel(Actions.alpha(1), scaleTo(1, 1, 0f)));
                if (col == 1) {
                    displayTable.add(c).padLeft(20);
                    col++;
                } else {
                    displayTable.add(c);
                }
            }
            displayTable.row();
            displayTable.add(trash).colspan(20).left().padTop(20).padBottom(5).padLeft(20);
            displayTable.row().setActorHeight(cardHeight);
            int col2 = 1;
            for (Card c : you.unwantedCards) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(parallel(Actions.alpha(1), scaleTo(1, 1, 0f)));
                if (col2 == 1) {
                    // expandY lets this last row take the spare height, so the rows above stay
                    // packed at the top.
                    displayTable.add(c).padLeft(20).expandY();
                    col2++;
                } else {
                    displayTable.add(c);
                }
            }
            // A blank label spacer pushes the close button to the right, on the same row as the
            // unwanted cards.
            displayTable.add("           ").colspan(3);
            displayTable.add(close_btn).colspan(3);
            mainStage.addActor(displayTable);
            // Raised after adding so the panel draws over the hand and played cards.
            displayTable.setZIndex(100);
            // The alpha and scale actions have zero duration, so this act applies them at once.
            // Cards that were faded or shrunk show at full size before the next frame.
            mainStage.act();
        } else if (aplayer == player1) {
            if (displayTable1.hasChildren()) displayTable1.clearChildren();
            displayTable1.setBackground(bg_table);
            displayTable1.left().top();
            displayTable1.setWidth(viewWidth * 0.8f);
            displayTable1.setHeight(viewHeight - cardHeight - 20);
            // This is one tenth further right than the panel for you.
            displayTable1.setPosition((viewWidth
                            / 10) * 2,
                    p2backhand.getHeight() * 1.5f);

            displayTable1.add(pp1).center().padTop(20).padBottom(meltedCards.getHeight()).colspan(20);
            displayTable1.row();
            displayTable1.add(meltedCards).left().colspan(20).padBottom(5).padLeft(20);
            displayTable1.row().setActorHeight(cardHeight);
            int col = 1;
            for (Card c : player1.displayBox) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(parallel(Actions.alpha(1), scaleTo(1, 1, 0f)));
                if (col == 1) {
                    displayTable1.add(c).padLeft(20);
                    col++;
                } else {
                    displayTable1.add(c);
                }
            }
            displayTable1.row();
            displayTable1.add(trash).colspan(20).left().padTop(20).padBottom(5).padLeft(20);
            displayTable1.row().setActorHeight(cardHeight);
            int col2 = 1;
            for (Card c : player1.unwantedCards) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(parallel(Actions.alpha(1), scaleTo(1, 1, 0f)));
                if (col2 == 1) {
                    displayTable1.add(c).padLeft(20);
                    col2++;
                } else {
                    displayTable1.add(c);
                }
            }
            displayTable1.add("           ").colspan(3);
            displayTable1.add(close_btn1).colspan(3);
            mainStage.addActor(displayTable1);
            displayTable1.setZIndex(100);
            mainStage.act();
        } else if (aplayer == player2) {
            if (displayTable2.hasChildren()) displayTable2.clearChildren();
            displayTable2.setBackground(bg_table);
            displayTable2.left().top();
            displayTable2.setWidth(viewWidth * 0.8f);
            displayTable2.setHeight(viewHeight - cardHeight - 20);
            displayTable2.setPosition(viewWidth / 10, cardHeight + 20);

            displayTable2.add(pp2).padTop(20).center().padBottom(meltedCards.getHeight()).colspan(20);
            displayTable2.row();
            displayTable2.add(meltedCards).left().colspan(20).padBottom(5).padLeft(20);
            displayTable2.row().setActorHeight(cardHeight);
            int col = 1;
            for (Card c : player2.displayBox) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(parallel(Actions.alpha(1), scaleTo(1, 1, 0f)));
                if (col == 1) {
                    displayTable2.add(c).padLeft(20);
                    col++;
                } else {
                    displayTable2.add(c);
                }
            }
            displayTable2.row();
            displayTable2.add(trash).colspan(20).left().padTop(20).padBottom(5).padLeft(20);
            displayTable2.row().setActorHeight(cardHeight);
            int col2 = 1;
            for (Card c : player2.unwantedCards) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(parallel(Actions.alpha(1), scaleTo(1, 1, 0f)));
                if (col2 == 1) {
                    displayTable2.add(c).padLeft(20);
                    col2++;
                } else {
                    displayTable2.add(c);
                }
            }
            displayTable2.add("           ").colspan(3);
            displayTable2.add(close_btn2).colspan(3);
            mainStage.addActor(displayTable2);
            displayTable2.setZIndex(100);
            mainStage.act();
        } else if (aplayer == player3) {
            if (displayTable3.hasChildren()) displayTable3.clearChildren();
            displayTable3.setBackground(bg_table);
            displayTable3.left().top();
            displayTable3.setWidth(viewWidth * 0.8f);
            displayTable3.setHeight(viewHeight - cardHeight - 20);
            displayTable3.setPosition(0, p2backhand.getHeight() * 1.5f);

            displayTable3.add(pp3).padTop(20).center().padBottom(meltedCards.getHeight()).colspan(20);
            displayTable3.row();
            displayTable3.add(meltedCards).left().colspan(20).padBottom(5).padLeft(20);
            displayTable3.row().setActorHeight(cardHeight);
            int col = 1;
            for (Card c : player3.displayBox) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(parallel(Actions.alpha(1), scaleTo(1, 1, 0f)));
                if (col == 1) {
                    displayTable3.add(c).padLeft(20);
                    col++;
                } else {
                    displayTable3.add(c);
                }
            }
            displayTable3.row();
            displayTable3.add(trash).colspan(20).left().padTop(20).padBottom(5).padLeft(20);
            displayTable3.row().setActorHeight(cardHeight);
            int col2 = 1;
            for (Card c : player3.unwantedCards) {
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(parallel(Actions.alpha(1), scaleTo(1, 1, 0f)));
                if (col2 == 1) {
                    displayTable3.add(c).padLeft(20);
                    col2++;
                } else {
                    displayTable3.add(c);
                }
            }
            displayTable3.add("           ").colspan(3);
            displayTable3.add(close_btn3).colspan(3);
            mainStage.addActor(displayTable3);
            displayTable3.setZIndex(100);
            mainStage.act();
        }
    }

    private void showYouHand() {
        int hsize = you.hand.size();
        // Cards are centred as a block. Example: 10 cards of width 60 in an 800-wide view give
        // (800 - 600) / 2 = 100, so cards sit at x = 100, 160, 220 and so on. When the hand is
        // wider than the view, startPos goes negative and the first cards start left of the
        // screen.
        int startPos = (int) (hsize * cardWidth); //total width of all cards
        startPos = (viewWidth - startPos) / 2; //view width - width all card. /2
        for (int i = 0; i < hsize; i++) {
            // setPos and xPos record each card's slot and resting x. dragStop reads both to find
            // where a card was dropped.
            you.hand.get(i).setPos(i);
            you.hand.get(i).xPos = startPos + (i * you.hand.get(i).getWidth());
            you.hand.get(i).yPos = 0f;
            you.hand.get(i).setPosition(you.hand.get(i).xPos, 0);
            you.hand.get(i).setBounds(you.hand.get(i).xPos, 0f, you.hand.get(i).getWidth(), you.hand.get(i).getHeight());
            mainStage.addActor(you.hand.get(i));
        }
    }

    private void initGame(Player yp, Player pp1, Player pp2, Player pp3) {
        // 0 to 49 passes, so the deck may be left in its current order.
        int times = (int) (Math.random()*50);
        for (int i = 0; i < times; i++) {
            game.deck.shuffle();
        }
        yp.dealer = true;
        pp1.dealer = false;
        pp2.dealer = false;
        pp3.dealer = false;
        // The dealer gets one extra card, then four rounds of five each: 21 cards for yp and 20
        // for each other player.
        yp.hand.add(game.deck.dealCard());
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 5; j++) {
                yp.hand.add(game.deck.dealCard());
            }
            for (int j = 0; j < 5; j++) {
                pp1.hand.add(game.deck.dealCard());
            }
            for (int j = 0; j < 5; j++) {
                pp2.hand.add(game.deck.dealCard());
            }
            for (int j = 0; j < 5; j++) {
                pp3.hand.add(game.deck.dealCard());
            }
        }
        you.youSortAll();
        // Level 1 enables only the first AI level; any other value enables levels 2 and 3
        // together.
        if (game.level == 1) {
            player1.level_1_on = true;
            player1.level_2_on = false;
            player1.level_3_on = false;
            player2.level_1_on = true;
            player2.level_2_on = false;
            player2.level_3_on = false;
            player3.level_1_on = true;
            player3.level_2_on = false;
            player3.level_3_on = false;
        } else {
            player1.level_1_on = false;
            player1.level_2_on = true;
            player1.level_3_on = true;
            player2.level_1_on = false;
            player2.level_2_on = true;
            player2.level_3_on = true;
            player3.level_1_on = false;
            player3.level_2_on = true;
            player3.level_3_on = true;
        }

        if (game.safetyOn) {
            you.safety_on = true;
        } else {
            you.safety_on = false;
        }

        // Each bot's hand is sorted before showFourKind runs on it.
        player1.sortAll();
        player1.showFourKind();
        player2.sortAll();
        player2.showFourKind();
        player3.sortAll();
        player3.showFourKind();

        cardLeft = new Label(String.valueOf(deck.getSize()), style);
        cardLeft.setVisible(true);
        // Only cards in the hand at this point get a drag listener.
        for (final Card c : you.hand) {
            c.addListener(new DragListener() {
                @Override
                public void drag(InputEvent event, float x, float y, int pointer) {
                    // Draws the dragged card above its neighbours.
                    c.setZIndex(1000);
                    // Re-read on every drag event, so dragStop compares the drop slot against the
                    // card's list position when the drag began.
                    c.index = you.hand.indexOf(c);
                    // x is relative to the card, so shifting by x minus half the width keeps the
                    // card centred under the pointer; only the horizontal position follows the
                    // drag.
                    c.moveBy(x - c.getWidth() / 2, 0);
                }

                @Override
                public void dragStop(InputEvent event, float x, float y, int pointer) {
                    Card temp = c;
                    int newPos = c.getPos();
                    // find the slot the dragged card was dropped on
                    for (int i = 0; i < you.hand.size(); i++) {
                        if (c.getX() > c.xPos) {
                            if (c.getX() < you.hand.get(i).xPos) {
                                newPos = i - 1;
                                break;
                            }
                            if (c.getX() >= you.hand.get(i).xPos) newPos = i;
                        } else {
                            if (you.hand.get(i).xPos > c.getX()) {
                                newPos = i;
                                break;
                            }
                            if (c.getX() <= you.hand.get(i).xPos) newPos = i;
                        }
                    }
                    if (newPos != c.index) {
                        you.hand.remove(c);
                        // A slot of -1 would make add throw, so it is clamped to the front.
                        if (newPos < 0) newPos = 0;
                        you.hand.add(newPos, temp);
                        // Any pending selection in tempHand is dropped whenever the hand is
                        // reordered.
                        you.tempHand.clear();
                        showYouHand();
                    }
                }
            });
        }
        // copyHand keeps the sorted order before the hand is put in random order, and sortCards
        // restores from it. Picking a random remaining card each time gives every ordering the
        // same chance.
        if (game.shuffle) {
            you.copyHand.addAll(you.hand);
            ArrayList<Card> tempHand = new ArrayList<Card>();
            while (!you.hand.isEmpty()) {
                int r = (int) (Math.random() * you.hand.size());
                tempHand.add(you.hand.get(r));
                you.hand.remove(r);
            }
            you.hand.addAll(tempHand);
        }
    }

    private void sortCards() {
        // With no saved copy, the hand is left as it is.
        if (!you.copyHand.isEmpty()) {
            you.hand.clear();
            you.hand.addAll(you.copyHand);
            showYouHand();
        }
    }

    private void drawAnimation() {
        Gdx.graphics.requestRendering();
        nowCard.setScale(0.4f, 0.4f);
        // A drawn card starts at 40% size near the top-left of the view, a sixth across and four
        // fifths up.
        nowCard.setPosition(viewWidth / 6, viewHeight / 5 * 4);
        float x = halfWidth + (nowCard.getWidth() / 2);
        // With the origin at the bottom-left corner, the 180° turn swings the card's body to the
        // left of x. Adding half a width then centres it on halfWidth.
        nowCard.addAction(parallel(Actions.scaleTo(1, 1, .5f), Actions.rotateTo(180, 0.5f), Actions.moveTo(x, nowCard_Ypos, .5f)));
        mainStage.addActor(nowCard);
        // pass_ready is set after a draw or another player's card, and cleared once you play.
        pass_ready = true;
    }

    private void youPlayAnimation() {
        float x = (halfWidth) + (nowCard.getWidth() / 2);
        nowCard.addAction(parallel(Actions.rotateTo(180, 0.7f), Actions.moveTo(x, nowCard_Ypos, .7f)));
        mainStage.addActor(nowCard);
        pass_ready = false;
    }

    private void submitAnimation() {
        for (int i = 0; i < you.tempHand.size(); i++) {
            Card c = you.tempHand.get(i);
            c.setPosition(halfWidth, c.getHeight());
            float x = (halfWidth) + (nowCard.getWidth() / 2);
            // Submitted cards fan out one card width apart to the right of the played card, one
            // card height below it.
            c.addAction(parallel(Actions.scaleTo(1, 1, .5f), Actions.moveTo(x + (i * c.getWidth()), nowCard_Ypos - nowCard.getHeight(), .5f)));
            // This starts after a 1.5 s delay, well after the 0.5 s fan-out above ends, so the two
            // moves never compete.
            c.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(halfWidth, c.getHeight(), .5f), Actions.scaleTo(.2f, .2f, .2f), Actions.fadeOut(.2f)));
            // nowCard gets one such sequence per submitted card. The copies run at the same time
            // and have the same targets.
            nowCard.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(halfWidth, c.getHeight(), .5f), Actions.scaleTo(.2f, .2f, .2f), Actions.fadeOut(.2f)));
            mainStage.addActor(c);
        }
    }

    /**
     * For any player other than player1-3, nothing moves and pass_ready keeps its value.
     */
    private void nowCardAnimation(Player aplayer) {
        float x = (Gdx.graphics.getWidth() / 2) + (nowCard.getWidth() / 2);
        if (aplayer == player1) {
            nowCard.setPosition(p1card_Xpos, p1card_Ypos);
            nowCard.addAction(Actions.sequence(Actions.scaleTo(0.2f, 0.2f), Actions.delay(1), Actions.scaleTo(1, 1)));
            nowCard.addAction(parallel(Actions.scaleTo(1, 1, .5f), Actions.rotateTo(180, 0.5f), Actions.moveTo(x, nowCard_Ypos, .5f)));
            mainStage.addActor(nowCard);
            pass_ready = true;
        } else if (aplayer == player2) {
            nowCard.setPosition(p2card_Xpos, p2card_Ypos);
            nowCard.addAction(Actions.sequence(Actions.scaleTo(0.2f, 0.2f), Actions.delay(1), Actions.scaleTo(1, 1)));
            nowCard.addAction(parallel(Actions.scaleTo(1, 1, .5f), Actions.rotateTo(180, 0.5f), Actions.moveTo(x, nowCard_Ypos, .5f)));
            mainStage.addActor(nowCard);
            pass_ready = true;
        } else if (aplayer == player3) {
            nowCard.setPosition(p3card_Xpos, p3card_Ypos);
            nowCard.addAction(Actions.sequence(Actions.scaleTo(0.2f, 0.2f), Actions.delay(1), Actions.scaleTo(1, 1)));
            nowCard.addAction(parallel(Actions.scaleTo(1, 1, .5f), Actions.rotateTo(180, 0.5f), Actions.moveTo(x, nowCard_Ypos, .5f)));
            mainStage.addActor(nowCard);
            pass_ready = true;
        }
    }
}
