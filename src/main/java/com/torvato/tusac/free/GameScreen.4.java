package com.torvato.tusac.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * Builds the table screen: background, menus, the three opponents' hands and face-up cards, the
 * signs around each seat and the action buttons. Actors draw in the order they are added, so later
 * ones cover earlier ones.
 */
public class GameScreen extends BaseScreen{

    private Drawable tbg_score;
    private Table scoreTable;
    private BaseActor bg,mClose,adScreen_btn, checkScore_btn,sortCards_btn,cardDeck,
            p1backhand,p2backhand,p3backhand,youhand,dealer_sign,dealer_sign1,dealer_sign2,dealer_sign3,
            p1_ksign1,p1_ksign2,p1_ksign3,p1_ksign4,p2_ksign1,p2_ksign2,p2_ksign3,p2_ksign4,p3_ksign1,p3_ksign2,p3_ksign3,p3_ksign4,
            pass_btn,play_btn,play_btn_no,draw_btn,passText,submit_btn,submit_btn_no,
            mList,mSafety_off,mSafety_on,mGuide,mBalance,mNewMatch,mRedeal;
    private boolean p2_has4;
    private Player player1,player2,player3;

    private void setupStage() {

        // This must run before play_btn is resized further down. Here its width is still unscaled,
        // so multiplying by scale gives the final width. For example, a 1920 px screen with a 200
        // px button and scale 0.5 gives 1920 - 100 - 10 = 1810, so the pass button sits flush
        // right with a 10 px margin.
        int px4_rPlayBtn = (int)(Gdx.graphics.getWidth() - play_btn.getWidth()*scale - 10);

        //background
        if (game.bgColor==1) {
            bg.setTexture(new Texture(Gdx.files.internal("bg_red.png")));
        }
        else if (game.bgColor==2) {
            bg.setTexture(new Texture(Gdx.files.internal("bg_blue.png")));
        }
        else if (game.bgColor==3) {
            bg.setTexture(new Texture(Gdx.files.internal("bg_green.png")));
        }
        else if (game.bgColor==4) {
            bg.setTexture(new Texture(Gdx.files.internal("bg_black.png")));
        }
        // Width follows scale but height follows scaleY, so the background fills the screen even
        // when the two ratios differ.
        bg.setWidth(bg.getWidth()*scale);
        bg.setHeight(bg.getHeight()*scaleY);
        bg.setPosition(0,0);
        bg.setName("bg");
        // Added first so every later actor draws over it.
        mainStage.addActor(bg);

        //ad
        adScreen_btn.setSize(adScreen_btn.getWidth()*scale,adScreen_btn.getHeight()*scale);
        // checkScore_btn's width is used unscaled, while mList's is multiplied by scale. mList is
        // scaled with setScale, so getWidth still returns its unscaled size.
        adScreen_btn.setPosition(viewWidth-checkScore_btn.getWidth()-mList.getWidth()*scale*2 - adScreen_btn.getWidth()-20,
                viewHeight - adScreen_btn.getHeight()*scale - 20);
        mainStage.addActor(adScreen_btn);

        //check score
        checkScore_btn.setPosition(viewWidth-checkScore_btn.getWidth()-mList.getWidth()*scale*2,
                viewHeight - adScreen_btn.getHeight()*scale - 20);
        mainStage.addActor(checkScore_btn);
        checkScore_btn.setVisible(true);

        //menu btns------------------------------START
        mList.setScale(scale);
        mList.setPosition(viewWidth - mList.getWidth()*scale - mList.getWidth()*scale/8,
                viewHeight - mList.getHeight()*scale - mList.getHeight()*scale/8 - 10);
        mainStage.addActor(mList);

        // The menu entries are only sized and hidden here. They are not positioned in this method.
        mSafety_on.setWidth(mSafety_on.getWidth()*scale);
        mSafety_on.setHeight(mSafety_on.getHeight()*scale);
        mainStage.addActor(mSafety_on);
        mSafety_on.setVisible(false);

        mSafety_off.setWidth(mSafety_off.getWidth()*scale);
        mSafety_off.setHeight(mSafety_off.getHeight()*scale);
        mainStage.addActor(mSafety_off);
        mSafety_off.setVisible(false);

        mGuide.setWidth(mGuide.getWidth()*scale);
        mGuide.setHeight(mGuide.getHeight()*scale);
        mainStage.addActor(mGuide);
        mGuide.setVisible(false);

        mBalance.setWidth(mBalance.getWidth()*scale);
        mBalance.setHeight(mBalance.getHeight()*scale);
        mainStage.addActor(mBalance);
        mBalance.setVisible(false);

        mNewMatch.setWidth(mNewMatch.getWidth()*scale);
        mNewMatch.setHeight(mNewMatch.getHeight()*scale);
        mainStage.addActor(mNewMatch);
        mNewMatch.setVisible(false);

        mRedeal.setWidth(mRedeal.getWidth()*scale);
        mRedeal.setHeight(mRedeal.getHeight()*scale);
        mainStage.addActor(mRedeal);
        mRedeal.setVisible(false);

        mClose.setWidth(mClose.getWidth()*scale);
        mClose.setHeight(mClose.getHeight()*scale);
        mainStage.addActor(mClose);
        mClose.setVisible(false);
        //menu btns------------------------------END

        //sort cards
        sortCards_btn.setName("sortcards");
        // Like mList, this is scaled with setScale, so the height is multiplied by scale to place
        // the button flush with the top edge.
        sortCards_btn.setScale(scale);
        sortCards_btn.setPosition(0,viewHeight - sortCards_btn.getHeight()*scale);
        mainStage.addActor(sortCards_btn);


        //pass all
        passText.setWidth(passText.getWidth()*scale);
        passText.setHeight(passText.getHeight()*scale);
        // A y of -50 starts the label below the bottom edge, out of view.
        passText.setPosition(0,0-50);
        passText.setName("allPass");
        mainStage.addActor(passText);

        //you hand
        youhand.setWidth(youhand.getWidth()*scale);
        youhand.setHeight(youhand.getHeight()*scale);
        // Centred on the graphics width and raised half its own height above cardHeight.
        youhand.setPosition((Gdx.graphics.getWidth() - youhand.getWidth()) / 2,
                cardHeight + youhand.getHeight()/2);
        youhand.setName("youhand");
        mainStage.addActor(youhand);

        //back hand
        p1backhand.setWidth(p1backhand.getWidth()*scale);
        p1backhand.setHeight(p1backhand.getHeight()*scale);
        // The right seat starts at the vertical midpoint and is flush with the right edge. The
        // left seat mirrors it at x = 0.
        p1backhand.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth(), Gdx.graphics.getHeight() / 2);
        p1backhand.setName("p1hand");
        mainStage.addActor(p1backhand);

