package com.torvato.tusac.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * This is the card table screen for four seats: the human player and three computer players. It
 * owns their hands, the deck, the on-screen buttons and the round state flags.
 */
public class GameScreen extends BaseScreen
{
    private Player you, player1, player2, player3;
    private Player dealer;
    private Card nowCard;
    private Deck deck;
    private BaseActor dealer_sign, dealer_sign1, dealer_sign2, dealer_sign3;
    private int p1card_Xpos, p2card_Xpos, p3card_Xpos;
    private int p1card_Ypos, p2card_Ypos, p3card_Ypos;

    private float nowCard_Ypos;
    private float timeout;
    private float drawTimeout;
    private boolean playDone, submitDone, passDone, playTurn, claimTurn, passing, pass_ready;
    private boolean newNowCard;
    private boolean p2_has4;

    private Texture table_bg, table_bg_grey;
    private Drawable bg_table, bg_grey;

    private Texture score_tbg;
    private Drawable tbg_score;

    private Texture adTable_tex;
    private Drawable adTable_draw;

    private BaseActor youhand, p1backhand, p2backhand, p3backhand, meltedCards, trash, passText;
    private BaseActor pyou, pp1, pp2, pp3;
    private BaseActor bg;
    private BaseActor cardDeck;
    private BaseActor checkScore_btn, scoreClose_btn;
    private BaseActor watchVideo_btn, buyPro_btn, adGoBack_btn, adScreen_btn;
    private Table scoreTable, adTable;
    private BaseActor play_btn, play_btn_no, pass_btn, submit_btn, submit_btn_no, draw_btn;
    private BaseActor p1_ksign1, p1_ksign2, p1_ksign3, p1_ksign4;
    private BaseActor p2_ksign1, p2_ksign2, p2_ksign3, p2_ksign4;
    private BaseActor p3_ksign1, p3_ksign2, p3_ksign3, p3_ksign4;
    private Table menuTable, guideTable;
    private Table displayTable, displayTable1, displayTable2, displayTable3;
    private Label cardLeft, score_lable, adCredit_lable, adCredit_num;
    private Label.LabelStyle style, score_style, adCredit_style;
    private BaseActor mList, gclose, mGuide, mSafety_on, mSafety_off;
    private BaseActor mBalance, mRedeal, mNewMatch, mClose;
    private BaseActor mupgrade, mvideo;
    private BaseActor sortCards_btn;
    
    private BaseActor wyou, wp1, wp2, wp3, goback_btn;
    private BaseActor ads_points;

    private BaseActor close_btn, close_btn1, close_btn2, close_btn3;
    private Sound doiSound, khuiSound;
    
