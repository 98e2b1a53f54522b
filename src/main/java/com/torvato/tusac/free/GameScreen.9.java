package com.torvato.tusac.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Timer;

public class GameScreen extends BaseScreen {

    private Player dealer, you;
    private float timeout;

    private float drawTimeout;
    private Sound khuiSound;
    private Sound doiSound;
    private BaseActor bg, dealer_sign, dealer_sign1, dealer_sign2, dealer_sign3, p1backhand, p2backhand, p3backhand, menu, dsign, ndsign;
    private BaseActor quan, khap, khui, lastwin; //highlight players
    private BaseActor khapmark, nkhapmark;
    private boolean p2_has4;
    private boolean passing;
    private BaseActor play_btn, play_btn_no, submit_btn, submit_btn_no, pass_btn, draw_btn, close_btn, close_btn1, close_btn2, close_btn3, level, guide, youhand;
    private BaseActor nplayMatch, nplayGame, playMatch, playGame, nmenu, ndiscard, nsort, nquan, nkhui, nkhap, nlastwin, nwinner2x,
            nsubmit, ndraw, npass, ncontMatch, nstopPlay, nnewGame, sort, nlevel, nguide, balance, goback_btn, gclose, mhowtoplay, nbalance, ndealer_wins,
            newmatch, nnewmatch, nsafetyon, nsafetyoff, nredeal, redeal, safetyon, safetyoff, dealer_wins;

    private BaseActor mList, mGuide, mSafety_on, mSafety_off, mBalance, mRedeal, mNewMatch, mClose, mvideo, mupgrade;
    private BaseActor playgen, playadv, playele, playwag, playcan, playhor, playsol, buyPro_btn, watchVideo_btn, adGoBack_btn;
    private BaseActor adScreen_btn, ads_points, checkScore_btn;
    private BaseActor mplaygen, mplayadv, mplayele, mplaywag, mplaycan, mplayhor, mplaysol;
    private BaseActor adsoff, score, madsoff, mscore;
    private Label cardLeft;

    private BaseActor meltedCards, trash;
    private BaseActor pyou, pp1, pp2, pp3;  //player box around or above player
    private BaseActor p1_ksign1, p1_ksign2, p1_ksign3, p1_ksign4;
    private BaseActor p2_ksign1, p2_ksign2, p2_ksign3, p2_ksign4;
    private BaseActor p3_ksign1, p3_ksign2, p3_ksign3, p3_ksign4;
    private BaseActor passText;
    private Table displayTable, displayTable1, displayTable2, displayTable3;

    private Card nowCard;
    private BaseActor p1hand, p1handn, p2handn, p3handn, p2hand, p3hand;
    private BaseActor submit, discard, pass, draw, claim_priority, mclaim_priority;

    private BaseActor contMatch, stopPlay, newGame;
    private Deck deck;
    private BaseActor cardDeck;

    private Label.LabelStyle style;