        p2backhand.setWidth(p2backhand.getWidth()*scale);
        p2backhand.setHeight(p2backhand.getHeight()*scale);
        p2backhand.setPosition(Gdx.graphics.getWidth() / 2 - p2backhand.getWidth() / 2,
                Gdx.graphics.getHeight() - p2backhand.getHeight());
        p2backhand.setName("p2hand");
        mainStage.addActor(p2backhand);

        p3backhand.setWidth(p3backhand.getWidth()*scale);
        p3backhand.setHeight(p3backhand.getHeight()*scale);
        p3backhand.setPosition(0, Gdx.graphics.getHeight() / 2);
        p3backhand.setName("p3hand");
        mainStage.addActor(p3backhand);

        //card deck
        cardDeck.setTexture(new Texture(Gdx.files.internal("deck.png")));
        cardDeck.setWidth(cardDeck.getWidth()*scale);
        cardDeck.setHeight(cardDeck.getHeight()*scale);
        cardDeck.setPosition(Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 4 * 3);
        cardDeck.setName("cardDeck");
        mainStage.addActor(cardDeck);

        //player cards
        //right player
        if (!player1.displayBox.isEmpty()){
            int p1Size = player1.displayBox.size();
            for (int i=0;i<4;i++){
                // Each column stacks four cards a quarter card height apart, starting a quarter
                // below the midpoint minus 10. With a 400 px card (py = 100) and viewHeight 1080,
                // the cards sit at y = 430, 530, 630 and 730.
                float px = Gdx.graphics.getWidth() - p1backhand.getWidth() -5;
                Card oneCard = player1.displayBox.get(i);
                Image oneCardImage = new Image(oneCard.getRegion());
                float py = oneCard.getHeight()*0.25f;
                // Scale is chosen by view width: below 1300, above 2500, or in between. Only this
                // first right-hand column uses 0.15 on small views. Every other column uses 0.2.
                if (viewWidth<1300){
                    // The move takes 0.5 s and the zero-duration scale runs only after it ends.
                    // The card therefore slides in at full size, and its offsets use the unscaled
                    // card size.
                    oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()*0.5f),viewHeight/2-10-py+i*py,0.5f),scaleTo(0.15f,0.15f,0f)));
                }else if (viewWidth>2500){
                    oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()*0.5f),viewHeight/2-10-py+i*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                }else {
                    oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()*0.5f),viewHeight/2-10-py+i*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                }
                mainStage.addActor(oneCardImage);
            }

            if (p1Size==8) {
                // The second column is shifted left by roughly a whole card width instead of half.
                // It restarts the vertical stack at index 4.
                for (int i=4;i<p1Size;i++){
                    float px = Gdx.graphics.getWidth() - p1backhand.getWidth() -10;
                    Card oneCard = player1.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float py = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()-5),viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()-5),viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()-5),viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
            }

            if (p1Size==12) {
                for (int i=4;i<8;i++){
                    float px = Gdx.graphics.getWidth() - p1backhand.getWidth() -10;
                    Card oneCard = player1.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float py = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()-5),viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()-5),viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()-5),viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
                // With 12 cards, the third column moves a further half card left, to 1.5 card
                // widths, and restarts the stack at index 8.
                for (int i=8;i<p1Size;i++){
                    float px = Gdx.graphics.getWidth() - p1backhand.getWidth() -15;
                    Card oneCard = player1.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float py = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()*1.5f-5),viewHeight/2-10-py+(i-8)*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()*1.5f-5),viewHeight/2-10-py+(i-8)*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()*1.5f-5),viewHeight/2-10-py+(i-8)*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
            }
        }


        //top player
        if (!player2.displayBox.isEmpty()){
            int p2Size = player2.displayBox.size();
            // The top seat lays cards out horizontally below p2backhand. Each card is a quarter
            // card height further right.
            float py = Gdx.graphics.getHeight()-p2backhand.getHeight()-5;
            for (int i=0;i<4;i++){
                Card oneCard = player2.displayBox.get(i);
                Image oneCardImage = new Image(oneCard.getRegion());
                float px = oneCard.getHeight()*0.25f;
                if (viewWidth<1300){
                    // The top seat uses a zero-duration move, so its cards appear in place without
                    // sliding. They are rotated 90 degrees first.
                    oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+i*px,py-(oneCard.getWidth()*0.5f),0f),scaleTo(0.2f,0.2f,0f)));
                }else if (viewWidth>2500){
                    oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+i*px,py-(oneCard.getWidth()*0.5f),0f),scaleTo(0.4f,0.4f,0f)));
                }else {
                    oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+i*px,py-(oneCard.getWidth()*0.5f),0f),scaleTo(0.3f,0.3f,0f)));
                }
                mainStage.addActor(oneCardImage);
            }

            if (p2Size==8) {
                // p2_has4 is set for 8 or 12 cards and never cleared here.
                p2_has4 = true;
                for (int i=4;i<p2Size;i++){
                    Card oneCard = player2.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float px = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        // Each extra row drops by half a card width more: 0.5, then 1.0 for
                        // indices 4 to 7, then 1.5 for indices 8 to 11.
                        oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+(i-4)*px,py-(oneCard.getWidth()),0f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+(i-4)*px,py-(oneCard.getWidth()),0f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+(i-4)*px,py-(oneCard.getWidth()),0f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
            }

            if (p2Size==12) {
                p2_has4 = true;
                for (int i=4;i<8;i++){
                    Card oneCard = player2.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float px = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+(i-4)*px,py-(oneCard.getWidth()),0f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+(i-4)*px,py-(oneCard.getWidth()),0f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+(i-4)*px,py-(oneCard.getWidth()),0f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
                for (int i=8;i<p2Size;i++){
                    Card oneCard = player2.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float px = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+(i-8)*px,py-(oneCard.getWidth()*1.5f),0f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+(i-8)*px,py-(oneCard.getWidth()*1.5f),0f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+(i-8)*px,py-(oneCard.getWidth()*1.5f),0f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
            }
        }

        //left player
        if (!player3.displayBox.isEmpty()){
            int p3Size = player3.displayBox.size();
            for (int i=0;i<4;i++){
                // The left seat starts right at the edge of p3backhand. Extra columns move right,
                // away from the screen edge.
                float px = p3backhand.getWidth();
                Card oneCard = player3.displayBox.get(i);
                Image oneCardImage = new Image(oneCard.getRegion());
                float py = oneCard.getHeight()*0.25f;
                if (viewWidth<1300){
                    oneCardImage.addAction(sequence(moveTo(px,viewHeight/2-10-py+i*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                }else if (viewWidth>2500){
                    oneCardImage.addAction(sequence(moveTo(px,viewHeight/2-10-py+i*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                }else {
                    oneCardImage.addAction(sequence(moveTo(px,viewHeight/2-10-py+i*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                }
                mainStage.addActor(oneCardImage);
            }

            if (p3Size==8) {
                for (int i=4;i<p3Size;i++){
                    float oneCardWidth = p3backhand.getWidth()+10;
                    Card oneCard = player3.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float py = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(moveTo(oneCardWidth+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(moveTo(oneCardWidth+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(moveTo(oneCardWidth+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
            }

            if (p3Size==12) {
                for (int i=4;i<8;i++){
                    float oneCardWidth = p3backhand.getWidth()+10;
                    Card oneCard = player3.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float py = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(moveTo(oneCardWidth+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(moveTo(oneCardWidth+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(moveTo(oneCardWidth+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
                for (int i=8;i<p3Size;i++){
                    float oneCardWidth = p3backhand.getWidth()+15;
                    Card oneCard = player3.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float py = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(moveTo(oneCardWidth+oneCard.getWidth(),viewHeight/2-10-py+(i-8)*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(moveTo(oneCardWidth+oneCard.getWidth(),viewHeight/2-10-py+(i-8)*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(moveTo(oneCardWidth+oneCard.getWidth(),viewHeight/2-10-py+(i-8)*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
            }
        }

        //p1_ksign
        mainStage.addActor(p1_ksign1);
        mainStage.addActor(p1_ksign2);
        mainStage.addActor(p1_ksign3);
        mainStage.addActor(p1_ksign4);
        // When a card's getComNum() is 3, the next three entries are skipped. Together with the
        // loop step, each match consumes four positions and counts once. This assumes such cards
        // come in consecutive runs of four in hand.
        for (int i=0;i<player1.hand.size();i++) {
            if (player1.hand.get(i).getComNum()==3) {
                // ksign is only incremented here and not reset in this method, so the count adds
                // to whatever the player already held.
                player1.ksign++;
                i += 3;
            }
        }
        // The signs are stacked vertically on the hand's midline, one scaled sign width apart. One
        // sign is centred on the midline. Two signs take offsets 0 and -w. Three take -w/2, +w/2
        // and -3w/2. Four take 0, -w, +w and -2w.
        if (player1.ksign==1){
            p1_ksign1.setPosition(Gdx.graphics.getWidth()-p1backhand.getWidth()-p1_ksign1.getWidth()*scale,
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 -p1_ksign1.getWidth()*scale/2);
            p1_ksign1.setVisible(true);
        }else if (player1.ksign==2){
            p1_ksign1.setPosition(Gdx.graphics.getWidth()-p1backhand.getWidth()-p1_ksign1.getWidth()*scale,
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2);
            p1_ksign2.setPosition(Gdx.graphics.getWidth()-p1backhand.getWidth()-p1_ksign2.getWidth()*scale,
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 -p1_ksign2.getWidth()*scale);
            p1_ksign1.setVisible(true);
            p1_ksign2.setVisible(true);
        }else if (player1.ksign==3){
            p1_ksign1.setPosition(Gdx.graphics.getWidth()-p1backhand.getWidth()-p1_ksign1.getWidth()*scale,
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 -p1_ksign1.getWidth()*scale/2);
            p1_ksign2.setPosition(Gdx.graphics.getWidth()-p1backhand.getWidth()-p1_ksign2.getWidth()*scale,
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 +p1_ksign2.getWidth()*scale/2);
            p1_ksign3.setPosition(Gdx.graphics.getWidth()-p1backhand.getWidth()-p1_ksign3.getWidth()*scale,
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 -p1_ksign3.getWidth()*scale/2*3);
            p1_ksign1.setVisible(true);
            p1_ksign2.setVisible(true);
            p1_ksign3.setVisible(true);
        }else if (player1.ksign==4){
            p1_ksign1.setPosition(Gdx.graphics.getWidth()-p1backhand.getWidth()-p1_ksign1.getWidth()*scale,
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2);
            p1_ksign2.setPosition(Gdx.graphics.getWidth()-p1backhand.getWidth()-p1_ksign2.getWidth()*scale,
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 -p1_ksign2.getWidth()*scale);
            p1_ksign3.setPosition(Gdx.graphics.getWidth()-p1backhand.getWidth()-p1_ksign3.getWidth()*scale,
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 +p1_ksign1.getWidth()*scale);
            p1_ksign4.setPosition(Gdx.graphics.getWidth()-p1backhand.getWidth()-p1_ksign4.getWidth()*scale,
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 -p1_ksign4.getWidth()*scale*2);
            p1_ksign1.setVisible(true);
            p1_ksign2.setVisible(true);
            p1_ksign3.setVisible(true);
            p1_ksign4.setVisible(true);
        }

        //p2_ksign
        mainStage.addActor(p2_ksign1);
        mainStage.addActor(p2_ksign2);
        mainStage.addActor(p2_ksign3);
        mainStage.addActor(p2_ksign4);
        for (int i=0;i<player2.hand.size();i++) {
            if (player2.hand.get(i).getComNum()==3) {
                player2.ksign++;
                i += 3;
            }
        }
        // The top seat lays its signs out horizontally around the screen centre, one scaled width
        // apart, just below p2backhand.
        if (player2.ksign==1){
            p2_ksign1.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign1.getWidth()*scale/2,
                    Gdx.graphics.getHeight() - p2backhand.getHeight()-p2_ksign1.getWidth()*scale);
            p2_ksign1.setVisible(true);
        }else if (player2.ksign==2){
            p2_ksign1.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign1.getWidth()*scale,
                    Gdx.graphics.getHeight() - p2backhand.getHeight()-p2_ksign1.getWidth()*scale);
            p2_ksign2.setPosition(Gdx.graphics.getWidth() / 2,
                    Gdx.graphics.getHeight() - p2backhand.getHeight()-p2_ksign1.getWidth()*scale);
            p2_ksign1.setVisible(true);
            p2_ksign2.setVisible(true);
        }else if (player2.ksign==3){
            p2_ksign1.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign1.getWidth()*scale/2,
                    Gdx.graphics.getHeight() - p2backhand.getHeight()-p2_ksign1.getWidth()*scale);
            p2_ksign2.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign2.getWidth()*scale/2*3,
                    Gdx.graphics.getHeight() - p2backhand.getHeight()-p2_ksign2.getWidth()*scale);
            p2_ksign3.setPosition(Gdx.graphics.getWidth() / 2 + p2_ksign3.getWidth()*scale/2,
                    Gdx.graphics.getHeight() - p2backhand.getHeight()-p2_ksign3.getWidth()*scale);
            p2_ksign1.setVisible(true);
            p2_ksign2.setVisible(true);
            p2_ksign3.setVisible(true);
        }else if (player2.ksign==4){
            p2_ksign1.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign1.getWidth()*scale,
                    Gdx.graphics.getHeight() - p2backhand.getHeight()-p2_ksign1.getWidth()*scale);
            p2_ksign2.setPosition(Gdx.graphics.getWidth() / 2,
                    Gdx.graphics.getHeight() - p2backhand.getHeight()-p2_ksign2.getWidth()*scale);
            p2_ksign3.setPosition(Gdx.graphics.getWidth() / 2 - p2_ksign1.getWidth()*scale*2,
                    Gdx.graphics.getHeight() - p2backhand.getHeight()-p2_ksign3.getWidth()*scale);
            p2_ksign4.setPosition(Gdx.graphics.getWidth() / 2 + p2_ksign4.getWidth()*scale,
                    Gdx.graphics.getHeight() - p2backhand.getHeight()-p2_ksign4.getWidth()*scale);
            p2_ksign1.setVisible(true);
            p2_ksign2.setVisible(true);
            p2_ksign3.setVisible(true);
            p2_ksign4.setVisible(true);
        }

        //p3_ksign
        mainStage.addActor(p3_ksign1);
        mainStage.addActor(p3_ksign2);
        mainStage.addActor(p3_ksign3);
        mainStage.addActor(p3_ksign4);
        for (int i=0;i<player3.hand.size();i++) {
            if (player3.hand.get(i).getComNum()==3) {
                player3.ksign++;
                i += 3;
            }
        }
        if (player3.ksign==1){
            p3_ksign1.setPosition(p3backhand.getWidth(),
                    Gdx.graphics.getHeight() / 2+p3backhand.getHeight()/2 -p3_ksign1.getWidth()*scale/2);
            p3_ksign1.setVisible(true);
        }else if (player3.ksign==2){
            p3_ksign1.setPosition(p3backhand.getWidth(),
                    Gdx.graphics.getHeight() / 2+p3backhand.getHeight()/2);
            p3_ksign2.setPosition(p3backhand.getWidth(),
                    Gdx.graphics.getHeight() / 2+p3backhand.getHeight()/2 -p3_ksign2.getWidth()*scale);
            p3_ksign1.setVisible(true);
            p3_ksign2.setVisible(true);
        }else if (player3.ksign==3){
            p3_ksign1.setPosition(p3backhand.getWidth(),
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 -p1_ksign1.getWidth()*scale/2);
            p3_ksign2.setPosition(p3backhand.getWidth(),
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 +p1_ksign2.getWidth()*scale/2);
            p3_ksign3.setPosition(p3backhand.getWidth(),
                    Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 -p1_ksign3.getWidth()*scale/2*3);
            p3_ksign1.setVisible(true);
            p3_ksign2.setVisible(true);
            p3_ksign3.setVisible(true);
        }else if (player3.ksign==4){
            p3_ksign1.setPosition(p3backhand.getWidth(),
                    Gdx.graphics.getHeight() / 2+p3backhand.getHeight()/2);
            p3_ksign2.setPosition(p3backhand.getWidth(),
                    Gdx.graphics.getHeight() / 2+p3backhand.getHeight()/2 -p3_ksign2.getWidth()*scale);
            p3_ksign3.setPosition(p3backhand.getWidth(),
                    Gdx.graphics.getHeight() / 2+p3backhand.getHeight()/2 +p3_ksign1.getWidth()*scale);
            p3_ksign4.setPosition(p3backhand.getWidth(),
                    Gdx.graphics.getHeight() / 2+p3backhand.getHeight()/2 -p3_ksign4.getWidth()*scale*2);
            p3_ksign1.setVisible(true);
            p3_ksign2.setVisible(true);
            p3_ksign3.setVisible(true);
            p3_ksign4.setVisible(true);
        }

        //dealer sign
        dealer_sign.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
        dealer_sign.setWidth(dealer_sign.getWidth()*scale);
        dealer_sign.setHeight(dealer_sign.getHeight()*scale);
        // This marker shares the bottom hand's centring and height above cardHeight.
        dealer_sign.setPosition((Gdx.graphics.getWidth() - dealer_sign.getWidth()) / 2,
                cardHeight + dealer_sign.getHeight()/2);
        dealer_sign.setName("d_sign");
        mainStage.addActor(dealer_sign);

        dealer_sign1.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
        dealer_sign1.setWidth(dealer_sign1.getWidth()*scale);
        dealer_sign1.setHeight(dealer_sign1.getHeight()*scale);
        dealer_sign1.setPosition(Gdx.graphics.getWidth()- dealer_sign1.getWidth(),
                Gdx.graphics.getHeight() / 2+p1backhand.getHeight()/2 -dealer_sign1.getHeight()/2);
        dealer_sign1.setName("d_sign1");
        mainStage.addActor(dealer_sign1);

        dealer_sign2.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
        dealer_sign2.setWidth(dealer_sign2.getWidth()*scale);
        dealer_sign2.setHeight(dealer_sign2.getHeight()*scale);
        dealer_sign2.setPosition((Gdx.graphics.getWidth() - dealer_sign2.getWidth()) / 2,
                Gdx.graphics.getHeight() - dealer_sign2.getHeight());
        dealer_sign2.setName("d_sign2");
        mainStage.addActor(dealer_sign2);

        dealer_sign3.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
        dealer_sign3.setWidth(dealer_sign3.getWidth()*scale);
        dealer_sign3.setHeight(dealer_sign3.getHeight()*scale);
        // dealer_sign1's height matches this one because both use the same texture and scale. The
        // marker is centred on the left hand's midline.
        dealer_sign3.setPosition(0,Gdx.graphics.getHeight() / 2+p3backhand.getHeight()/2 -dealer_sign1.getHeight()/2);
        dealer_sign3.setName("d_sign3");
        mainStage.addActor(dealer_sign3);

        //play 不能出牌
        play_btn_no.setWidth(play_btn_no.getWidth()*scale);
        play_btn_no.setHeight(play_btn_no.getHeight()*scale);
        play_btn_no.setPosition(10,
                cardHeight + 50);
        play_btn_no.setName("play_no");
        mainStage.addActor(play_btn_no);

        //play btn
        play_btn.setWidth(play_btn.getWidth()*scale);
        play_btn.setHeight(play_btn.getHeight()*scale);
        play_btn.setPosition(10,
                cardHeight + 50);
        play_btn.setName("play");
        mainStage.addActor(play_btn);

        //pass btn
        pass_btn.setWidth(pass_btn.getWidth()*scale);
        pass_btn.setHeight(pass_btn.getHeight()*scale);
        // pass sits at the right edge using the width worked out at the start, before play_btn was
        // resized.
        pass_btn.setPosition(px4_rPlayBtn,cardHeight + 50);
        pass_btn.setName("pass");
        mainStage.addActor(pass_btn);

        //submit_no btn
        submit_btn_no.setWidth(submit_btn_no.getWidth()*scale);
        submit_btn_no.setHeight(submit_btn_no.getHeight()*scale);
        submit_btn_no.setPosition(10, cardHeight + 50);
        submit_btn_no.setName("submit_wait");
        mainStage.addActor(submit_btn_no);

        //submit btn
        submit_btn.setWidth(submit_btn.getWidth()*scale);
        submit_btn.setHeight(submit_btn.getHeight()*scale);
        submit_btn.setPosition(10, cardHeight + 50);
        submit_btn.setName("submit");
        mainStage.addActor(submit_btn);

        //draw btn
        draw_btn.setWidth(draw_btn.getWidth()*scale);
        draw_btn.setHeight(draw_btn.getHeight()*scale);
        draw_btn.setPosition(10, cardHeight + 50);
        draw_btn.setName("draw");
        mainStage.addActor(draw_btn);

        scoreTable.setBackground(tbg_score);
        // The score table is anchored at three quarters of the view width and height and starts
        // hidden.
        scoreTable.setPosition(viewWidth/4*3,viewHeight/4*3);
        mainStage.addActor(scoreTable);
        scoreTable.setVisible(false);

        // Runs only after every other actor is already on the stage.
        showYouHand();
    }
}