    // Builds the players, deck, textures, buttons and labels, then starts the first turn.
    @Override
    public void create() {
        // The ad state is refreshed first, then both banners are hidden while the table is on
        // screen.
        updateAdOff();
        game.adsController.hideBannerAd();
        game.adsController.hideBannerAd1(); 
        
        // player status
        you = new Player("You");
        player1 = new Player("Player 1");
        player2 = new Player("Player 2");
        player3 = new Player("Player 3");
        dealer = new Player("Dealer");
        // The seats form a closed ring: you, player1, player2, player3, then back to you. Each
        // prev is the reverse of next. Changing one link without its partner breaks turn order in
        // either direction.
        you.next=player1; you.prev=player3;
        player1.next=player2; player1.prev=you;
        player2.next=player3; player2.prev=player1;
        player3.next=you; player3.prev=player2;

        // The same Player objects are stored on game so that other code sees the players used on
        // this screen.
        game.you = you;
        game.player1 = player1;
        game.player2 = player2;
        game.player3 = player3;

        // cards
        deck = new Deck();
        game.deck = deck;
        guideTable = new Table(skin);
        adTable = new Table(skin);
        gclose = new BaseActor();
        goback_btn = new BaseActor();
        adScreen_btn = new BaseActor();
        checkScore_btn = new BaseActor();
        wyou = new BaseActor();
        wp1 = new BaseActor();
        wp2 = new BaseActor();
        wp3 = new BaseActor();
        watchVideo_btn = new BaseActor();
        buyPro_btn = new BaseActor();
        adGoBack_btn = new BaseActor();
        mvideo = new BaseActor();
        mupgrade = new BaseActor();
        ads_points = new BaseActor();
        //initializing the audio effects
        doiSound = Gdx.audio.newSound(Gdx.files.internal("sound/doi.mp3"));
        khuiSound = Gdx.audio.newSound(Gdx.files.internal("sound/khui.mp3"));
        
        table_bg = new Texture(Gdx.files.internal("tbg_grey.png"));
        bg_table = new TextureRegionDrawable(new TextureRegion(table_bg));
        table_bg_grey = new Texture(Gdx.files.internal("gold_bg.png"));
        bg_grey = new TextureRegionDrawable(new TextureRegion(table_bg_grey));

        score_tbg = new Texture(Gdx.files.internal("tbg_score.png"));
        tbg_score = new TextureRegionDrawable(new TextureRegion(score_tbg));

        // These are anchor points for each opponent's cards: player1 at the right edge, player2 at
        // top centre, and player3 at the left edge. They use integer division. With an 800x480
        // view they come out as (750, 290), (400, 430) and (50, 290).
        p1card_Xpos = viewWidth - 50;
        p1card_Ypos = viewHeight / 2 + 50;
        p2card_Xpos = viewWidth / 2;
        p2card_Ypos = viewHeight - 50;
        p3card_Xpos = 50;
        p3card_Ypos = viewHeight / 2 + 50;

        // The vertical spot of the current card is tied to unitH, so it follows the screen's unit
        // height rather than a fixed pixel value.
        nowCard_Ypos = unitH * 8;
        newNowCard = false;

        // table image
        play_btn = new BaseActor();
        play_btn_no = new BaseActor();
        pass_btn = new BaseActor();
        submit_btn = new BaseActor();
        submit_btn_no = new BaseActor();
        draw_btn = new BaseActor();
        scoreClose_btn = new BaseActor();
        p3_ksign1 = new BaseActor();
        p3_ksign2 = new BaseActor();
        p3_ksign3 = new BaseActor();
        p3_ksign4 = new BaseActor();
        p1_ksign1 = new BaseActor();
        p1_ksign2 = new BaseActor();
        p1_ksign3 = new BaseActor();
        p1_ksign4 = new BaseActor();
        p2_ksign1 = new BaseActor();
        p2_ksign2 = new BaseActor();
        p2_ksign3 = new BaseActor();
        p2_ksign4 = new BaseActor();
        sortCards_btn = new BaseActor();

        // Each opponent has four k signs, and each sign gets its own Texture instance of the same
        // image. All of them stay hidden until the game shows them.
        p1_ksign1.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p1_ksign2.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p1_ksign3.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p1_ksign4.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p2_ksign1.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p2_ksign2.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p2_ksign3.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p2_ksign4.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p3_ksign1.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p3_ksign2.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p3_ksign3.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p3_ksign4.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
        p1_ksign1.setScale(scale); p1_ksign2.setScale(scale);
        p1_ksign3.setScale(scale); p1_ksign4.setScale(scale);
        p1_ksign1.setVisible(false); p1_ksign2.setVisible(false);
        p1_ksign3.setVisible(false); p1_ksign4.setVisible(false);
        p2_ksign1.setScale(scale); p2_ksign2.setScale(scale);
        p2_ksign3.setScale(scale); p2_ksign4.setScale(scale);
        p2_ksign1.setVisible(false); p2_ksign2.setVisible(false);
        p2_ksign3.setVisible(false); p2_ksign4.setVisible(false);
        p3_ksign1.setScale(scale); p3_ksign2.setScale(scale);
        p3_ksign3.setScale(scale); p3_ksign4.setScale(scale);
        p3_ksign1.setVisible(false); p3_ksign2.setVisible(false);
        p3_ksign3.setVisible(false); p3_ksign4.setVisible(false);

        // These are the starting values of the two countdowns that pace turns and draws.
        timeout = 2.2f;
        drawTimeout = 1.0f;
        // All turn flags start false, so no play, submit, pass or claim is treated as in progress
        // before the first turn is set up.
        playDone = false; submitDone = false; passDone = false; playTurn = false; claimTurn = false;
        passing = false; pass_ready = false;
        p2_has4 = false;

        mList = new BaseActor();
        mGuide = new BaseActor();
        mSafety_on = new BaseActor();
        mSafety_off = new BaseActor();
        mBalance = new BaseActor();
        mRedeal = new BaseActor();
        mNewMatch = new BaseActor();
        mClose = new BaseActor();
        close_btn = new BaseActor();
        close_btn1 = new BaseActor();
        close_btn2 = new BaseActor();
        close_btn3 = new BaseActor();
        pyou = new BaseActor();
        pp1 = new BaseActor();
        pp2 = new BaseActor();
        pp3 = new BaseActor();
        meltedCards = new BaseActor();
        trash = new BaseActor();
        passText = new BaseActor();
        bg = new BaseActor();
        youhand = new BaseActor();
        p1backhand = new BaseActor();
        p2backhand = new BaseActor();
        p3backhand = new BaseActor();
        cardDeck = new BaseActor();
        // Load the text textures for the chosen language
        if (game.prefs.getString("lan").equals("English")) {
            sortCards_btn.setTexture(new Texture(Gdx.files.internal("en/sort_cards.png")));

            mGuide.setTexture(new Texture(Gdx.files.internal("en/mguide.png")));
            mSafety_on.setTexture(new Texture(Gdx.files.internal("en/msafety_on.png")));
            mSafety_off.setTexture(new Texture(Gdx.files.internal("en/msafety_off.png")));
            mBalance.setTexture(new Texture(Gdx.files.internal("en/mbalance.png")));
            mRedeal.setTexture(new Texture(Gdx.files.internal("en/mredeal.png")));
            mNewMatch.setTexture(new Texture(Gdx.files.internal("en/mnewmatch.png")));
            mClose.setTexture(new Texture(Gdx.files.internal("en/menu_close.png")));
            close_btn.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn1.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn2.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn3.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            pyou.setTexture(new Texture(Gdx.files.internal("en/you.png")));
            pp1.setTexture(new Texture(Gdx.files.internal("en/player1.png")));
            pp2.setTexture(new Texture(Gdx.files.internal("en/player2.png")));
            pp3.setTexture(new Texture(Gdx.files.internal("en/player3.png")));
            meltedCards.setTexture(new Texture(Gdx.files.internal("en/meltedCards.png")));
            trash.setTexture(new Texture(Gdx.files.internal("en/trash.png")));
            passText.setTexture(new Texture(Gdx.files.internal("en/all_pass.png")));
            play_btn_no.setTexture(new Texture(Gdx.files.internal("en/play_btn_no.png")));
            play_btn.setTexture(new Texture(Gdx.files.internal("en/play_button.png")));
            pass_btn.setTexture(new Texture(Gdx.files.internal("en/pass_btn.png")));
            submit_btn_no.setTexture(new Texture(Gdx.files.internal("en/submit_btn_no.png")));
            submit_btn.setTexture(new Texture(Gdx.files.internal("en/submit_btn.png")));
            draw_btn.setTexture(new Texture(Gdx.files.internal("en/draw_btn.png")));

            wyou.setTexture(new Texture(Gdx.files.internal("en/you.png")));
            wp1.setTexture(new Texture(Gdx.files.internal("en/player1.png")));
            wp2.setTexture(new Texture(Gdx.files.internal("en/player2.png")));
            wp3.setTexture(new Texture(Gdx.files.internal("en/player3.png")));

            adScreen_btn.setTexture(new Texture(Gdx.files.internal("en/adoff_btn.png")));
            watchVideo_btn.setTexture(new Texture(Gdx.files.internal("en/watchvideo_btn.png")));
            buyPro_btn.setTexture(new Texture(Gdx.files.internal("en/buypro_btn.png")));
            adGoBack_btn.setTexture(new Texture(Gdx.files.internal("en/goback_btn.png")));

            mvideo.setTexture(new Texture(Gdx.files.internal("en/mvideo.png")));
            mupgrade.setTexture(new Texture(Gdx.files.internal("en/mupgrade.png")));
            checkScore_btn.setTexture(new Texture(Gdx.files.internal("en/checkScore_btn.png")));
            ads_points.setTexture(new Texture(Gdx.files.internal("en/ads_points.png")));
        } else {
            //loads text textures
            sortCards_btn.setTexture(new Texture(Gdx.files.internal("sort_cards.png")));

            mGuide.setTexture(new Texture(Gdx.files.internal("mguide.png")));
            mSafety_on.setTexture(new Texture(Gdx.files.internal("msafety_on.png")));
            mSafety_off.setTexture(new Texture(Gdx.files.internal("msafety_off.png")));
            mBalance.setTexture(new Texture(Gdx.files.internal("mbalance.png")));
            mRedeal.setTexture(new Texture(Gdx.files.internal("mredeal.png")));
            mNewMatch.setTexture(new Texture(Gdx.files.internal("mnewmatch.png")));
            mClose.setTexture(new Texture(Gdx.files.internal("menu_close.png")));
            close_btn.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn1.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn2.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn3.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            pyou.setTexture(new Texture(Gdx.files.internal("you.png")));
            pp1.setTexture(new Texture(Gdx.files.internal("player1.png")));
            pp2.setTexture(new Texture(Gdx.files.internal("player2.png")));
            pp3.setTexture(new Texture(Gdx.files.internal("player3.png")));
            meltedCards.setTexture(new Texture(Gdx.files.internal("meltedCards.png")));
            trash.setTexture(new Texture(Gdx.files.internal("trash.png")));
            passText.setTexture(new Texture(Gdx.files.internal("all_pass.png")));
            play_btn_no.setTexture(new Texture(Gdx.files.internal("play_btn_no.png")));
            play_btn.setTexture(new Texture(Gdx.files.internal("play_button.png")));
            pass_btn.setTexture(new Texture(Gdx.files.internal("pass_btn.png")));
            submit_btn_no.setTexture(new Texture(Gdx.files.internal("submit_btn_no.png")));
            submit_btn.setTexture(new Texture(Gdx.files.internal("submit_btn.png")));
            draw_btn.setTexture(new Texture(Gdx.files.internal("draw_btn.png")));

            wyou.setTexture(new Texture(Gdx.files.internal("you.png")));
            wp1.setTexture(new Texture(Gdx.files.internal("player1.png")));
            wp2.setTexture(new Texture(Gdx.files.internal("player2.png")));
            wp3.setTexture(new Texture(Gdx.files.internal("player3.png")));

            adScreen_btn.setTexture(new Texture(Gdx.files.internal("adoff_btn.png")));
            watchVideo_btn.setTexture(new Texture(Gdx.files.internal("watchvideo_btn.png")));
            buyPro_btn.setTexture(new Texture(Gdx.files.internal("buypro_btn.png")));
            adGoBack_btn.setTexture(new Texture(Gdx.files.internal("goback_btn.png")));

            mvideo.setTexture(new Texture(Gdx.files.internal("mvideo.png")));
            mupgrade.setTexture(new Texture(Gdx.files.internal("mupgrade.png")));
            checkScore_btn.setTexture(new Texture(Gdx.files.internal("checkScore_btn.png")));
            ads_points.setTexture(new Texture(Gdx.files.internal("ads_points.png")));
        }
        //loads images textures
        youhand.setTexture(new Texture(Gdx.files.internal("you_hand.png")));
        p1backhand.setTexture(new Texture(Gdx.files.internal("pone_backhand.png")));
        p2backhand.setTexture(new Texture(Gdx.files.internal("ptwo_backhand.png")));
        p3backhand.setTexture(new Texture(Gdx.files.internal("pthree_backhand.png")));
        mList.setTexture(new Texture(Gdx.files.internal("mlist.png")));
        
        //set the size of the image based on its scaling dimension
        wyou.setSize(wyou.getWidth()*scale, wyou.getHeight()*scale);
        wp1.setSize(wp1.getWidth()*scale, wp1.getHeight()*scale);
        wp2.setSize(wp2.getWidth()*scale, wp2.getHeight()*scale);
        wp3.setSize(wp3.getWidth()*scale, wp3.getHeight()*scale);
        
        watchVideo_btn.setSize(watchVideo_btn.getWidth()*scale, watchVideo_btn.getHeight()*scale);
        buyPro_btn.setSize(buyPro_btn.getWidth()*scale, buyPro_btn.getHeight()*scale);
        checkScore_btn.setSize(checkScore_btn.getWidth()*scale, checkScore_btn.getHeight()*scale);
        adGoBack_btn.setSize(adGoBack_btn.getWidth()*scale, adGoBack_btn.getHeight()*scale);
        ads_points.setSize(ads_points.getWidth()*scale, ads_points.getHeight()*scale);
        mupgrade.setSize(mupgrade.getWidth()*scale, mupgrade.getHeight()*scale);
        mvideo.setSize(mvideo.getWidth()*scale, mvideo.getHeight()*scale);

        adTable_tex = new Texture(Gdx.files.internal("bg_black.png"));
        adTable_draw = new TextureRegionDrawable(new TextureRegion(adTable_tex));
        adTable.setBackground(adTable_draw);
        // The ad table fills its parent, so its black background covers the whole table view when
        // shown.
        adTable.setFillParent(true);

        //table for the main menu
        menuTable = new Table(skin);
        menuTable.setBackground(bg_grey);

        play_btn.setVisible(false);
        play_btn_no.setVisible(false);
        pass_btn.setVisible(false);
        submit_btn.setVisible(false);
        submit_btn_no.setVisible(false);
        draw_btn.setVisible(false);
        // The width must be strictly between 2000 and 3000 pixels, so exactly 2000 or 3000 leaves
        // the button unchanged. The single & evaluates both comparisons, which has no effect here.
        // A 100x40 button becomes 150x60.
        if ((Gdx.graphics.getWidth() > 2000) & (Gdx.graphics.getWidth() < 3000)){
            close_btn.setWidth(close_btn.getWidth()*1.5f);
            close_btn.setHeight(close_btn.getHeight()*1.5f);
        }
        close_btn.setName("close button");
        if ((Gdx.graphics.getWidth() > 2000) & (Gdx.graphics.getWidth() < 3000)){
            close_btn1.setWidth(close_btn1.getWidth()*1.5f);
            close_btn1.setHeight(close_btn1.getHeight()*1.5f);
        }
        close_btn1.setName("close button 1");
        if ((Gdx.graphics.getWidth() > 2000) & (Gdx.graphics.getWidth() < 3000)){
            close_btn2.setWidth(close_btn2.getWidth()*1.5f);
            close_btn2.setHeight(close_btn2.getHeight()*1.5f);

        }
        close_btn2.setName("close button 2");
        if ((Gdx.graphics.getWidth() > 2000) & (Gdx.graphics.getWidth() < 3000)){
            close_btn3.setWidth(close_btn3.getWidth()*1.5f);
            close_btn3.setHeight(close_btn3.getHeight()*1.5f);
        }
        close_btn3.setName("close button 3");
        pyou.setSize(pyou.getWidth()*scale, pyou.getHeight()*scale);
        pp1.setSize(pp1.getWidth()*scale, pp1.getHeight()*scale);
        pp2.setSize(pp2.getWidth()*scale, pp2.getHeight()*scale);
        pp3.setSize(pp3.getWidth()*scale, pp3.getHeight()*scale);

        meltedCards.setSize(meltedCards.getWidth()*scale, meltedCards.getHeight()*scale);
        trash.setSize(trash.getWidth()*scale, trash.getHeight()*scale);

        // table player turn display
        displayTable = new Table(skin);
        displayTable.setName("Display Table");
        displayTable1 = new Table(skin);
        displayTable1.setName("Display Table 1");
        displayTable2 = new Table(skin);
        displayTable2.setName("Display Table 2");
        displayTable3 = new Table(skin);
        displayTable3.setName("Display Table 3");
        // table for card point
        scoreTable = new Table(skin);
        scoreTable.setName("score table");

        // Each label gets its own style object, so changing one label's color later does not
        // recolor the others.
        style = new Label.LabelStyle(font20, Color.YELLOW);
        cardLeft = new Label("", style);

        score_style = new Label.LabelStyle(font20, Color.YELLOW);
        score_lable = new Label("", score_style);

        adCredit_style = new Label.LabelStyle(font20, Color.YELLOW);
        // The trailing spaces keep a gap between this caption and the number label shown next to
        // it.
        adCredit_lable = new Label("Ads Credit:   ", adCredit_style);
        adCredit_num = new Label("", adCredit_style);

        dealer_sign = new BaseActor();
        dealer_sign1 = new BaseActor();
        dealer_sign2 = new BaseActor();
        dealer_sign3 = new BaseActor();
        // All four dealer signs start hidden. Only the current dealer's sign is meant to be shown
        // later.
        dealer_sign.setVisible(false);
        dealer_sign1.setVisible(false);
        dealer_sign2.setVisible(false);
        dealer_sign3.setVisible(false);

        // no previous winner: pick the first dealer at random
        if (game.winner == null){
            int select = (int)(Math.random()*4) + 1;
            if (select == 4) game.winner = player3;
            else if (select == 3) game.winner = player2;
            else if (select == 2) game.winner = player1;
            else game.winner = you;
        }
        // The dealer is matched by name, not identity, so a winner object carried over from an
        // earlier round still maps onto the freshly built players here. These name strings must
        // stay identical to the ones passed to the Player constructors. Any name other than "You",
        // "Player 1" or "Player 2" lands in the player3 branch.
        if (game.winner != null && !game.winner.name.equals("You")){
            if (game.winner.name.equals("Player 1")){
                dealer = player1;
                // After the dealer, the other players are passed in next-link order around the
                // ring. For example, dealer player1 is followed by player2, player3, you. Keep
                // this order in sync with the links set above.
                initGame(dealer, player2, player3, you);
            } else if (game.winner.name.equals("Player 2")){
                dealer = player2;
                initGame(dealer, player3, you, player1);
            } else {
                dealer = player3;
                initGame(dealer, you, player1, player2);
            }
            // The stage is built after initGame and before the dealer's card is taken. This way
            // the first played card comes from a hand that has already been set up.
            setupStage();
            // A non-human dealer opens the round at once. Its card becomes the current card and is
            // marked on, and the human is then set up to answer it with a submit.
            nowCard = dealer.playCard();
            nowCard.setNowCardOn(true);

            nowCardAnimation(dealer);
            setForSubmit();
        } else {
            // When the human deals, no card is played automatically. setForPlay leaves the opening
            // play to the human.
            dealer = you;
            initGame(dealer, player1, player2, player3);
            setupStage();
            setForPlay();
        }
    }

}