    /**
     * Decides whether a one-card claim on nowCard happens and, if so, carries it out and hands the
     * turn on. Returns false when nobody claims, so the caller falls through to drawing. Only when
     * nowCard's pod is 1 may the current dealer claim; in every other case only dealer.next is
     * checked.
     */
    private boolean hasSingle() {
        //if claim section -> false, dealer will later call dealer.showallcards()
        //if submit section -> true, dealer will exit out of this: setForPlay();
        if (nowCard.getPod() == 1) {
            // When you are the dealer, your claim comes from the cards you selected in tempHand.
            // For bots it comes from cardBucket.
            if (GameScreen.this.dealer == GameScreen.this.you) {
                if (!GameScreen.this.dealer.tempHand.isEmpty()) {  //only possible in submit section

                    // Having passed this round means you give up the single claim, so nothing is
                    // taken and the caller draws instead.
                    if (passing) return false;

                    for (Card icard : GameScreen.this.dealer.tempHand) {
                    }
                    //auto claim anyway
                    GameScreen.this.dealer.youClaimCard(nowCard, 1);
                    submitAnimation();
                    showYouHand();
                    setForPlay();
                    return true;
                }
            } else { //dealer is not you (NORMAL CASE)
                // A non-empty cardBucket is what marks a bot as able to claim.
                if (!GameScreen.this.dealer.cardBucket.isEmpty()) {
                    for (Card icard : GameScreen.this.dealer.cardBucket) {
                    }
                    GameScreen.this.dealer.claimCard(nowCard, 1);

                    GameScreen.this.dealer.cardBucket.size();
                    claimAnimation(GameScreen.this.dealer);

                    // The claimer leads straight away. The played card becomes nowCard and only
                    // animates after timeout seconds, so the claim animation shows first.
                    nowCard = dealer.playCard();
                    nowCard.setNowCardOn(true);
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            nowCardAnimation(GameScreen.this.dealer);
                        }
                    }, timeout);//end Timer

                    you.showAllCards();
                    setForSubmit();
                    showYouHand();
                    GameScreen.this.dealer.showAllCards();
                    return true;
                }
            }
        }
        // The next player is checked only after the dealer itself has not claimed.
        if (GameScreen.this.dealer.next == GameScreen.this.you) {
            if (!GameScreen.this.dealer.next.tempHand.isEmpty()) {
                for (Card icard : GameScreen.this.dealer.next.tempHand) {
                }
                if (passing) return false;

                GameScreen.this.dealer.next.youClaimCard(nowCard, 1);
                submitAnimation();
                showYouHand();
                // Turn moves to you before setForPlay, so the play controls act for the claimer.
                dealer = dealer.next;
                setForPlay();
                return true;
            }
        } else {
            if (!GameScreen.this.dealer.next.cardBucket.isEmpty()) {
                for (Card icard : GameScreen.this.dealer.next.cardBucket) {
                }
                GameScreen.this.dealer.next.claimCard(nowCard, 1);
                GameScreen.this.dealer.next.cardBucket.size();

                claimAnimation(GameScreen.this.dealer.next);
                // This must run before playCard below, or the old dealer would lead instead of the
                // claimer.
                dealer = dealer.next; //go to claimer

                //the player or bot will go now
                nowCard = dealer.playCard();
                nowCard.setNowCardOn(true);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        nowCardAnimation(GameScreen.this.dealer);
                    }
                }, timeout);//end Timer

                you.showAllCards();
                setForSubmit();
                showYouHand();
                GameScreen.this.dealer.showAllCards();
                return true;
            }
        }
        return false;
    }

    /**
     * Nobody claimed nowCard. It goes to the current dealer's unwantedCards before the turn
     * advances, so it is charged to the player who passed it on.
     */
    private void drawNowCard() {
        dealer.unwantedCards.add(nowCard);
        nowCard.addAction(Actions.sequence(Actions.delay(1f), Actions.fadeOut(1f)));

        dealer = dealer.next;

        // The pass text is placed in one of two spots, chosen by p2_has4. Both spots are offset
        // downward by the height of a p2 khap sign.
        if (p2_has4) {
            passText.addAction(Actions.sequence(Actions.fadeOut(0), Actions.moveTo((Gdx.graphics.getWidth() - passText.getWidth()) / 2, cardHeight + youhand.getHeight() * 1.5f + passText.getHeight() + 5 - p2_ksign1.getHeight()), Actions.fadeIn(1f)));
        } else {
            passText.addAction(Actions.sequence(Actions.fadeOut(0), Actions.moveTo((Gdx.graphics.getWidth() - passText.getWidth()) / 2, viewHeight - p2backhand.getHeight() - passText.getHeight() * 1.5f - p2_ksign1.getHeight()), Actions.fadeIn(1f)));

        }

        // Checked before any card is drawn. When the deck reports 7 cards left, the game ends here
        // and no draw or submit state is set.
        if (game.deck.cardsLeft() == 7) //no cards left to play, the game ends
        {
            gameOver(1);
            return;
        }

        // Only you draw by hand. Bots draw at once, and the drawn card is revealed after
        // drawTimeout.
        if (dealer == you) {
            //you draw yourself
            setForDraw();
        } else {//dealer is not you, auto draw
            nowCard = game.deck.drawCard();
            nowCard.setNowCardOn(true);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    drawAnimation();
                }
            }, drawTimeout);//end Timer

            setForSubmit();
            // The count label is swapped for a new one rather than having its text updated, so the
            // old one is hidden first.
            cardLeft.setVisible(false);
            cardLeft = new Label(String.valueOf(deck.getSize()), style);
            cardLeft.setPosition(viewWidth / 6, viewHeight / 4 * 3);
            mainStage.addActor(cardLeft);
            cardLeft.setVisible(true);
        }
    }


    /**
     * Claims are tried from strongest to weakest: three of a kind, king, pair, single. The first
     * one that succeeds ends processing. Changing this order changes who wins a contested card.
     */
    private void processPlay() {
        if (hasThree()) {
            dealer.showAllCards();
            return;
        }
        if (claimKing()) {
            dealer.showAllCards();
            return;
        }
        if (hasTwo()) {
            dealer.showAllCards();
            return;
        }

        if (hasSingle()) {

            dealer.showAllCards();
            return;
        }

        //nobody claims, draw
        drawNowCard();
    }

    /**
     * Same claim order as processPlay. It is reached after you pass, and hasSingle reads passing
     * to skip your single claim.
     */
    private void processPass() {

        if (hasThree()) {
            dealer.showAllCards();
            return;
        }
        if (claimKing()) {
            dealer.showAllCards();
            return;
        }
        if (hasTwo()) {
            dealer.showAllCards();
            return;
        }

        if (hasSingle()) {
            dealer.showAllCards();
            return;
        }

        //nobody claims, draw
        drawNowCard();

    }


    /**
     * Handles your submit on nowCard. Your own claim is checked first, ahead of the bots'
     * three/king/two/single claims.
     */
    private void processSubmit() {
        // For any value other than 1, tempHand must hold exactly 2 or 3 cards, each matching
        // nowCard in both value and suit. For example, with nowCard at value 5 and suit 2,
        // tempHand must be two or three cards that are all value 5, suit 2.
        if (nowCard.getValue() != 1)
        {
            int val = nowCard.getValue();
            int suit = nowCard.getSuit();
            if ((you.tempHand.size() == 3 && you.tempHand.get(0).getValue() == val && you.tempHand.get(0).getSuit() == suit && you.tempHand.get(1).getValue() == val && you.tempHand.get(1).getSuit() == suit && you.tempHand.get(2).getValue() == val && you.tempHand.get(2).getSuit() == suit) || (you.tempHand.size() == 2 && you.tempHand.get(0).getValue() == val && you.tempHand.get(0).getSuit() == suit && you.tempHand.get(1).getValue() == val && you.tempHand.get(1).getSuit() == suit)) {
                submitAnimation();
                // Your claim makes you the dealer, and you play next.
                you.youClaimCard(nowCard, 2);
                dealer = you;
                showYouHand();
                setForPlay();
                return;
            }
        }
        // For value 1, only the first selected card is tested, so tempHand must not be empty here.
        // That card needs comNum 3, value 1 and nowCard's suit.
        if (nowCard.getValue() == 1) {
            if (you.tempHand.get(0).getComNum() == 3 && you.tempHand.get(0).getValue() == 1 && you.tempHand.get(0).getSuit() == nowCard.getSuit()) {
                submitAnimation();
                you.youClaimCard(nowCard, 2);
                dealer = you;
                showYouHand();
                setForPlay();
                return;
            }
        }
        // If your selection did not qualify, this falls through to the normal claim order, so a
        // bot may still take the card.
        if (hasThree()) {
            dealer.showAllCards();
            return;
        }

        if (claimKing()) {
            dealer.showAllCards();
            return;
        }
        if (hasTwo()) {
            dealer.showAllCards();
            return;
        }

        //single
        if (hasSingle()) {
            dealer.showAllCards();
            return;
        }
        //nobody claims, draw
        drawNowCard();
    }

    /**
     * Frees the sounds and the screen's actors. Actors that are only created by some screens or
     * menus are null-checked. Those built for every game are disposed without a check.
     */
    @Override
    public void dispose() {
        doiSound.dispose();
        khuiSound.dispose();

        dealer_sign.dispose();
        dealer_sign1.dispose();
        dealer_sign2.dispose();
        dealer_sign3.dispose();

        p1backhand.dispose();
        p2backhand.dispose();
        p3backhand.dispose();

        cardDeck.dispose();

        play_btn.dispose();
        play_btn_no.dispose();
        submit_btn.dispose();
        submit_btn_no.dispose();
        pass_btn.dispose();
        draw_btn.dispose();
        close_btn.dispose();
        close_btn1.dispose();
        close_btn2.dispose();
        close_btn3.dispose();

        passText.dispose();

        // The tables are emptied rather than disposed, so their child actors are detached.
        displayTable.clearChildren();
        displayTable1.clearChildren();
        displayTable2.clearChildren();
        displayTable3.clearChildren();

        p1_ksign1.dispose();
        p1_ksign2.dispose();
        p1_ksign3.dispose();
        p1_ksign4.dispose();

        p2_ksign1.dispose();
        p2_ksign2.dispose();
        p2_ksign3.dispose();
        p2_ksign4.dispose();

        p3_ksign1.dispose();
        p3_ksign2.dispose();
        p3_ksign3.dispose();
        p3_ksign4.dispose();

        pyou.dispose();
        pp1.dispose();
        pp2.dispose();
        pp3.dispose();

        meltedCards.dispose();
        trash.dispose();

        if (yhand != null) yhand.dispose();
        if (yhandn != null) yhandn.dispose();
        if (p1hand != null) p1hand.dispose();
        if (p2hand != null) p2hand.dispose();
        if (p3hand != null) p3hand.dispose();
        if (p1handn != null) p1handn.dispose();
        if (p2handn != null) p2handn.dispose();
        if (p3handn != null) p3handn.dispose();

        if (level != null) level.dispose();
        if (nlevel != null) nlevel.dispose();

        if (guide != null) guide.dispose();
        if (nguide != null) nguide.dispose();

        if (balance != null) balance.dispose();
        if (nbalance != null) nbalance.dispose();

        if (safetyon != null) safetyon.dispose();
        if (nsafetyon != null) nsafetyon.dispose();

        if (safetyoff != null) safetyoff.dispose();
        if (nsafetyoff != null) nsafetyoff.dispose();

        if (nsafetyon != null) nsafetyon.dispose();
        if (safetyon != null) safetyon.dispose();

        if (redeal != null) redeal.dispose();
        if (nredeal != null) nredeal.dispose();

        if (newmatch != null) newmatch.dispose();
        if (nnewmatch != null) nnewmatch.dispose();

        if (goback_btn != null) goback_btn.dispose();
        if (sort != null) sort.dispose();
        if (nsort != null) nsort.dispose();

        if (gclose != null) gclose.dispose();
        if (playMatch != null) playMatch.dispose();
        if (nplayMatch != null) nplayMatch.dispose();
        if (playGame != null) playGame.dispose();
        if (nplayGame != null) nplayGame.dispose();
        if (menu != null) menu.dispose();
        if (nmenu != null) nmenu.dispose();

        if (discard != null) discard.dispose();
        if (ndiscard != null) ndiscard.dispose();

        if (submit != null) submit.dispose();
        if (nsubmit != null) nsubmit.dispose();

        if (draw != null) draw.dispose();
        if (ndraw != null) ndraw.dispose();

        if (pass != null) pass.dispose();
        if (npass != null) npass.dispose();

        if (contMatch != null) contMatch.dispose();
        if (ncontMatch != null) ncontMatch.dispose();

        if (stopPlay != null) stopPlay.dispose();
        if (nstopPlay != null) nstopPlay.dispose();

        if (newGame != null) newGame.dispose();
        if (nnewGame != null) nnewGame.dispose();

        if (dsign != null) dsign.dispose();
        if (ndsign != null) ndsign.dispose();

        if (khapmark != null) khapmark.dispose();
        if (nkhapmark != null) nkhapmark.dispose();

        //menu items
        if (mList != null) mList.dispose();
        if (mGuide != null) mGuide.dispose();
        if (mSafety_on != null) mSafety_on.dispose();
        if (mSafety_off != null) mSafety_off.dispose();
        if (mBalance != null) mBalance.dispose();
        if (mRedeal != null) mRedeal.dispose();
        if (mNewMatch != null) mNewMatch.dispose();
        if (mClose != null) mClose.dispose();

        if (khap != null) khap.dispose();
        if (nkhap != null) nkhap.dispose();

        if (khui != null) khui.dispose();
        if (nkhui != null) nkhui.dispose();

        if (quan != null) quan.dispose();
        if (nquan != null) nquan.dispose();

        if (lastwin != null) lastwin.dispose();
        if (nlastwin != null) nlastwin.dispose();

        if (winner2x != null) winner2x.dispose();
        if (nwinner2x != null) nwinner2x.dispose();

        if (goback_btn != null) goback_btn.dispose();
        if (mhowtoplay != null) mhowtoplay.dispose();

        //  dispose how To play
        if (playgen != null) playgen.dispose();
        if (mplaygen != null) mplaygen.dispose();

        if (playadv != null) playadv.dispose();
        if (mplayadv != null) mplayadv.dispose();

        if (playele != null) playele.dispose();
        if (mplayele != null) mplayele.dispose();

        if (playwag != null) playwag.dispose();
        if (mplaywag != null) mplaywag.dispose();

        if (playcan != null) playcan.dispose();
        if (mplaycan != null) mplaycan.dispose();

        if (playhor != null) playhor.dispose();
        if (mplayhor != null) mplayhor.dispose();

        if (playsol != null) playsol.dispose();
        if (mplaysol != null) mplaysol.dispose();

        //  dispose claims
        if (claim_priority != null) claim_priority.dispose();
        if (mclaim_priority != null) mclaim_priority.dispose();

        if (buyPro_btn != null) buyPro_btn.dispose();

        if (adScreen_btn != null) adScreen_btn.dispose();
        if (adGoBack_btn != null) adGoBack_btn.dispose();
        if (watchVideo_btn != null) watchVideo_btn.dispose();
        if (mvideo != null) mvideo.dispose();

        //ads points
        if (ads_points != null) ads_points.dispose();
        if (mupgrade != null) mupgrade.dispose();

        if (checkScore_btn != null) checkScore_btn.dispose();

        if (adsoff != null) adsoff.dispose();
        if (score != null) score.dispose();

        if (madsoff != null) madsoff.dispose();

        if (mscore != null) mscore.dispose();

        if (dealer_wins != null) dealer_wins.dispose();
        if (ndealer_wins != null) ndealer_wins.dispose();

        // The stage is disposed last, after every actor it may hold has released its own
        // resources.
        bg.dispose();
        mainStage.dispose();
    }
}
