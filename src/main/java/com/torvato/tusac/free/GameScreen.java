/*
 * Runs one deal of a four-seat card game on a libGDX scene2d stage: the "You" seat and three
 * computer seats, linked in a ring through next and prev. create deals the hands, lays out the
 * table with setupStage, and then either hands you the first play or has the starting computer
 * seat turn up a card. touchDown turns taps into the playDone, submitDone or passDone flags, or
 * into menu, ad and hand-view actions. update polls those flags each frame, asks checkForWinner
 * whether any seat wins with the current card, and then runs processPlay, processSubmit or
 * processPass. Those methods try hasThree, claimKing, hasTwo and hasSingle in that order and fall
 * back to drawNowCard; a winner or an exhausted deck ends in gameOver, which disposes this screen
 * and opens GameOverScreen.
 */
package com.torvato.tusac.free;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Screen holding the scene2d tables, actors, labels and sounds for the card table, built on
 * BaseScreen.
 * <p>
 * This is the card table screen for four seats: the human player and three computer players. It
 * owns their hands, the deck, the on-screen buttons and the round state flags.
 * <p>
 * Screen which plays the whole game
 * <p>
 * Builds the table screen: background, menus, the three opponents' hands and face-up cards, the
 * signs around each seat and the action buttons. Actors draw in the order they are added, so later
 * ones cover earlier ones.
 * <p>
 * Table screen for one deal. touchDown hit-tests mainStage and dispatches on whichever actor was
 * touched; the turn flags it sets are read outside this method.
 * <p>
 * Main play screen. The dealer field moves to whichever seat claims the current card, so the seat
 * order always starts from the latest claimant.
 */
public class GameScreen extends BaseScreen{

	//table
	private Texture table_bg;
	/**
	 * Loaded from gold_bg.png in create and wrapped as bg_grey, which becomes menuTable's
	 * background; the field name does not match the file it holds.
	 */
	private Texture table_bg_grey;
	/**
	 * Texture from bg_black.png behind the full-screen adTable, kept as a field so dispose can
	 * release it.
	 */
	private Texture adTable_tex;
	/**
	 * Texture from tbg_score.png, wrapped as tbg_score and used as scoreTable's background.
	 */
	private Texture score_tbg;
	/**
	 * Drawable built from table_bg (tbg_grey.png) and shared as the background of all four
	 * per-seat displayTables.
	 */
	private Drawable bg_table;
	private Drawable bg_grey;
	private Drawable adTable_draw;
	private Drawable tbg_score;
	/**
	 * Rebuilt from scratch by every showMenu call and shown or hidden through the showMenu flag.
	 */
	private Table menuTable;
	/**
	 * The overlay for your seat; displayTable1 to displayTable3 belong to player1 to player3, and
	 * drawCards refills them each time a hand is tapped.
	 */
	private Table displayTable;
	private Table displayTable1;
	private Table displayTable2;
	private Table displayTable3;	
	/**
	 * Cleared and refilled by showAdsTable each time it is shown; hidden again by the buy-pro and
	 * go-back taps.
	 */
	private Table adTable;
	/**
	 * Filled only on the first showScore call; later calls just make it visible again.
	 */
	private Table scoreTable;
	/**
	 * Stays null until the guide is first opened from the menu; after that the gclose and
	 * goback_btn tap listeners only toggle its visibility.
	 */
	private ScrollPane scrollGuide;

	//game object
	private Player you, player1, player2, player3;
	/**
	 * The same object is stored in game.deck, and dealing and drawing go through game.deck while
	 * the card-count labels read this field.
	 */
	private Deck deck;

	/**
	 * The card that the latest touchDown hit, cast from the hit actor once isACard has accepted
	 * it.
	 */
	private Card selectingCard;
	/**
	 * The card face up in the middle of the table. During your play turn it temporarily holds the
	 * card you have raised, and it is null again once that card is lowered.
	 */
	private Card nowCard;
	/**
	 * All of these flags start false, and none are set in the constructor.
	 * <p>
	 * playTurn and claimTurn are set opposite to each other by setForPlay and setForSubmit.
	 * <p>
	 * pass_ready:
	 * Gates the pass button. A tap on pass does nothing unless this is true, and a successful pass
	 * clears it again.
	 */
	private boolean newNowCard, playTurn, playDone, submitDone, passDone, passing,claimTurn,pass_ready;
	/**
	 * The timers and nowCard_Ypos start at 0 until assigned.
	 * <p>
	 * timeout:
	 * Delay, in seconds, before the next current card is animated after a claim.
	 */
	private float drawTimeout, timeout, nowCard_Ypos;
	/**
	 * Minutes since the epoch, taken in updateAdOff and compared with game.timeZero.
	 */
	private long timeNow;
	/**
	 * Set by setupStage when player2's displayBox holds 8 or 12 cards; drawNowCard reads it to
	 * choose where the pass text appears.
	 */
	private boolean p2_has4;
	/**
	 * Points where cards fly from and to for player1 (right), player2 (top) and player3 (left);
	 * create derives them from the view size.
	 */
	private int p1card_Xpos,p2card_Xpos,p3card_Xpos,p1card_Ypos,p2card_Ypos,p3card_Ypos;
	/**
	 * Last result of mainStage.hit in touchDown; every branch there compares it by reference with
	 * a known actor.
	 */
	private Actor hitActor;

	//labels
	private Label adCredit_lable, adCredit_num, score_lable, cardLeft; 

	/**
	 * All three styles use font20 in yellow; cardLeft reuses style every time it is recreated.
	 */
	private Label.LabelStyle adCredit_style, score_style, style;

	//items in the table
	//table images
	private BaseActor menu, nmenu, goback_btn,score,trash,dsign,ndsign,scoreClose_btn,watchVideo_btn,sort,newmatch,guide,gclose,
	mNewMatch,ads_points,adGoBack_btn,balance,ndraw,khapmark,nkhapmark,quan,nquan,khui,nkhui,khap,nkhap,pass,npass;
	private BaseActor contMatch,ncontMatch,mplayadv,mplaywag,mplaycan,mplayhor,mplaygen,mplayele,mplaysol,ndealer_wins;
	private BaseActor adScreen_btn,bg,cardDeck,mvideo,nbalance,nguide,nnewmatch,nplayGame,nplayMatch,nsafetyoff,nsafetyon,
	nstopPlay,nsubmit,passText,yhandn;

	/**
	 * Up to four markers per computer seat. setupStage shows as many as that seat's ksign count,
	 * from one to four, at fixed offsets beside its back hand.
	 */
	private BaseActor p1_ksign1,p1_ksign2,p1_ksign3,p1_ksign4,
	p2_ksign1,p2_ksign2,p2_ksign3,p2_ksign4,
	p3_ksign1,p3_ksign2,p3_ksign3,p3_ksign4;

	//items in the display table
	//highlight players: quan, khap, khui, lastwin; player box around or above player: pyou, pp1, pp2, pp3;
	//gameboard buttons: draw_btn, play_btn_no, submit_btn_no, pass_btn
	private BaseActor redeal,nredeal,newGame,nnewGame,lastwin,nlastwin,level,nlevel,nsort,p1backhand,p2backhand,p3backhand;
	/**
	 * p1hand to p3hand, yhand and their n-prefixed partners exist only for the guide table and
	 * stay null until the guide is first opened.
	 */
	private BaseActor draw, discard, p1hand,p2hand,p3hand,submit,p1handn, p2handn,p3handn,yhand,
	ndiscard,winner2x,nwinner2x,submit_btn,meltedCards,youhand,pyou,wyou;
	/**
	 * wp1 to wp3 label the rows of the score table; pp1 to pp3 title the per-seat overlays;
	 * dealer_sign1 to dealer_sign3 mark player1 to player3 and dealer_sign marks you.
	 */
	private BaseActor wp1,wp2,wp3,pp1,pp2,pp3,pass_btn,draw_btn,dealer_sign,dealer_sign1,dealer_sign2,dealer_sign3,dealer_wins;


	/**
	 * The seat whose card is on the table. Each claim moves it to the claimer and each unclaimed
	 * card moves it to dealer.next, so every ring walk starts from here.
	 */
	private Player dealer;

	// sound effects
	private Sound drawSound, dingSound, khuiSound,submitSound, sortSound, doiSound;

	//items in the menu table
	private BaseActor mclaim_priority, mupgrade, playMatch, playGame, safetyoff, safetyon,
	claim_priority, mBalance, mClose, close_btn, close_btn1, close_btn2, close_btn3, adsoff, madsoff, mRedeal,
	stopPlay, mSafety_off, play_btn, play_btn_no, sortCards_btn, submit_btn_no, mSafety_on,checkScore_btn,
	mList, playcan, playele, playwag, playhor, playgen, playsol, playadv, buyPro_btn,mscore, mhowtoplay,
	mGuide;

	/**
	 * True while the menu is open; each showMenu call flips it, and it starts false.
	 */
	private boolean showMenu;

	/**
	 * Starts empty. touchDown's guide branch treats hasChildren as "already built" and fills the
	 * table only on the first visit.
	 */
	private Table guideTable;

	/**
	 * Hands the game object to BaseScreen; all setup for the deal happens in create.
	 */
	public GameScreen(TuSacFree free){
		super(free);
	}


    // Builds the players, deck, textures, buttons and labels, then starts the first turn.
    @Override
    public void create() {
        // Settles game.adOff for this deal before any banner decision; the banner is shown again
        // only on a close-button tap while adOff is false.
        updateAdOff();
        // Both banners start hidden here. Only banner 1 is ever shown again on this screen, by the
        // close-button branch of touchDown.
        game.adsController.hideBannerAd();
        game.adsController.hideBannerAd1(); 
        
        // player status
        you = new Player("You");
        // checkForWinner and create match these exact name strings ("You", "Player 1", "Player 2",
        // "Player 3"), so renaming a seat changes which branch it takes.
        player1 = new Player("Player 1");
        player2 = new Player("Player 2");
        player3 = new Player("Player 3");
        // A placeholder that both branches below replace with one of the four real seats before
        // any play.
        dealer = new Player("Dealer");
        // Clockwise ring: you → player1 → player2 → player3 → you, with prev the reverse.
        // dealer.next.next.next therefore always names the seat just before the dealer.
        you.next=player1; you.prev=player3;
        player1.next=player2; player1.prev=you;
        player2.next=player3; player2.prev=player1;
        player3.next=you; player3.prev=player2;

        // The same Player objects are stored on game, so the hands, scores and winner changed here
        // are what game holds when gameOver switches screens.
        game.you = you;
        game.player1 = player1;
        game.player2 = player2;
        game.player3 = player3;

        // cards
        deck = new Deck();
        // initGame shuffles and deals through game.deck while the labels read deck; both refer to
        // this one object.
        game.deck = deck;
        // Created up front because showAdsTable, showScore and the guide branch reuse these same
        // instances, and touchDown recognises them by reference.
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
        // Only these two sounds are loaded: hasTwo plays doiSound on a pair claim, and hasThree
        // plays khuiSound.
        khuiSound = Gdx.audio.newSound(Gdx.files.internal("sound/khui.mp3"));
        
        // tbg_grey.png becomes bg_table for the hand overlays; gold_bg.png becomes bg_grey for the
        // menu; the two pairs are easy to swap by mistake.
        table_bg = new Texture(Gdx.files.internal("tbg_grey.png"));
        bg_table = new TextureRegionDrawable(new TextureRegion(table_bg));
        table_bg_grey = new Texture(Gdx.files.internal("gold_bg.png"));
        bg_grey = new TextureRegionDrawable(new TextureRegion(table_bg_grey));

        score_tbg = new Texture(Gdx.files.internal("tbg_score.png"));
        tbg_score = new TextureRegionDrawable(new TextureRegion(score_tbg));

        // Example with viewWidth 1280 and viewHeight 720: player1 at (1230, 410), player2 at (640,
        // 670), player3 at (50, 410). claimAnimation adds 50 more to player1's y.
        p1card_Xpos = viewWidth - 50;
        p1card_Ypos = viewHeight / 2 + 50;
        p2card_Xpos = viewWidth / 2;
        p2card_Ypos = viewHeight - 50;
        p3card_Xpos = 50;
        p3card_Ypos = viewHeight / 2 + 50;

        // Every card animation in this class ends at this height, so changing it moves the whole
        // centre row.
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

        // Each marker loads its own Texture from the same file. Each actor therefore owns one, and
        // dispose releases each through its actor.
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
        // Markers use setScale rather than setSize, so getWidth still returns the unscaled width;
        // that is why setupStage multiplies their widths by scale when placing them.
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

        // timeout (2.2 s) delays the claim animation in update and the next card after a computer
        // claim; claimKing uses a literal 2 s instead.
        timeout = 2.2f;
        drawTimeout = 1.0f;
        playDone = false; submitDone = false; passDone = false; playTurn = false; claimTurn = false;
        passing = false; pass_ready = false;
        p2_has4 = false;

        // These menu entries are added to mainStage hidden in setupStage and are moved into
        // menuTable by showMenu.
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
        // Picture-only textures, the same for both languages.
        p1backhand.setTexture(new Texture(Gdx.files.internal("pone_backhand.png")));
        p2backhand.setTexture(new Texture(Gdx.files.internal("ptwo_backhand.png")));
        p3backhand.setTexture(new Texture(Gdx.files.internal("pthree_backhand.png")));
        mList.setTexture(new Texture(Gdx.files.internal("mlist.png")));
        
        //set the size of the image based on its scaling dimension
        wyou.setSize(wyou.getWidth()*scale, wyou.getHeight()*scale);
        // Each of these is resized by scale once, here. A second pass would compound the factor,
        // since the new size comes from getWidth.
        wp1.setSize(wp1.getWidth()*scale, wp1.getHeight()*scale);
        wp2.setSize(wp2.getWidth()*scale, wp2.getHeight()*scale);
        wp3.setSize(wp3.getWidth()*scale, wp3.getHeight()*scale);
        
        // adScreen_btn is left out here because setupStage scales it there instead.
        watchVideo_btn.setSize(watchVideo_btn.getWidth()*scale, watchVideo_btn.getHeight()*scale);
        buyPro_btn.setSize(buyPro_btn.getWidth()*scale, buyPro_btn.getHeight()*scale);
        checkScore_btn.setSize(checkScore_btn.getWidth()*scale, checkScore_btn.getHeight()*scale);
        adGoBack_btn.setSize(adGoBack_btn.getWidth()*scale, adGoBack_btn.getHeight()*scale);
        ads_points.setSize(ads_points.getWidth()*scale, ads_points.getHeight()*scale);
        mupgrade.setSize(mupgrade.getWidth()*scale, mupgrade.getHeight()*scale);
        mvideo.setSize(mvideo.getWidth()*scale, mvideo.getHeight()*scale);

        adTable_tex = new Texture(Gdx.files.internal("bg_black.png"));
        adTable_draw = new TextureRegionDrawable(new TextureRegion(adTable_tex));
        // setFillParent makes the ad table cover the whole stage once showAdsTable adds it.
        adTable.setBackground(adTable_draw);
        adTable.setFillParent(true);

        //table for the main menu
        menuTable = new Table(skin);
        // menuTable's size and place are set later by showMenu, which rebuilds it on every call.
        menuTable.setBackground(bg_grey);

        // All action buttons start hidden. setForPlay, setForSubmit, setForDraw and the touchDown
        // branches reveal the one that fits the turn.
        play_btn.setVisible(false);
        play_btn_no.setVisible(false);
        pass_btn.setVisible(false);
        submit_btn.setVisible(false);
        submit_btn_no.setVisible(false);
        draw_btn.setVisible(false);
        // Only widths strictly between 2000 and 3000 get the 1.5x enlargement; for example, 2400
        // qualifies and 3000 does not. The single & still works as a logical AND on the two
        // booleans.
        if ((Gdx.graphics.getWidth() > 2000) & (Gdx.graphics.getWidth() < 3000)){
            close_btn.setWidth(close_btn.getWidth()*1.5f);
            close_btn.setHeight(close_btn.getHeight()*1.5f);
        }
        // touchDown matches these buttons by reference, so the name only labels the actor; cards
        // are the actors whose names matter, because isACard recognises them by name.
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
        // Seat titles shown at the top of drawCards' overlays, scaled once like the other text
        // images.
        pyou.setSize(pyou.getWidth()*scale, pyou.getHeight()*scale);
        pp1.setSize(pp1.getWidth()*scale, pp1.getHeight()*scale);
        pp2.setSize(pp2.getWidth()*scale, pp2.getHeight()*scale);
        pp3.setSize(pp3.getWidth()*scale, pp3.getHeight()*scale);

        meltedCards.setSize(meltedCards.getWidth()*scale, meltedCards.getHeight()*scale);
        trash.setSize(trash.getWidth()*scale, trash.getHeight()*scale);

        // table player turn display
        displayTable = new Table(skin);
        // The four overlays get names but no content here; drawCards fills them when a hand or
        // dealer sign is tapped.
        displayTable.setName("Display Table");
        displayTable1 = new Table(skin);
        displayTable1.setName("Display Table 1");
        displayTable2 = new Table(skin);
        displayTable2.setName("Display Table 2");
        displayTable3 = new Table(skin);
        displayTable3.setName("Display Table 3");
        // table for card point
        scoreTable = new Table(skin);
        // Positioned and added to the stage in setupStage; showScore fills it.
        scoreTable.setName("score table");

        // cardLeft starts as an empty label; initGame, the draw tap and drawNowCard each replace
        // it with a new label that carries the count.
        style = new Label.LabelStyle(font20, Color.YELLOW);
        cardLeft = new Label("", style);

        score_style = new Label.LabelStyle(font20, Color.YELLOW);
        score_lable = new Label("", score_style);

        adCredit_style = new Label.LabelStyle(font20, Color.YELLOW);
        // The fixed caption "Ads Credit:" gets a label here; the number next to it is rebuilt by
        // showAdsTable.
        adCredit_lable = new Label("Ads Credit:   ", adCredit_style);
        adCredit_num = new Label("", adCredit_style);

        // Hidden until changeDealerSign shows the one for the current dealer.
        dealer_sign = new BaseActor();
        dealer_sign1 = new BaseActor();
        dealer_sign2 = new BaseActor();
        dealer_sign3 = new BaseActor();
        dealer_sign.setVisible(false);
        dealer_sign1.setVisible(false);
        dealer_sign2.setVisible(false);
        dealer_sign3.setVisible(false);

        // no previous winner: pick the first dealer at random
        if (game.winner == null){
            // Math.random is in [0,1), so this gives 1 to 4. For example, 0.6 → 2.4 → 2 → 3, which
            // picks player2.
            int select = (int)(Math.random()*4) + 1;
            if (select == 4) game.winner = player3;
            else if (select == 3) game.winner = player2;
            else if (select == 2) game.winner = player1;
            else game.winner = you;
        }
        // game.winner is set by now. A computer winner deals, and initGame receives it first with
        // the other seats in ring order, so the dealer gets the extra card.
        if (game.winner != null && !game.winner.name.equals("You")){
            if (game.winner.name.equals("Player 1")){
                dealer = player1;
                initGame(dealer, player2, player3, you);
            } else if (game.winner.name.equals("Player 2")){
                dealer = player2;
                initGame(dealer, player3, you, player1);
            } else {
                dealer = player3;
                initGame(dealer, you, player1, player2);
            }
            // setupStage must run before playCard: it counts ksign from the full hands and lays
            // out your hand, and only then does the dealer's first card leave its hand.
            setupStage();
            nowCard = dealer.playCard();
            // Marks the card as the table card, so a tap on it is ignored in touchDown.
            nowCard.setNowCardOn(true);

            nowCardAnimation(dealer);
            // setForSubmit puts you in the claim phase, because the first card came from a
            // computer seat.
            setForSubmit();
        } else {
            // When you won the last hand (or were drawn at random) you deal and play first, so no
            // card is turned up yet.
            dealer = you;
            initGame(dealer, player1, player2, player3);
            setupStage();
            // With no card on the table, you start by raising and playing a card.
            setForPlay();
        }
    }


    /**
     * Runs every frame but does nothing until one of the three done flags is set by a tap or by
     * scheduled code; the winner check always comes before the claim handling.
     */
    @Override
    public void update(float delta) {
        Gdx.graphics.requestRendering();

        if (playDone || submitDone || passDone) {
 
            // checkForWinner reads nowCard and passing exactly as the tap left them, before any
            // claim logic changes the dealer.
            if (checkForWinner()) {
                // The winner's claim animation and all four score counts run only when the
                // winner's score is 0; gameOver(0) below runs in either case.
                if (game.winner.score == 0) {
                    if (game.winner == you) {
                        // The animation starts after timeout seconds through libGDX's Timer, while
                        // the score counts and gameOver below run at once on this frame.
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                submitAnimation();
                            }
                        }, timeout);
 
                        // Each branch counts the winner first and then the other seats in ring
                        // order; you always use youCountScore and the computer seats use
                        // countScore.
                        you.youCountScore();
                        player1.countScore();
                        player2.countScore();
                        player3.countScore();

                    } else if (game.winner == player1) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                claimAnimation(player1);
                            }
                        }, timeout);
                        player1.countScore();
                        player2.countScore();
                        player3.countScore();
                        you.youCountScore();

                    } else if (game.winner == player2) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                claimAnimation(player2);
                            }
                        }, timeout);
                        player2.countScore();
                        player3.countScore();
                        you.youCountScore();
                        player1.countScore();

                    } else if (game.winner == player3) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                claimAnimation(player3);
                            }
                        }, timeout);
                        player3.countScore();
                        you.youCountScore();
                        player1.countScore();
                        player2.countScore();
                    }
                }
                // Outcome 0 means a decided hand; only drawNowCard passes 1 for a drawn one.
                gameOver(0);
            }
 
            // Only one flag is processed per frame, in the order play, submit, pass. Each is
            // cleared before its method runs, so a method that starts a new turn finds it clear.
            if (playDone) {
                playDone = false;
                processPlay();
            } else if (submitDone) {
                submitDone = false;
                processSubmit();
            } else if (passDone) {
                passDone = false;
                processPass();
            }

            // Drops back to on-demand rendering until the next requestRendering.
            Gdx.graphics.setContinuousRendering(false);
        }
    }

    /**
     * Check time elapsed since the last check and reset the time
     * and ad off boolean if at least 24 hours have passed.
     */
    private void updateAdOff() {
        // Current time in minutes, compared with the last checked time
        timeNow = TimeUtils.millis()/1000/60;
        // 1440 minutes is 24 hours. For example, timeZero 1000 and now 2500 gives 1500 ≥ 1440, so
        // a new day is counted. Before that, game.adOff keeps whatever value it already had.
        if (timeNow - game.timeZero >= 1440) {
            // timeZero moves forward in memory in all three branches, but only the first two also
            // save it to the stored "time_zero".
            game.timeZero = timeNow;
            // Use up one watched ad to keep ads off
            if (game.adsWatched > 0) {
                game.adsWatched--;
                game.prefs.putInteger("ads_watched", game.adsWatched);
                game.prefs.flush();
                // The new timeZero is saved so the next 24-hour window starts now even after a
                // restart.
                game.prefs.putLong("time_zero", timeNow);
                game.prefs.flush();
                game.adOff = true;
            } else if (game.adPoints >= 500) {
                // Otherwise, check if user has saved ad free points
                game.adPoints = game.adPoints - 100;
                // A balance of at least 500 pays 100 for the day. For example, 620 → 520, which
                // still covers the next day; 480 would fall to the else branch.
                game.prefs.putInteger("ad_points", game.adPoints);
                game.prefs.flush();
                game.prefs.putLong("time_zero", timeNow);
                game.prefs.flush();
                game.adOff = true;
            } else {
                // Neither a watched ad nor enough points was available, so ads come back for this
                // day.
                game.adOff = false;
            }
        }
    }


    /**
     * Called once per create, after initGame, because it reads the dealt hands, the displayBoxes
     * and the ksign counts. Actors are added in drawing order, so the cards shown last by
     * showYouHand sit on top.
     */
    private void setupStage() {

        // Uses play_btn's still-unscaled width times scale, since play_btn is resized further
        // down. For example, a 1920 px screen, width 200 and scale 1.5 give 1920 − 300 − 10 =
        // 1610.
        int passBtn_Xpos = (int)(Gdx.graphics.getWidth() - play_btn.getWidth()*scale - 10);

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
        // Width uses scale but height uses scaleY. A bgColor outside 1 to 4 gives bg no new
        // texture here.
        bg.setWidth(bg.getWidth()*scale);
        bg.setHeight(bg.getHeight()*scaleY);
        bg.setPosition(0,0);
        bg.setName("bg");
        mainStage.addActor(bg);

        //ad
        adScreen_btn.setSize(adScreen_btn.getWidth()*scale,adScreen_btn.getHeight()*scale);
        // Builds the top bar from the right: mList at the edge, checkScore_btn to its left, and
        // adScreen_btn with a 20 px gap left of that. mList's width is multiplied by scale because
        // it is scaled with setScale.
        adScreen_btn.setPosition(viewWidth-checkScore_btn.getWidth()-mList.getWidth()*scale*2 - adScreen_btn.getWidth()-20,
                viewHeight - adScreen_btn.getHeight() - 20);
        mainStage.addActor(adScreen_btn);

        //check score
        checkScore_btn.setPosition(viewWidth-checkScore_btn.getWidth()-mList.getWidth()*scale*2,
                viewHeight - adScreen_btn.getHeight() - 20);
        // checkScore_btn shares the ad button's row height, viewHeight minus adScreen_btn's height
        // minus 20.
        mainStage.addActor(checkScore_btn);
        checkScore_btn.setVisible(true);

        //menu btns------------------------------START
        mList.setScale(scale);
        // The top-right corner inset by one eighth of the scaled width and height, plus 10 px more
        // from the top.
        mList.setPosition(viewWidth - mList.getWidth()*scale - mList.getWidth()*scale/8,
                viewHeight - mList.getHeight()*scale - mList.getHeight()*scale/8 - 10);
        mainStage.addActor(mList);

        // Each menu entry is resized once here and added hidden; showMenu later places these same
        // instances into menuTable.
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
        // Scaled with setScale, so its layout width stays unscaled; its y subtracts the scaled
        // height to touch the top edge.
        sortCards_btn.setScale(scale);
        sortCards_btn.setPosition(0,viewHeight - sortCards_btn.getHeight()*scale);
        mainStage.addActor(sortCards_btn);


        //pass all
        passText.setWidth(passText.getWidth()*scale);
        passText.setHeight(passText.getHeight()*scale);
        passText.setPosition(0,-50);
        passText.setName("allPass");
        mainStage.addActor(passText);

        //you hand
        youhand.setWidth(youhand.getWidth()*scale);
        // Centred horizontally and raised above your card row by cardHeight plus half its own
        // height; dealer_sign uses the same spot.
        youhand.setHeight(youhand.getHeight()*scale);
        youhand.setPosition((Gdx.graphics.getWidth() - youhand.getWidth()) / 2,
                cardHeight + youhand.getHeight()/2);
        youhand.setName("youhand");
        mainStage.addActor(youhand);

        //back hand
        p1backhand.setWidth(p1backhand.getWidth()*scale);
        // Back hands: player1 at the right edge at mid-height, player2 centred at the top, player3
        // at the left edge. touchDown opens the matching overlay when one is tapped.
        p1backhand.setHeight(p1backhand.getHeight()*scale);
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
        // The deck picture sits at one sixth of the width and three quarters of the height;
        // drawAnimation starts drawn cards near this spot.
        cardDeck.setWidth(cardDeck.getWidth()*scale);
        cardDeck.setHeight(cardDeck.getHeight()*scale);
        cardDeck.setPosition(Gdx.graphics.getWidth() / 6, Gdx.graphics.getHeight() / 4 * 3);
        cardDeck.setName("cardDeck");
        mainStage.addActor(cardDeck);

        //player cards
        //right player
        if (!player1.displayBox.isEmpty()){
            // The first four face-up cards are always read with unguarded get(i), so a non-empty
            // displayBox must hold at least four. Sizes 8 and 12 add extra columns; any other size
            // shows only the first four.
            int p1Size = player1.displayBox.size();
            for (int i=0;i<4;i++){
                float px = Gdx.graphics.getWidth() - p1backhand.getWidth() -5;
                Card oneCard = player1.displayBox.get(i);
                Image oneCardImage = new Image(oneCard.getRegion());
                // Cards stack upward in quarter-height steps. For example, with card height 200
                // (py 50) and viewHeight 720, i = 0 sits at y = 300 and i = 3 at y = 450.
                float py = oneCard.getHeight()*0.25f;
                // Scale is chosen by view width: below 1300, above 2500, or in between.
                if (viewWidth<1300){
                    // Scale factors are 0.2, 0.4 and 0.3 for the three width bands. The move takes
                    // 0.5 s and the scale is applied instantly after it, because scaleTo comes
                    // second in the sequence.
                    oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()*0.5f),viewHeight/2-10-py+i*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                }else if (viewWidth>2500){
                    oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()*0.5f),viewHeight/2-10-py+i*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                }else {
                    oneCardImage.addAction(sequence(moveTo(px-(oneCard.getWidth()*0.5f),viewHeight/2-10-py+i*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                }
                mainStage.addActor(oneCardImage);
            }

            // With eight cards, the second group of four forms a column further left, using the
            // same vertical steps.
            if (p1Size==8) {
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

            // With twelve cards there are three columns: indices 4–7 one card width left, and
            // indices 8–11 one and a half widths left.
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
            // Top-seat cards share one baseline just below player2's back hand and are spread
            // sideways instead of stacked.
            float py = Gdx.graphics.getHeight()-p2backhand.getHeight()-5;
            for (int i=0;i<4;i++){
                Card oneCard = player2.displayBox.get(i);
                Image oneCardImage = new Image(oneCard.getRegion());
                float px = oneCard.getHeight()*0.25f;
                if (viewWidth<1300){
                    // Rotated 90° and moved with zero duration, so they appear in place at once
                    // rather than sliding in like the side seats' cards.
                    oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+i*px,py-(oneCard.getWidth()*0.5f),0f),scaleTo(0.2f,0.2f,0f)));
                }else if (viewWidth>2500){
                    oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+i*px,py-(oneCard.getWidth()*0.5f),0f),scaleTo(0.4f,0.4f,0f)));
                }else {
                    oneCardImage.addAction(sequence(rotateTo(90),moveTo(Gdx.graphics.getWidth()/2+10-px+i*px,py-(oneCard.getWidth()*0.5f),0f),scaleTo(0.3f,0.3f,0f)));
                }
                mainStage.addActor(oneCardImage);
            }

            if (p2Size==8) {
                // Marks that player2 has a second row of face-up cards; drawNowCard uses this to
                // place the pass text lower.
                p2_has4 = true;
                for (int i=4;i<p2Size;i++){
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
                // Left-seat cards start right of player3's back hand, and further columns move
                // rightward, mirroring player1's.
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
                    float px = p3backhand.getWidth()+10;
                    Card oneCard = player3.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float py = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(moveTo(px+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(moveTo(px+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(moveTo(px+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
            }

            if (p3Size==12) {
                for (int i=4;i<8;i++){
                    float px = p3backhand.getWidth()+10;
                    Card oneCard = player3.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float py = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(moveTo(px+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(moveTo(px+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(moveTo(px+oneCard.getWidth()*0.5f,viewHeight/2-10-py+(i-4)*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
                for (int i=8;i<p3Size;i++){
                    float px = p3backhand.getWidth()+15;
                    Card oneCard = player3.displayBox.get(i);
                    Image oneCardImage = new Image(oneCard.getRegion());
                    float py = oneCard.getHeight()*0.25f;
                    if (viewWidth<1300){
                        oneCardImage.addAction(sequence(moveTo(px+oneCard.getWidth(),viewHeight/2-10-py+(i-8)*py,0.5f),scaleTo(0.2f,0.2f,0f)));
                    }else if (viewWidth>2500){
                        oneCardImage.addAction(sequence(moveTo(px+oneCard.getWidth(),viewHeight/2-10-py+(i-8)*py,0.5f),scaleTo(0.4f,0.4f,0f)));
                    }else {
                        oneCardImage.addAction(sequence(moveTo(px+oneCard.getWidth(),viewHeight/2-10-py+(i-8)*py,0.5f),scaleTo(0.3f,0.3f,0f)));
                    }
                    mainStage.addActor(oneCardImage);
                }
            }
        }

        //p1_ksign
        mainStage.addActor(p1_ksign1);
        // All four markers are added even when hidden, so later code can show or move them without
        // adding them again.
        mainStage.addActor(p1_ksign2);
        mainStage.addActor(p1_ksign3);
        mainStage.addActor(p1_ksign4);
        // Counts groups in the sorted hand: each card whose getComNum is 3 adds one and skips the
        // next three positions (i += 3 plus the loop's i++). ksign is never reset here; it starts
        // fresh only because create builds new Players.
        for (int i=0;i<player1.hand.size();i++) {
            if (player1.hand.get(i).getComNum()==3) {
                player1.ksign++;
                i += 3;
            }
        }
        // Counts 1 to 4 each have a fixed layout centred on the back hand's middle; a count above
        // 4 places no marker.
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
        // player2's markers run in a row under the top back hand, centred on the screen's middle.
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
        // player3's markers form a column at the back hand's right edge. The 3-marker layout
        // borrows player1's sizes, which have the same dimensions.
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
        // One dealer sign per seat. Tapping any of them opens the same overlay as that seat's
        // hand, and changeDealerSign decides which one is visible and blinking.
        dealer_sign.setWidth(dealer_sign.getWidth()*scale);
        dealer_sign.setHeight(dealer_sign.getHeight()*scale);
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
        dealer_sign3.setPosition(0,Gdx.graphics.getHeight() / 2+p3backhand.getHeight()/2 -dealer_sign1.getHeight()/2);
        dealer_sign3.setName("d_sign3");
        mainStage.addActor(dealer_sign3);

        //play 不能出牌
        play_btn_no.setWidth(play_btn_no.getWidth()*scale);
        // play_btn_no, play_btn, submit_btn_no, submit_btn and draw_btn all sit at (10, cardHeight
        // + 50). Visibility alone decides which one shows and gets hit, and later additions draw
        // on top.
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
        // The pass button sits at the right edge, opposite the stacked left-hand buttons.
        pass_btn.setPosition(passBtn_Xpos,cardHeight + 50);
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

        // Placed and hidden here; showScore fills it, moves it, and makes it visible.
        scoreTable.setBackground(tbg_score);
        scoreTable.setPosition(viewWidth/4*3,viewHeight/4*3);
        mainStage.addActor(scoreTable);
        scoreTable.setVisible(false);

        // Lays out your hand last, so your cards draw above every actor added earlier.
        showYouHand();
    }

    /**
     * Refills the overlay for one seat: a title, the meltedCards heading, the seat's displayBox
     * cards, the trash heading, its unwantedCards, and a close button. A Player that is none of
     * the four does nothing. meltedCards and trash are single actors, so adding them to one table
     * takes them out of any other.
     */
    private void drawCards(Player aplayer) {
        if (aplayer == you) {
            // Clears the previous contents so repeated taps do not stack rows.
            if (displayTable.hasChildren()) displayTable.clearChildren();
            displayTable.setBackground(bg_table);
            displayTable.left().top();
            displayTable.setWidth(viewWidth * 0.8f);
            displayTable.setHeight(viewHeight - cardHeight - 20);
            displayTable.setPosition(viewWidth / 10, cardHeight + 20);

            // colspan(20) lets the title and heading rows span the row of cards beneath them.
            displayTable.add(pyou).center().padTop(20).padBottom(meltedCards.getHeight()).colspan(20);
            displayTable.row();
            displayTable.add(meltedCards).left().colspan(20).padBottom(5).padLeft(20);
            displayTable.row().setActorHeight(cardHeight);
            int col = 1;
            for (Card c : you.displayBox) {
                // Centring the origin and snapping alpha and scale back to 1 undoes the fade and
                // shrink left on cards by the claim animations, so they show at full size here.
                c.setOrigin(cardWidth / 2, cardHeight / 2);
                c.setVisible(true);
                c.addAction(parallel(Actions.alpha(1), scaleTo(1, 1, 0f)));
                // Only the first card of each row gets the 20 px left indent matching the heading.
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
                    displayTable.add(c).padLeft(20).expandY();
                    col2++;
                } else {
                    displayTable.add(c);
                }
            }
            // A blank cell and the close button are appended to the unwanted-cards row, so the
            // close button sits at its right end.
            displayTable.add("           ").colspan(3);
            displayTable.add(close_btn).colspan(3);
            mainStage.addActor(displayTable);
            // Raises the overlay above the table actors.
            displayTable.setZIndex(100);
            // One act() runs the zero-length alpha and scale actions right away, so the cards do
            // not show a frame in their shrunken state.
            mainStage.act();
        } else if (aplayer == player1) {
            if (displayTable1.hasChildren()) displayTable1.clearChildren();
            displayTable1.setBackground(bg_table);
            displayTable1.left().top();
            displayTable1.setWidth(viewWidth * 0.8f);
            displayTable1.setHeight(viewHeight - cardHeight - 20);
            // player1's overlay is shifted right (x = 2/10 of the width) and starts above
            // player2's back hand, at 1.5 times its height.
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
            // player3's overlay starts at the left edge with the same height offset as player1's.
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

    /**
     * Lays your hand out in one centred row at y = 0 and adds each card to the stage again, which
     * also moves it to the top. Callers use it after any change to you.hand and to lower raised
     * cards.
     */
    private void showYouHand() {
        int hsize = you.hand.size();
        // Example: 10 cards with cardWidth 100 take 1000 px, so on a 1280 px view startPos is 140
        // and card i sits at 140 + 100·i.
        int startPos = (int) (hsize * cardWidth); //total width of all cards
        startPos = (viewWidth - startPos) / 2; //view width - width all card. /2
        for (int i = 0; i < hsize; i++) {
            // setPos and xPos record each card's slot and resting x; the drag listener compares
            // against these to find the drop slot.
            you.hand.get(i).setPos(i);
            you.hand.get(i).xPos = startPos + (i * you.hand.get(i).getWidth());
            // Resets y to 0, which also lowers any card raised by 40 px for play or claim.
            you.hand.get(i).yPos = 0f;
            you.hand.get(i).setPosition(you.hand.get(i).xPos, 0);
            you.hand.get(i).setBounds(you.hand.get(i).xPos, 0f, you.hand.get(i).getWidth(), you.hand.get(i).getHeight());
            mainStage.addActor(you.hand.get(i));
        }
    }

    /**
     * The first argument is the dealer: it gets 21 cards (one extra, then five per round) and each
     * other seat gets 20, so dealCard runs 81 times. Only the computer seats' level flags and your
     * safety flag are set from game.
     */
    private void initGame(Player yp, Player pp1, Player pp2, Player pp3) {
        // 0 to 49 shuffles; for example, 0.3 gives 15. A result of 0 leaves the deck in its
        // current order.
        int times = (int) (Math.random()*50);
        for (int i = 0; i < times; i++) {
            game.deck.shuffle();
        }
        yp.dealer = true;
        pp1.dealer = false;
        pp2.dealer = false;
        pp3.dealer = false;
        yp.hand.add(game.deck.dealCard());
        // Four rounds of five cards to each seat, in the argument order.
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
        // Your hand is sorted by youSortAll before the drag listeners and the optional shuffle
        // below read its order.
        you.youSortAll();
        // Level 1 turns on only level_1 for every computer seat; any other level turns on both
        // level_2 and level_3.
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

        // Each computer hand is sorted before showFourKind runs, and setupStage's ksign scan later
        // reads these sorted hands.
        player1.sortAll();
        player1.showFourKind();
        player2.sortAll();
        player2.showFourKind();
        player3.sortAll();
        player3.showFourKind();

        // Created but not added to the stage here; the first draw (your tap or drawNowCard) adds a
        // fresh label with the current count.
        cardLeft = new Label(String.valueOf(deck.getSize()), style);
        cardLeft.setVisible(true);
        // Listeners are attached only to the cards dealt now; a card that joins your hand later
        // has none and cannot be dragged.
        for (final Card c : you.hand) {
            c.addListener(new DragListener() {
                @Override
                public void drag(InputEvent event, float x, float y, int pointer) {
                    // Brings the card to the front, remembers its index, and follows the finger
                    // horizontally only; x is local, so subtracting half the width keeps the card
                    // centred under it.
                    c.setZIndex(1000);
                    c.index = you.hand.indexOf(c);
                    c.moveBy(x - c.getWidth() / 2, 0);
                }

                @Override
                public void dragStop(InputEvent event, float x, float y, int pointer) {
                    // Starts from the card's old slot, then scans the stored xPos values for the
                    // first card whose position bounds the drop point.
                    int newPos = c.getPos();
                    // find the slot the dragged card was dropped on
                    for (int i = 0; i < you.hand.size(); i++) {
                        // Dropped right of home: take the last slot passed. For example, with xPos
                        // 100, 200, 300, 400, the card from slot 0 dropped at 320 stops at slot 2.
                        // Dropped left: take the first slot beyond the drop point, so the card
                        // from slot 3 dropped at 150 goes to slot 1.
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
                    // Reorders only when the slot changed. A card dropped back on its own slot is
                    // left where it was dropped until the next showYouHand.
                    if (newPos != c.index) {
                        you.hand.remove(c);
                        // A drop left of every card can yield −1, which is clamped to the front.
                        if (newPos < 0) newPos = 0;
                        you.hand.add(newPos, c);
                        // Any claim selection is dropped, because tempHand may no longer line up
                        // with the new order.
                        you.tempHand.clear();
                        showYouHand();
                    }
                }
            });
        }
        // With game.shuffle on, the sorted order is saved in copyHand and the hand is dealt into
        // random order; the sort button restores it once through sortCards.
        if (game.shuffle) {
            you.copyHand.addAll(you.hand);
            ArrayList<Card> tempHand = new ArrayList<Card>();
            // Each pass picks a random remaining card, so every order is possible; the loop ends
            // when the original list is empty.
            while (!you.hand.isEmpty()) {
                int r = (int) (Math.random() * you.hand.size());
                tempHand.add(you.hand.get(r));
                you.hand.remove(r);
            }
            you.hand.addAll(tempHand);
        }
    }

    /**
     * Puts the saved sorted order back. With an empty copyHand (shuffle off) nothing changes.
     */
    private void sortCards() {
        if (!you.copyHand.isEmpty()) {
            you.hand.clear();
            you.hand.addAll(you.copyHand);
            showYouHand();
        }
    }

    /**
     * Starts the drawn card at 40% size near the deck and then, over 0.5 s, grows it, turns it
     * 180° and slides it to the centre row. Once it is shown, the pass button accepts taps.
     */
    private void drawAnimation() {
        Gdx.graphics.requestRendering();
        nowCard.setScale(0.4f, 0.4f);
        nowCard.setPosition(viewWidth / 6, viewHeight / 5 * 4);
        float x = halfWidth + (nowCard.getWidth() / 2);
        nowCard.addAction(parallel(Actions.scaleTo(1, 1, .5f), Actions.rotateTo(180, 0.5f), Actions.moveTo(x, nowCard_Ypos, .5f)));
        mainStage.addActor(nowCard);
        pass_ready = true;
    }

    /**
     * Moves your played card from where it was raised to the centre row over 0.7 s. Passing is
     * disabled until a new card arrives.
     */
    private void youPlayAnimation() {
        float x = (halfWidth) + (nowCard.getWidth() / 2);
        nowCard.addAction(parallel(Actions.rotateTo(180, 0.7f), Actions.moveTo(x, nowCard_Ypos, .7f)));
        mainStage.addActor(nowCard);
        pass_ready = false;
    }

    /**
     * Lines the cards selected in tempHand up under nowCard, one card width apart; for example,
     * halfWidth 640 and width 100 give x = 690, 790, 890. After 1.5 s they and nowCard shrink
     * toward your hand and fade. An empty tempHand moves nothing.
     */
    private void submitAnimation() {
        for (int i = 0; i < you.tempHand.size(); i++) {
            Card c = you.tempHand.get(i);
            c.setPosition(halfWidth, c.getHeight());
            float x = (halfWidth) + (nowCard.getWidth() / 2);
            c.addAction(parallel(Actions.scaleTo(1, 1, .5f), Actions.moveTo(x + (i * c.getWidth()), nowCard_Ypos - nowCard.getHeight(), .5f)));
            c.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(halfWidth, c.getHeight(), .5f), Actions.scaleTo(.2f, .2f, .2f), Actions.fadeOut(.2f)));
            // nowCard gets one copy of the return sequence per selected card; the copies run side
            // by side with the same targets.
            nowCard.addAction(Actions.sequence(Actions.delay(1.5f), Actions.moveTo(halfWidth, c.getHeight(), .5f), Actions.scaleTo(.2f, .2f, .2f), Actions.fadeOut(.2f)));
            mainStage.addActor(c);
        }
    }

    /**
     * Flies a computer seat's new card from that seat's anchor to the centre row. There is no
     * branch for you, so called with you it does nothing and leaves pass_ready unchanged.
     */
    private void nowCardAnimation(Player aplayer) {
        float x = (Gdx.graphics.getWidth() / 2) + (nowCard.getWidth() / 2);
        if (aplayer == player1) {
            nowCard.setPosition(p1card_Xpos, p1card_Ypos);
            // Two actions run at once: an instant shrink with a delayed restore, and a 0.5 s grow,
            // turn and slide to the centre.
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

    // 카드획득 애니메이션
    private void claimAnimation(Player player) {
        // Each card in the claimer's cardBucket flies from the seat's anchor to a row under
        // nowCard. After 1.5 s it and nowCard go back to the seat, shrink, fade, and jump to the
        // screen edge. An empty bucket animates nothing, and called with you the cards get no
        // movement.
        for (int i = 0; i < player.cardBucket.size(); i++) {
            Card claimCard = player.cardBucket.get(i);
            // The centre of nowCard's row; bucket card i is placed i card widths to its right.
            float nowCard_Xpos = (halfWidth) + (nowCard.getWidth() / 2);

            // 획득한 플레이어의 위치에 따라 애니메이션 이동 방향을 다르게 함
            if (player == player1) {
                claimCard.setPosition(p1card_Xpos, p1card_Ypos + 50);
                claimCard.addAction(parallel(scaleTo(1, 1, 0.7f), moveTo(nowCard_Xpos + i * claimCard.getWidth(), nowCard_Ypos - nowCard.getHeight(), 0.7f)));
                claimCard.addAction(sequence(delay(1.5f), moveTo(viewWidth - 50, (viewHeight / 2) + (p1backhand.getHeight() / 2), 0.7f), scaleTo(0.2f, 0.2f, 0.7f), fadeOut(0.2f), moveTo(viewWidth, (viewHeight / 2))));
                nowCard.addAction(sequence(delay(1.5f), moveTo(viewWidth - 50, (viewHeight / 2) + (p1backhand.getHeight() / 2), 0.7f), scaleTo(0.2f, 0.2f, 0.7f), fadeOut(0.2f), moveTo(viewWidth, (viewHeight / 2))));
            } else if (player == player2) {
                claimCard.setPosition(p2card_Xpos, p2card_Ypos);
                claimCard.addAction(parallel(scaleTo(1, 1, 0.7f), moveTo(nowCard_Xpos + i * claimCard.getWidth(), nowCard_Ypos - nowCard.getHeight(), 0.7f)));
                claimCard.addAction(sequence(delay(1.5f), moveTo(viewWidth / 2, viewHeight - 50, 0.7f), scaleTo(0.2f, 0.2f, 0.7f), fadeOut(0.2f), moveTo(viewWidth / 2, viewHeight)));
                nowCard.addAction(sequence(delay(1.5f), moveTo(viewWidth / 2, viewHeight - 50, 0.7f), scaleTo(0.2f, 0.2f, 0.7f), fadeOut(0.2f), moveTo(viewWidth / 2, viewHeight)));
            } else if (player == player3) {
                claimCard.setPosition(p3card_Xpos, p3card_Ypos);
                claimCard.addAction(parallel(scaleTo(1, 1, 0.7f), moveTo(nowCard_Xpos + i * claimCard.getWidth(), nowCard_Ypos - nowCard.getHeight(), 0.7f)));
                claimCard.addAction(sequence(delay(1.5f), moveTo(50, (viewHeight / 2) + (p3backhand.getHeight() / 2), 0.7f), scaleTo(0.2f, 0.2f, 0.7f), fadeOut(0.2f), moveTo(0, (viewHeight / 2))));
                nowCard.addAction(sequence(delay(1.5f), moveTo(50, (viewHeight / 2) + (p3backhand.getHeight() / 2), 0.7f), scaleTo(0.2f, 0.2f, 0.7f), fadeOut(0.2f), moveTo(0, (viewHeight / 2))));
            }
            mainStage.addActor(claimCard);
        }
    }

    // 왕카드획득 애니메이션
    private void kingClaimAnimation(Player player) {
        // 획득한 플레이어의 위치에 따라 애니메이션 이동 방향을 다르게 함
        if (player == you) {
            // For you the card slides down toward your hand after 0.2 s; for computer seats it
            // slides to that seat's anchor. Only nowCard moves, with no bucket cards.
            nowCard.addAction(sequence(delay(0.2f), moveTo(viewWidth / 2, nowCard.getHeight(), 0.5f), scaleTo(0.2f, 0.2f, 0.2f), fadeOut(0.2f)));
        }
        if (player == player1) {
            nowCard.addAction(sequence(delay(0.2f), moveTo(viewWidth - 50, (viewHeight / 2) + (p1backhand.getHeight() / 2), 0.5f), scaleTo(0.2f, 0.2f, 0.2f), fadeOut(0.2f)));
        }
        if (player == player2) {
            nowCard.addAction(sequence(delay(0.2f), moveTo(viewWidth / 2, viewHeight - 50, 0.5f), scaleTo(0.2f, 0.2f, 0.2f), fadeOut(0.2f)));
        }
        if (player == player3) {
            nowCard.addAction(sequence(delay(0.2f), moveTo(50, (viewHeight / 2) + (p3backhand.getHeight() / 2), 0.5f), scaleTo(0.2f, 0.2f, 0.2f), fadeOut(0.2f)));
        }
        mainStage.addActor(nowCard);
    }

    // 선의 위치를 바꾸는 매소드
    private void changeDealerSign() {
        // Hides all four signs and clears their actions so only one sign blinks, even when the
        // dealer changes in the middle of a blink.
        dealer_sign.setVisible(false);
        dealer_sign1.setVisible(false);
        dealer_sign2.setVisible(false);
        dealer_sign3.setVisible(false);
        dealer_sign.clearActions();
        dealer_sign1.clearActions();
        dealer_sign2.clearActions();
        dealer_sign3.clearActions();

        // One blink takes 0.2 + 0.2 + 0.5 = 0.9 s, and 100 repeats keep it going for about 90 s.
        // Any dealer other than the three computer seats lights your sign.
        SequenceAction seq = new SequenceAction(fadeOut(0.2f), fadeIn(0.2f), delay(0.5f));
        if (dealer == player1) {
            dealer_sign1.setVisible(true);
            dealer_sign1.addAction(repeat(100, seq));
        } else if (dealer == player2) {
            dealer_sign2.setVisible(true);
            dealer_sign2.addAction(repeat(100, seq));
        }else if (dealer == player3) {
            dealer_sign3.setVisible(true);
            dealer_sign3.addAction(repeat(100, seq));
        } else {
            dealer_sign.setVisible(true);
            dealer_sign.addAction(repeat(100, seq));
        }
    }

	/**
	 * Returns true when a tap was handled and false when nothing was hit or the tap was ignored.
	 * Cards are checked first through isACard, and every other actor is matched by reference in
	 * the order below.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// Converts the touch to stage coordinates (y grows upward) so hit() sees the same space
		// the actors are laid out in.
		Vector2 positionUI = mainStage.screenToStageCoordinates(new Vector2(screenX, screenY));
		// touchable is false, so actors set to non-touchable can still be hit; hidden actors are
		// still skipped by hit.
		hitActor = mainStage.hit(positionUI.x, positionUI.y, false);

		if (hitActor == null) {
			return false;
		}
		if (isACard(hitActor)) {

			selectingCard = (Card) hitActor;// Type cast Actor to Card

			// The card on the table cannot be picked for play or claim.
			if (selectingCard.getNowCardOn()) {
				return false;
			}

			positionUI.set(screenX, screenY);

			// The play phase lasts until the play tap sets playDone; claimTurn is only checked
			// when this branch does not apply.
			if ((playTurn) && (!playDone)){ //start playing

				// Tapping the raised card again lowers it and clears nowCard, so no card is staged
				// for play.
				if (selectingCard.getSelectedForPlay()) {
					selectingCard.setSelectedForPlay(false);
					selectingCard.setPosition(selectingCard.getX(), 0);
					nowCard = null;
					play_btn.setVisible(false);
				}else{ //move card up

					selectingCard.setPosition(selectingCard.getX(), 40);
					selectingCard.setSelectedForPlay(true);//now move the card up
					// Lowers and unselects the previously raised card before switching, so two cards
					// never stand raised together.
					if (nowCard!=null){
						nowCard.setPosition(nowCard.getX(), 0);//first we should move existing card down
						nowCard.setSelectedForPlay(false);
					}
					// nowCard now holds your staged card, and the play tap sends exactly this card
					// to youPlay.
					nowCard=selectingCard;//now change to the new card
					// The play button shows only while checkYouPlayCard accepts the newly raised
					// card.
					if(you.checkYouPlayCard(selectingCard)){
						play_btn.setVisible(true);
					}else{
						play_btn.setVisible(false);
					}

				}

			} else if (claimTurn) {


				// In the claim phase several cards can be raised at once; each tap toggles one
				// card in or out of tempHand.
				if (selectingCard.getSelectedForClaim()) {
					selectingCard.setSelectedForClaim(false);
					selectingCard.setPosition(selectingCard.getX(), 0);
					you.tempHand.remove(selectingCard);


				} else {
					selectingCard.setPosition(selectingCard.getX(), 40);
					selectingCard.setSelectedForClaim(true);
					you.tempHand.add(selectingCard);

				}

				// Rechecked after every toggle against the table card. The submit button appears
				// only while the selection is accepted; otherwise pass is offered, even with
				// nothing selected.
				if(you.youCheckClaimCard(nowCard)){

					submit_btn.setVisible(true);
					pass_btn.setVisible(false);

				}else{

					submit_btn.setVisible(false);
					pass_btn.setVisible(true);

				}

			}


		} else if (hitActor.equals(play_btn)) {

			// playTurn stays true; update sees playDone on the next frame and runs processPlay,
			// which lets the computer seats claim your card.
			playDone=true;
			playTurn=true;
			newNowCard=true;
			passing=false;
			// The animation is started before youPlay removes the card from your hand, and
			// showYouHand then closes the gap it leaves.
			youPlayAnimation();

			play_btn.setVisible(false);
			play_btn_no.setVisible(false);
			you.youPlay(nowCard);
			showYouHand();
			return true;

		} else if(hitActor.equals(adScreen_btn)){

			// The card-count label is hidden while the ad table is up. Leaving the ad table by
			// buy-pro or go-back makes it visible again.
			showAdsTable();
			// Only hides the label when it is visible; the buy-pro and go-back taps show it again.
			if(cardLeft.isVisible()){
				cardLeft.setVisible(false);
			}
			return true;

		} else if(hitActor.equals(watchVideo_btn)){

			// Starts the rewarded video and rebuilds the ad table, so the credit count includes
			// any ads recorded by the controller.
			game.adsController.showRewardedVideoAd();
			showAdsTable();
			return true;

		}else if(hitActor.equals(buyPro_btn)){

			// Opens an external page through Gdx.net.openURI and closes the ad table straight
			// away.
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.torvato.tusac_pro");

			adTable.setVisible(false);
			cardLeft.setVisible(true);
			return true;

		}else if(hitActor.equals(adGoBack_btn)){

			adTable.setVisible(false);
			cardLeft.setVisible(true);
			// Points are credited only when the controller reports a positive score. For example,
			// adPoints 300 with getScore 50 becomes 350, and adsWatched 2 with 3 watched becomes 2
			// + 3 − 1 = 4; the 24-hour window restarts and ads turn off.
			int adPoints = game.adsController.getScore();
			if(adPoints>0){
				game.adPoints=game.adPoints+adPoints;
				game.prefs.putInteger("ad_points",game.adPoints);
				game.prefs.flush();
				game.adsWatched=game.adsWatched+game.adsController.getWatchedAds();
				game.adsWatched--;
				game.prefs.putInteger("ads_watched",game.adsWatched);
				game.prefs.flush();
				long nowTime=TimeUtils.millis()/1000/60;
				game.prefs.putLong("time_zero",nowTime);
				game.prefs.flush();
				game.adOff=true;
			}


			return true;

		}else if(hitActor.equals(checkScore_btn)){

			int adPoints = game.adsController.getScore();
			if(adPoints>0){
				// A negative balance is raised to 0 before new points are added; for example, −20
				// with 30 new points gives 30, not 10.
				if(game.adPoints<0){
					game.adPoints=0;
				}
				game.adPoints=game.adPoints+adPoints;
				game.prefs.putInteger("ad_points",game.adPoints);
				game.prefs.flush();
				game.adsWatched=game.adsWatched+game.adsController.getWatchedAds();
				game.prefs.putInteger("ads_watched",game.adsWatched);
				game.prefs.flush();
			}
			// vertical offset factor of the score label, by screen width
			float multi=3f;
			// Widths from 2400 to 2999 use 2.4; 1401–1899 and 1901–2399 use 3; 1101–1399 use 4.
			// Everything else, including exactly 1400 and 1900, ≤1100 and ≥3000, falls to 5.
			if(viewWidth>=2400 && viewWidth<3000){
				multi=2.4f;
			}else if((viewWidth>1900 && viewWidth<2400) || (viewWidth>1400 && viewWidth<1900)){
				multi=3f;
			}else if(viewWidth>1100 && viewWidth<1400){
				multi=4f;
			}else{
				multi=5f;
			}

			// Each tap adds a new label showing the current balance; it fades out after 2 s plus 1
			// s, and earlier labels are not removed.
			score_lable=new Label(String.valueOf(game.adPoints), score_style);
			score_lable.setPosition(viewWidth-mList.getWidth()*scale*2-checkScore_btn.getWidth()/2-score_lable.getWidth()/2,viewHeight-adScreen_btn.getHeight()*scale*multi );
			score_lable.addAction(Actions.sequence(Actions.delay(2), Actions.fadeOut(1)));
			mainStage.addActor(score_lable);

			return true;

		}else if(hitActor.equals(sortCards_btn)){

			// Restores the sorted order and hides the button, so this can be done once per deal.
			sortCards();
			sortCards_btn.setVisible(false);
			// The connectivity check runs only while ads are on.
			if(!game.adOff){
				game.adsController.isInternetConnected();
			}
			return true;

		}else if(hitActor.equals(pass_btn)){

			// pass_ready is set by the card-arrival animations and cleared by youPlayAnimation and
			// by this branch, so a pass counts only once per card.
			if(pass_ready){

				passDone=true;
				passing=true;
				playTurn=false;

				submit_btn.setVisible(false);
				submit_btn_no.setVisible(false);
				pass_btn.setVisible(false);
				// fadeOut(0) hides the pass text instantly instead of animating it.
				passText.addAction(Actions.fadeOut(0));
				pass_ready=false;

				return true;

			}else{
				return false;
			}

		} else if (hitActor.equals(submit_btn)) {

			// update runs processSubmit on the next frame, and that method checks tempHand against
			// the table card.
			submitDone=true;
			claimTurn=false;
			playTurn=false;
			passing=false;
			submit_btn.setVisible(false);
			submit_btn_no.setVisible(false);
			pass_btn.setVisible(false);
			passText.addAction(Actions.fadeOut(0));
			return true;

		}else if (hitActor.equals(draw_btn)) {

			// Your own draw: the card is marked as the table card, animated in, and followed by
			// setForSubmit so the claim phase opens for it.
			nowCard=game.deck.drawCard();
			nowCard.setNowCardOn(true);
			drawAnimation();
			draw_btn.setVisible(false);
			setForSubmit();
			newNowCard=true;

			// The old label is only hidden, and a new one with deck.cardsLeft() is added at the
			// deck's position.
			cardLeft.setVisible(false);
			cardLeft=new Label(String.valueOf(deck.cardsLeft()), style);
			cardLeft.setPosition(viewWidth/6,viewHeight/4*3 );
			mainStage.addActor(cardLeft);
			cardLeft.setVisible(true);
			passText.addAction(Actions.fadeOut(0));

			return true;

		} else if (hitActor.equals(youhand) || hitActor.equals(dealer_sign)) {

			// The game stays paused, through BaseScreen's setPaused, until one of the close
			// buttons resumes it.
			setPaused(true);
			game.adsController.hideBannerAd1();
			displayTable.setVisible(true);

			drawCards(you);
			return true;

		} else if (hitActor.equals(p1backhand) || hitActor.equals(dealer_sign1)) {

			setPaused(true);
			game.adsController.hideBannerAd1();
			displayTable1.setVisible(true);
			drawCards(player1);
			return true;

		} else if (hitActor.equals(p2backhand) || hitActor.equals(dealer_sign2)) {

			setPaused(true);
			game.adsController.hideBannerAd1();
			drawCards(player2);
			displayTable2.setVisible(true);
			return true;

		} else if (hitActor.equals(p3backhand) || hitActor.equals(dealer_sign3)) {

			setPaused(true);
			game.adsController.hideBannerAd1();
			drawCards(player3);
			displayTable3.setVisible(true);
			return true;

		} else if(hitActor.equals(close_btn)||hitActor.equals(close_btn1)||hitActor.equals(close_btn2)||hitActor.equals(close_btn3)){

			// One close branch serves all four overlays and hides them all, whichever close button
			// was tapped.
			displayTable.setVisible(false);
			displayTable1.setVisible(false);
			displayTable2.setVisible(false);
			displayTable3.setVisible(false);
			cardLeft.setVisible(true);
			setPaused(false);
			// nowCard is null when no card is staged or on the table, so this guards the call.
			if(nowCard!=null){
				nowCard.setVisible(true);
			}
			// The banner returns only while ads are on.
			if(!game.adOff){
				game.adsController.showBannerAd1();

			}

			return true;

		}else if(hitActor.equals(mNewMatch)){

			// This screen is disposed before the menu screen replaces it, so no actor here is used
			// after the switch.
			game.adsController.hideBannerAd1();
			dispose();
			game.setScreen(new GameMenu(game));

			return true;

		}else if(hitActor.equals(mBalance)){

			// The menu closes before the score table opens, so the two never show together.
			menuTable.setVisible(false);
			showScore();


			return true;

		}else if(hitActor.equals(scoreClose_btn)){

			// Only hides the table; its contents stay for the next showScore.
			scoreTable.setVisible(false);
			return true;

		}else if(hitActor.equals(mRedeal)){

			// A fresh GameScreen deals again; create reads game.winner, which this branch leaves
			// unchanged, so the same seat deals.
			dispose();
			game.setScreen(new GameScreen(game));
			return true;

		}else if(hitActor.equals(mSafety_on)){

			// Turns safety on and rebuilds the menu so it offers mSafety_off instead. showMenu's
			// toggle hides the open table, so the next line shows it again.
			mSafety_on.setVisible(false);
			mSafety_off.setVisible(true);
			you.safety_on=true;
			game.safetyOn=true;
			showMenu();
			menuTable.setVisible(true);
			return true;

		}else if(hitActor.equals(mSafety_off)){

			mSafety_off.setVisible(false);
			mSafety_on.setVisible(true);
			you.safety_on=false;
			game.safetyOn=false;
			showMenu();
			menuTable.setVisible(true);
			return true;

		}else if(hitActor.equals(mList)){

			// Opens or closes the menu, depending on the showMenu flag.
			showMenu();
			return true;

		}
		else if(hitActor.equals(mClose)){

			menuTable.setVisible(false);
			return true;

		}
		else if(hitActor.equals(mGuide)){

			menuTable.setVisible(false);
			game.adsController.hideBannerAd1();

			// Already built: only the scroll pane is shown again.
			if(guideTable.hasChildren()){

				scrollGuide.setVisible(true);

			}else{

				// the guide table is built on first use only

				if(game.prefs.getString("lan").equals("English")){

					gclose.setTexture(new Texture(Gdx.files.internal("en/" + "close_btn.png")));
					goback_btn.setTexture(new Texture(Gdx.files.internal("en/" + "goback_btn.png")));

				}else{

					gclose.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
					goback_btn.setTexture(new Texture(Gdx.files.internal("goback_btn.png")));

				}

				// On screens wider than 2000 px the guide's close button is doubled; the go-back
				// button is scaled like the other text images.
				if(Gdx.graphics.getWidth() > 2000){
					gclose.setWidth(gclose.getWidth()*2); //reset image width
					gclose.setHeight(gclose.getHeight()*2); //reset image height
				}
				goback_btn.setWidth(goback_btn.getWidth()*scale); //reset image width
				goback_btn.setHeight(goback_btn.getHeight()*scale); //reset image height


				// Both listeners only hide the scroll pane. guideTable keeps its children, so
				// reopening the guide skips this build.
				gclose.addListener(new ActorGestureListener(){

					@Override
					public void tap(InputEvent event, float x, float y, int count, int button){
						super.tap(event, x, y, count, button);
						scrollGuide.setVisible(false);

					}
				});
				goback_btn.addListener(new ActorGestureListener(){

					@Override
					public void tap(InputEvent event, float x, float y, int count, int button){
						super.tap(event, x, y, count, button);
						scrollGuide.setVisible(false);

					}
				});


				// Separate copies of the back-hand pictures are needed because the ones on the
				// table already have mainStage as their parent.
				yhand=new BaseActor();
				yhand.setTexture(new Texture(Gdx.files.internal("you_hand.png")));
				yhand.setWidth(yhand.getWidth()*scale); //reset image width
				yhand.setHeight(yhand.getHeight()*scale); //reset image height

				p1hand=new BaseActor();
				p1hand.setTexture(new Texture(Gdx.files.internal("pone_backhand.png")));
				p1hand.setWidth(p1hand.getWidth()*scale); //reset image width
				p1hand.setHeight(p1hand.getHeight()*scale); //reset image height


				p2hand=new BaseActor();
				p2hand.setTexture(new Texture(Gdx.files.internal("ptwo_backhand.png")));
				p2hand.setWidth(p2hand.getWidth()*scale); //reset image width
				p2hand.setHeight(p2hand.getHeight()*scale); //reset image height


				p3hand=new BaseActor();
				p3hand.setTexture(new Texture(Gdx.files.internal("pthree_backhand.png")));
				p3hand.setWidth(p3hand.getWidth()*scale); //reset image width
				p3hand.setHeight(p3hand.getHeight()*scale); //reset image height

				yhandn=new BaseActor();
				p1handn=new BaseActor();
				p2handn=new BaseActor();
				p3handn=new BaseActor();

				playMatch=new BaseActor();
				nplayMatch=new BaseActor();
				playGame=new BaseActor();
				nplayGame=new BaseActor();
				sort=new BaseActor();
				nsort=new BaseActor();

				menu=new BaseActor();
				nmenu=new BaseActor();
				discard=new BaseActor();
				ndiscard=new BaseActor();
				submit=new BaseActor();
				nsubmit=new BaseActor();
				draw=new BaseActor();
				ndraw=new BaseActor();
				pass=new BaseActor();
				npass=new BaseActor();
				newGame=new BaseActor();
				nnewGame=new BaseActor();
				contMatch=new BaseActor();
				ncontMatch=new BaseActor();
				stopPlay=new BaseActor();
				nstopPlay=new BaseActor();
				dsign=new BaseActor();
				ndsign=new BaseActor();
				khapmark=new BaseActor();
				nkhapmark=new BaseActor();
				balance=new BaseActor();
				nbalance=new BaseActor();
				guide=new BaseActor();
				nguide=new BaseActor();
				newmatch=new BaseActor();
				nnewmatch=new BaseActor();
				redeal=new BaseActor();
				nredeal=new BaseActor();
				safetyon=new BaseActor();
				nsafetyon=new BaseActor();
				safetyoff=new BaseActor();
				nsafetyoff=new BaseActor();
				khap=new BaseActor();
				nkhap=new BaseActor();
				khui=new BaseActor();
				nkhui=new BaseActor();
				quan=new BaseActor();
				nquan=new BaseActor();
				lastwin=new BaseActor();
				nlastwin=new BaseActor();
				winner2x=new BaseActor();
				nwinner2x=new BaseActor();

				mhowtoplay=new BaseActor();

				playgen=new BaseActor();
				mplaygen=new BaseActor();

				playadv=new BaseActor();
				mplayadv=new BaseActor();

				playele=new BaseActor();
				mplayele=new BaseActor();

				playwag=new BaseActor();
				mplaywag=new BaseActor();

				playcan=new BaseActor();
				mplaycan=new BaseActor();

				playhor=new BaseActor();
				mplayhor=new BaseActor();

				playsol=new BaseActor();
				mplaysol=new BaseActor();

				claim_priority=new BaseActor();
				mclaim_priority=new BaseActor();

				score=new BaseActor();
				adsoff=new BaseActor();
				mscore=new BaseActor();
				madsoff=new BaseActor();

				dealer_wins=new BaseActor();
				ndealer_wins=new BaseActor();

				// Picks the image folder for the guide by language, the same way create does for
				// the table.
				if(game.prefs.getString("lan").equals("English")){

					p1handn.setTexture(new Texture(Gdx.files.internal("en/" + "nhandp1.png")));
					p2handn.setTexture(new Texture(Gdx.files.internal("en/" + "nhandp2.png")));
					p3handn.setTexture(new Texture(Gdx.files.internal("en/" + "nhandp3.png")));
					yhandn.setTexture(new Texture(Gdx.files.internal("en/" + "nhand.png")));
					playMatch.setTexture(new Texture(Gdx.files.internal("en/" + "playmatch.png")));
					nplayMatch.setTexture(new Texture(Gdx.files.internal("en/" + "nplaymatch.png")));
					playGame.setTexture(new Texture(Gdx.files.internal("en/" + "playgame.png")));
					nplayGame.setTexture(new Texture(Gdx.files.internal("en/" + "nplaygame.png")));
					sort.setTexture(new Texture(Gdx.files.internal("en/" + "sort_cards.png")));
					nsort.setTexture(new Texture(Gdx.files.internal("en/" + "nsort.png")));
					menu.setTexture(new Texture(Gdx.files.internal("mlist.png")));
					nmenu.setTexture(new Texture(Gdx.files.internal("en/" + "nmenu.png")));
					discard.setTexture(new Texture(Gdx.files.internal("en/" + "play_button.png")));
					ndiscard.setTexture(new Texture(Gdx.files.internal("en/" + "ndiscard.png")));
					submit.setTexture(new Texture(Gdx.files.internal("en/" + "submit_btn.png")));
					nsubmit.setTexture(new Texture(Gdx.files.internal("en/" + "nsubmit.png")));
					draw.setTexture(new Texture(Gdx.files.internal("en/" + "draw_btn.png")));
					ndraw.setTexture(new Texture(Gdx.files.internal("en/" + "ndraw.png")));
					pass.setTexture(new Texture(Gdx.files.internal("en/" + "pass_btn.png")));
					npass.setTexture(new Texture(Gdx.files.internal("en/" + "ncontinue.png")));
					newGame.setTexture(new Texture(Gdx.files.internal("en/" + "newgame_btn.png")));
					nnewGame.setTexture(new Texture(Gdx.files.internal("en/" + "nnewgame.png")));
					contMatch.setTexture(new Texture(Gdx.files.internal("en/" + "continue_btn.png")));
					ncontMatch.setTexture(new Texture(Gdx.files.internal("en/" + "ncont_match.png")));
					stopPlay.setTexture(new Texture(Gdx.files.internal("en/" + "stop_btn.png")));
					nstopPlay.setTexture(new Texture(Gdx.files.internal("en/" + "nstopplay.png")));
					dsign.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
					ndsign.setTexture(new Texture(Gdx.files.internal("en/" + "ndsign.png")));
					khapmark.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
					nkhapmark.setTexture(new Texture(Gdx.files.internal("en/" + "nkhapmark.png")));
					balance.setTexture(new Texture(Gdx.files.internal("en/" + "mbalance.png")));
					nbalance.setTexture(new Texture(Gdx.files.internal("en/" + "nbalance.png")));
					safetyon.setTexture(new Texture(Gdx.files.internal("en/" + "msafety_off.png")));
					nsafetyon.setTexture(new Texture(Gdx.files.internal("en/" + "nsafetyon.png")));
					safetyoff.setTexture(new Texture(Gdx.files.internal("en/" + "msafety_on.png")));
					nsafetyoff.setTexture(new Texture(Gdx.files.internal("en/" + "nsafetyoff.png")));
					redeal.setTexture(new Texture(Gdx.files.internal("en/" + "mredeal.png")));
					nredeal.setTexture(new Texture(Gdx.files.internal("en/" + "nredeal.png")));
					guide.setTexture(new Texture(Gdx.files.internal("en/" + "mguide.png")));
					nguide.setTexture(new Texture(Gdx.files.internal("en/" + "nguide.png")));
					newmatch.setTexture(new Texture(Gdx.files.internal("en/" + "mnewmatch.png")));
					nnewmatch.setTexture(new Texture(Gdx.files.internal("en/" + "nnewmatch.png")));
					khap.setTexture(new Texture(Gdx.files.internal("bonus3.png")));
					nkhap.setTexture(new Texture(Gdx.files.internal("en/" + "nkhap.png")));
					khui.setTexture(new Texture(Gdx.files.internal("bonus6.png")));
					nkhui.setTexture(new Texture(Gdx.files.internal("en/" + "nkhui.png")));
					quan.setTexture(new Texture(Gdx.files.internal("bonus8.png")));
					nquan.setTexture(new Texture(Gdx.files.internal("en/" + "nquan.png")));
					lastwin.setTexture(new Texture(Gdx.files.internal("en/" + "dealer.png")));
					nlastwin.setTexture(new Texture(Gdx.files.internal("en/" + "nlastwin.png")));
					winner2x.setTexture(new Texture(Gdx.files.internal("en/" + "gb_winner.png")));
					nwinner2x.setTexture(new Texture(Gdx.files.internal("en/" + "nwinner2x.png")));
					mhowtoplay.setTexture(new Texture(Gdx.files.internal("en/" + "mhowtoplay.png")));

					playgen.setTexture(new Texture(Gdx.files.internal("en/"+"playgen.png")));
					mplaygen.setTexture(new Texture(Gdx.files.internal("en/"+"mplaygen.png")));

					playadv.setTexture(new Texture(Gdx.files.internal("en/"+"playadv.png")));
					mplayadv.setTexture(new Texture(Gdx.files.internal("en/"+"mplayadv.png")));

					playele.setTexture(new Texture(Gdx.files.internal("en/"+"playele.png")));
					mplayele.setTexture(new Texture(Gdx.files.internal("en/"+"mplayele.png")));

					playwag.setTexture(new Texture(Gdx.files.internal("en/"+"playwag.png")));
					mplaywag.setTexture(new Texture(Gdx.files.internal("en/"+"mplaywag.png")));

					playcan.setTexture(new Texture(Gdx.files.internal("en/"+"playcan.png")));
					mplaycan.setTexture(new Texture(Gdx.files.internal("en/"+"mplaycan.png")));

					playhor.setTexture(new Texture(Gdx.files.internal("en/"+"playhor.png")));
					mplayhor.setTexture(new Texture(Gdx.files.internal("en/"+"mplayhor.png")));

					playsol.setTexture(new Texture(Gdx.files.internal("en/"+"playsol.png")));
					mplaysol.setTexture(new Texture(Gdx.files.internal("en/"+"mplaysol.png")));

					claim_priority.setTexture(new Texture(Gdx.files.internal("en/"+"claim_priority.png")));
					mclaim_priority.setTexture(new Texture(Gdx.files.internal("en/"+"mclaim_priority.png")));

					score.setTexture(new Texture(Gdx.files.internal("en/" + "checkScore_btn.png")));
					adsoff.setTexture(new Texture(Gdx.files.internal("en/" + "adoff_btn.png")));
					mscore.setTexture(new Texture(Gdx.files.internal("en/" + "mscore.png")));
					madsoff.setTexture(new Texture(Gdx.files.internal("en/" + "madoff.png")));

					dealer_wins.setTexture(new Texture(Gdx.files.internal("en/" + "dealer_wins.png")));
					ndealer_wins.setTexture(new Texture(Gdx.files.internal("en/" + "ndealer_wins.png")));


				}else{

					p1handn.setTexture(new Texture(Gdx.files.internal("nhandp1.png")));
					p2handn.setTexture(new Texture(Gdx.files.internal("nhandp2.png")));
					p3handn.setTexture(new Texture(Gdx.files.internal("nhandp3.png")));
					yhandn.setTexture(new Texture(Gdx.files.internal("nhand.png")));
					playMatch.setTexture(new Texture(Gdx.files.internal("playmatch.png")));
					nplayMatch.setTexture(new Texture(Gdx.files.internal("nplaymatch.png")));
					playGame.setTexture(new Texture(Gdx.files.internal("playgame.png")));
					nplayGame.setTexture(new Texture(Gdx.files.internal("nplaygame.png")));
					sort.setTexture(new Texture(Gdx.files.internal("sort_cards.png")));
					nsort.setTexture(new Texture(Gdx.files.internal("nsort.png")));
					menu.setTexture(new Texture(Gdx.files.internal("mlist.png")));
					nmenu.setTexture(new Texture(Gdx.files.internal("nmenu.png")));
					discard.setTexture(new Texture(Gdx.files.internal("play_button.png")));
					ndiscard.setTexture(new Texture(Gdx.files.internal("ndiscard.png")));
					submit.setTexture(new Texture(Gdx.files.internal("submit_btn.png")));
					nsubmit.setTexture(new Texture(Gdx.files.internal("nsubmit.png")));
					draw.setTexture(new Texture(Gdx.files.internal("draw_btn.png")));
					ndraw.setTexture(new Texture(Gdx.files.internal("ndraw.png")));
					pass.setTexture(new Texture(Gdx.files.internal("pass_btn.png")));
					npass.setTexture(new Texture(Gdx.files.internal("ncontinue.png")));
					newGame.setTexture(new Texture(Gdx.files.internal("newgame_btn.png")));
					nnewGame.setTexture(new Texture(Gdx.files.internal("nnewgame.png")));
					contMatch.setTexture(new Texture(Gdx.files.internal("continue_btn.png")));
					ncontMatch.setTexture(new Texture(Gdx.files.internal("ncont_match.png")));
					stopPlay.setTexture(new Texture(Gdx.files.internal("stop_btn.png")));
					nstopPlay.setTexture(new Texture(Gdx.files.internal("nstopplay.png")));
					dsign.setTexture(new Texture(Gdx.files.internal("d_sign.png")));
					ndsign.setTexture(new Texture(Gdx.files.internal("ndsign.png")));
					khapmark.setTexture(new Texture(Gdx.files.internal("k_sign.png")));
					nkhapmark.setTexture(new Texture(Gdx.files.internal("nkhapmark.png")));
					balance.setTexture(new Texture(Gdx.files.internal("mbalance.png")));
					nbalance.setTexture(new Texture(Gdx.files.internal("nbalance.png")));
					safetyon.setTexture(new Texture(Gdx.files.internal("msafety_off.png")));
					nsafetyon.setTexture(new Texture(Gdx.files.internal("nsafetyon.png")));
					safetyoff.setTexture(new Texture(Gdx.files.internal("msafety_on.png")));
					nsafetyoff.setTexture(new Texture(Gdx.files.internal("nsafetyoff.png")));
					redeal.setTexture(new Texture(Gdx.files.internal("mredeal.png")));
					nredeal.setTexture(new Texture(Gdx.files.internal("nredeal.png")));
					guide.setTexture(new Texture(Gdx.files.internal("mguide.png")));
					nguide.setTexture(new Texture(Gdx.files.internal("nguide.png")));
					newmatch.setTexture(new Texture(Gdx.files.internal("mnewmatch.png")));
					nnewmatch.setTexture(new Texture(Gdx.files.internal("nnewmatch.png")));
					khap.setTexture(new Texture(Gdx.files.internal("bonus3.png")));
					nkhap.setTexture(new Texture(Gdx.files.internal("nkhap.png")));
					khui.setTexture(new Texture(Gdx.files.internal("bonus6.png")));
					nkhui.setTexture(new Texture(Gdx.files.internal("nkhui.png")));
					quan.setTexture(new Texture(Gdx.files.internal("bonus8.png")));
					nquan.setTexture(new Texture(Gdx.files.internal("nquan.png")));
					lastwin.setTexture(new Texture(Gdx.files.internal("dealer.png")));
					nlastwin.setTexture(new Texture(Gdx.files.internal("nlastwin.png")));
					winner2x.setTexture(new Texture(Gdx.files.internal("gb_winner.png")));
					nwinner2x.setTexture(new Texture(Gdx.files.internal("nwinner2x.png")));
					mhowtoplay.setTexture(new Texture(Gdx.files.internal("mhowtoplay.png")));

					playgen.setTexture(new Texture(Gdx.files.internal("playgen.png")));
					mplaygen.setTexture(new Texture(Gdx.files.internal("mplaygen.png")));

					playadv.setTexture(new Texture(Gdx.files.internal("playadv.png")));
					mplayadv.setTexture(new Texture(Gdx.files.internal("mplayadv.png")));

					playele.setTexture(new Texture(Gdx.files.internal("playele.png")));
					mplayele.setTexture(new Texture(Gdx.files.internal("mplayele.png")));

					playwag.setTexture(new Texture(Gdx.files.internal("playwag.png")));
					mplaywag.setTexture(new Texture(Gdx.files.internal("mplaywag.png")));

					playcan.setTexture(new Texture(Gdx.files.internal("playcan.png")));
					mplaycan.setTexture(new Texture(Gdx.files.internal("mplaycan.png")));

					playhor.setTexture(new Texture(Gdx.files.internal("playhor.png")));
					mplayhor.setTexture(new Texture(Gdx.files.internal("mplayhor.png")));

					playsol.setTexture(new Texture(Gdx.files.internal("playsol.png")));
					mplaysol.setTexture(new Texture(Gdx.files.internal("mplaysol.png")));

					claim_priority.setTexture(new Texture(Gdx.files.internal("claim_priority.png")));
					mclaim_priority.setTexture(new Texture(Gdx.files.internal("mclaim_priority.png")));

					score.setTexture(new Texture(Gdx.files.internal("checkScore_btn.png")));
					adsoff.setTexture(new Texture(Gdx.files.internal("adoff_btn.png")));
					mscore.setTexture(new Texture(Gdx.files.internal("mscore.png")));
					madsoff.setTexture(new Texture(Gdx.files.internal("madoff.png")));

					dealer_wins.setTexture(new Texture(Gdx.files.internal("dealer_wins.png")));
					ndealer_wins.setTexture(new Texture(Gdx.files.internal("ndealer_wins.png")));



				}

				// Every guide picture is resized by scale once, during this first build only.
				yhandn.setWidth(yhandn.getWidth()*scale); //reset image width
				yhandn.setHeight(yhandn.getHeight()*scale); //reset image height

				p1handn.setWidth(p1handn.getWidth()*scale); //reset image width
				p1handn.setHeight(p1handn.getHeight()*scale); //reset image height

				p2handn.setWidth(p2handn.getWidth()*scale); //reset image width
				p2handn.setHeight(p2handn.getHeight()*scale); //reset image height

				p3handn.setWidth(p3handn.getWidth()*scale); //reset image width
				p3handn.setHeight(p3handn.getHeight()*scale); //reset image height

				playMatch.setWidth(playMatch.getWidth()*scale); //reset image width
				playMatch.setHeight(playMatch.getHeight()*scale); //reset image height

				nplayMatch.setWidth(nplayMatch.getWidth()*scale); //reset image width
				nplayMatch.setHeight(nplayMatch.getHeight()*scale); //reset image height

				playGame.setWidth(playGame.getWidth()*scale); //reset image width
				playGame.setHeight(playGame.getHeight()*scale); //reset image height

				nplayGame.setWidth(nplayGame.getWidth()*scale); //reset image width
				nplayGame.setHeight(nplayGame.getHeight()*scale); //reset image height
				sort.setWidth(sort.getWidth()*scale); //reset image width
				sort.setHeight(sort.getHeight()*scale); //reset image height
				nsort.setWidth(nsort.getWidth()*scale); //reset image width
				nsort.setHeight(nsort.getHeight()*scale); //reset image height
				menu.setWidth(menu.getWidth()*scale); //reset image width
				menu.setHeight(menu.getHeight()*scale); //reset image height
				nmenu.setWidth(nmenu.getWidth()*scale); //reset image width
				nmenu.setHeight(nmenu.getHeight()*scale); //reset image height
				discard.setWidth(discard.getWidth()*scale); //reset image width
				discard.setHeight(discard.getHeight()*scale); //reset image height
				ndiscard.setWidth(ndiscard.getWidth()*scale); //reset image width
				ndiscard.setHeight(ndiscard.getHeight()*scale); //reset image height
				submit.setWidth(submit.getWidth()*scale); //reset image width
				submit.setHeight(submit.getHeight()*scale); //reset image height
				nsubmit.setWidth(nsubmit.getWidth()*scale); //reset image width
				nsubmit.setHeight(nsubmit.getHeight()*scale); //reset image height
				draw.setWidth(draw.getWidth()*scale); //reset image width
				draw.setHeight(draw.getHeight()*scale); //reset image height
				ndraw.setWidth(ndraw.getWidth()*scale); //reset image width
				ndraw.setHeight(ndraw.getHeight()*scale); //reset image height
				pass.setWidth(pass.getWidth()*scale); //reset image width
				pass.setHeight(pass.getHeight()*scale); //reset image height
				npass.setWidth(npass.getWidth()*scale); //reset image width
				npass.setHeight(npass.getHeight()*scale); //reset image height
				newGame.setWidth(newGame.getWidth()*scale); //reset image width
				newGame.setHeight(newGame.getHeight()*scale); //reset image height
				nnewGame.setWidth(nnewGame.getWidth()*scale); //reset image width
				nnewGame.setHeight(nnewGame.getHeight()*scale); //reset image height
				contMatch.setWidth(contMatch.getWidth()*scale); //reset image width
				contMatch.setHeight(contMatch.getHeight()*scale); //reset image height
				ncontMatch.setWidth(ncontMatch.getWidth()*scale); //reset image width
				ncontMatch.setHeight(ncontMatch.getHeight()*scale); //reset image height
				stopPlay.setWidth(stopPlay.getWidth()*scale); //reset image width
				stopPlay.setHeight(stopPlay.getHeight()*scale); //reset image height
				nstopPlay.setWidth(nstopPlay.getWidth()*scale); //reset image width
				nstopPlay.setHeight(nstopPlay.getHeight()*scale); //reset image height
				dsign.setWidth(dsign.getWidth()*scale); //reset image width
				dsign.setHeight(dsign.getHeight()*scale); //reset image height
				ndsign.setWidth(ndsign.getWidth()*scale); //reset image width
				ndsign.setHeight(ndsign.getHeight()*scale); //reset image height
				khapmark.setWidth(khapmark.getWidth()*scale); //reset image width
				khapmark.setHeight(khapmark.getHeight()*scale); //reset image height
				nkhapmark.setWidth(nkhapmark.getWidth()*scale); //reset image width
				nkhapmark.setHeight(nkhapmark.getHeight()*scale); //reset image height
				balance.setWidth(balance.getWidth()*scale); //reset image width
				balance.setHeight(balance.getHeight()*scale); //reset image height
				nbalance.setWidth(nbalance.getWidth()*scale); //reset image width
				nbalance.setHeight(nbalance.getHeight()*scale); //reset image height
				safetyon.setWidth(safetyon.getWidth()*scale); //reset image width
				safetyon.setHeight(safetyon.getHeight()*scale); //reset image height
				nsafetyon.setWidth(nsafetyon.getWidth()*scale); //reset image width
				nsafetyon.setHeight(nsafetyon.getHeight()*scale); //reset image height
				nsafetyoff.setWidth(nsafetyoff.getWidth()*scale); //reset image width
				nsafetyoff.setHeight(nsafetyoff.getHeight()*scale); //reset image height
				safetyoff.setWidth(safetyoff.getWidth()*scale); //reset image width
				safetyoff.setHeight(safetyoff.getHeight()*scale); //reset image height
				redeal.setWidth(redeal.getWidth()*scale); //reset image width
				redeal.setHeight(redeal.getHeight()*scale); //reset image height
				nredeal.setWidth(nredeal.getWidth()*scale); //reset image width
				nredeal.setHeight(nredeal.getHeight()*scale); //reset image height
				guide.setWidth(guide.getWidth()*scale); //reset image width
				guide.setHeight(guide.getHeight()*scale); //reset image height
				nguide.setWidth(nguide.getWidth()*scale); //reset image width
				nguide.setHeight(nguide.getHeight()*scale); //reset image height
				newmatch.setWidth(newmatch.getWidth()*scale); //reset image width
				newmatch.setHeight(newmatch.getHeight()*scale); //reset image height
				nnewmatch.setWidth(nnewmatch.getWidth()*scale); //reset image width
				nnewmatch.setHeight(nnewmatch.getHeight()*scale); //reset image height
				khap.setWidth(khap.getWidth()*scale); //reset image width
				khap.setHeight(khap.getHeight()*scale); //reset image height
				nkhap.setWidth(nkhap.getWidth()*scale); //reset image width
				nkhap.setHeight(nkhap.getHeight()*scale); //reset image height
				khui.setWidth(khui.getWidth()*scale); //reset image width
				khui.setHeight(khui.getHeight()*scale); //reset image height
				nkhui.setWidth(nkhui.getWidth()*scale); //reset image width
				nkhui.setHeight(nkhui.getHeight()*scale); //reset image height
				quan.setWidth(quan.getWidth()*scale); //reset image width
				quan.setHeight(quan.getHeight()*scale); //reset image height
				nquan.setWidth(nquan.getWidth()*scale); //reset image width
				nquan.setHeight(nquan.getHeight()*scale); //reset image height
				lastwin.setWidth(lastwin.getWidth()*scale); //reset image width
				lastwin.setHeight(lastwin.getHeight()*scale); //reset image height
				nlastwin.setWidth(nlastwin.getWidth()*scale); //reset image width
				nlastwin.setHeight(nlastwin.getHeight()*scale); //reset image height
				winner2x.setWidth(winner2x.getWidth()*scale); //reset image width
				winner2x.setHeight(winner2x.getHeight()*scale); //reset image height
				nwinner2x.setWidth(nwinner2x.getWidth()*scale); //reset image width
				nwinner2x.setHeight(nwinner2x.getHeight()*scale); //reset image height

				mhowtoplay.setWidth(mhowtoplay.getWidth()*scale); //reset image width
				mhowtoplay.setHeight(mhowtoplay.getHeight()*scale); //reset image height

				playgen.setWidth(playgen.getWidth()*scale); //reset image width
				playgen.setHeight(playgen.getHeight()*scale); //reset image height
				mplaygen.setWidth(mplaygen.getWidth()*scale); //reset image width
				mplaygen.setHeight(mplaygen.getHeight()*scale); //reset image height

				playadv.setWidth(playadv.getWidth()*scale); //reset image width
				playadv.setHeight(playadv.getHeight()*scale); //reset image height
				mplayadv.setWidth(mplayadv.getWidth()*scale); //reset image width
				mplayadv.setHeight(mplayadv.getHeight()*scale); //reset image height

				playele.setWidth(playele.getWidth()*scale); //reset image width
				playele.setHeight(playele.getHeight()*scale); //reset image height
				mplayele.setWidth(mplayele.getWidth()*scale); //reset image width
				mplayele.setHeight(mplayele.getHeight()*scale); //reset image height

				playwag.setWidth(playwag.getWidth()*scale); //reset image width
				playwag.setHeight(playwag.getHeight()*scale); //reset image height
				mplaywag.setWidth(mplaywag.getWidth()*scale); //reset image width
				mplaywag.setHeight(mplaywag.getHeight()*scale); //reset image height

				playcan.setWidth(playcan.getWidth()*scale); //reset image width
				playcan.setHeight(playcan.getHeight()*scale); //reset image height
				mplaycan.setWidth(mplaycan.getWidth()*scale); //reset image width
				mplaycan.setHeight(mplaycan.getHeight()*scale); //reset image height

				playhor.setWidth(playhor.getWidth()*scale); //reset image width
				playhor.setHeight(playhor.getHeight()*scale); //reset image height
				mplayhor.setWidth(mplayhor.getWidth()*scale); //reset image width
				mplayhor.setHeight(mplayhor.getHeight()*scale); //reset image height

				playsol.setWidth(playsol.getWidth()*scale); //reset image width
				playsol.setHeight(playsol.getHeight()*scale); //reset image height
				mplaysol.setWidth(mplaysol.getWidth()*scale); //reset image width
				mplaysol.setHeight(mplaysol.getHeight()*scale); //reset image height

				claim_priority.setWidth(claim_priority.getWidth()*scale); //reset image width
				claim_priority.setHeight(claim_priority.getHeight()*scale); //reset image height
				mclaim_priority.setWidth(mclaim_priority.getWidth()*scale); //reset image width
				mclaim_priority.setHeight(mclaim_priority.getHeight()*scale); //reset image height

				score.setWidth(score.getWidth()*scale); //reset image width
				score.setHeight(score.getHeight()*scale); //reset image height
				mscore.setWidth(mscore.getWidth()*scale); //reset image width
				mscore.setHeight(mscore.getHeight()*scale); //reset image height
				adsoff.setWidth(adsoff.getWidth()*scale); //reset image width
				adsoff.setHeight(adsoff.getHeight()*scale); //reset image height
				madsoff.setWidth(madsoff.getWidth()*scale); //reset image width
				madsoff.setHeight(madsoff.getHeight()*scale); //reset image height

				dealer_wins.setWidth(dealer_wins.getWidth()*scale); //reset image width
				dealer_wins.setHeight(dealer_wins.getHeight()*scale); //reset image height
				ndealer_wins.setWidth(ndealer_wins.getWidth()*scale); //reset image width
				ndealer_wins.setHeight(ndealer_wins.getHeight()*scale); //reset image height

				// Each row pairs a picture with its description image, with 10 px below each row.
				guideTable.add("  ");
				guideTable.row().padBottom(10f);
				guideTable.add(goback_btn);
				guideTable.row().padBottom(10f);
				guideTable.add(playMatch);
				guideTable.add(nplayMatch);
				guideTable.row().padBottom(10f);
				guideTable.add(playGame);
				guideTable.add(nplayGame);
				guideTable.row().padBottom(10f);
				guideTable.add(score);
				guideTable.add(mscore);
				guideTable.row().padBottom(10f);
				guideTable.add(adsoff);
				guideTable.add(madsoff);
				guideTable.row().padBottom(10f);
				guideTable.add(p1hand);
				guideTable.add(p1handn);
				guideTable.row().padBottom(10f);
				guideTable.add(p2hand);
				guideTable.add(p2handn);
				guideTable.row().padBottom(10f);
				guideTable.add(p3hand);
				guideTable.add(p3handn);
				guideTable.row().padBottom(10f);
				guideTable.add(yhand);
				guideTable.add(yhandn);
				guideTable.row().padBottom(10f);
				guideTable.add(sort);
				guideTable.add(nsort);
				guideTable.row().padBottom(10f);
				guideTable.add(menu);
				guideTable.add(nmenu);
				guideTable.row().padBottom(10f);
				guideTable.add(discard);
				guideTable.add(ndiscard);
				guideTable.row().padBottom(10f);
				guideTable.add(submit);
				guideTable.add(nsubmit);
				guideTable.row().padBottom(10f);
				guideTable.add(draw);
				guideTable.add(ndraw);
				guideTable.row().padBottom(10f);
				guideTable.add(pass);
				guideTable.add(npass);
				guideTable.row().padBottom(10f);
				guideTable.add(newGame);
				guideTable.add(nnewGame);
				guideTable.row().padBottom(10f);
				guideTable.add(contMatch);
				guideTable.add(ncontMatch);
				guideTable.row().padBottom(10f);
				guideTable.add(stopPlay);
				guideTable.add(nstopPlay);
				guideTable.row().padBottom(10f);
				guideTable.add(dsign);
				guideTable.add(ndsign);
				guideTable.row().padBottom(10f);
				guideTable.add(khapmark);
				guideTable.add(nkhapmark);
				guideTable.row().padBottom(10f);
				guideTable.add(balance);
				guideTable.add(nbalance);
				guideTable.row().padBottom(10f);
				guideTable.add(safetyon);
				guideTable.add(nsafetyon);
				guideTable.row().padBottom(10f);
				guideTable.add(safetyoff);
				guideTable.add(nsafetyoff);
				guideTable.row().padBottom(10f);
				guideTable.add(redeal);
				guideTable.add(nredeal);
				guideTable.row().padBottom(10f);
				guideTable.add(newmatch);
				guideTable.add(nnewmatch);
				guideTable.row().padBottom(10f);
				guideTable.add(guide);
				guideTable.add(nguide);
				guideTable.row().padBottom(10f);
				guideTable.add(khap);
				guideTable.add(nkhap);
				guideTable.row().padBottom(10f);
				guideTable.add(khui);
				guideTable.add(nkhui);
				guideTable.row().padBottom(10f);
				guideTable.add(quan);
				guideTable.add(nquan);
				guideTable.row().padBottom(10f);
				guideTable.add(lastwin);
				guideTable.add(nlastwin);
				guideTable.row().padBottom(10f);
				guideTable.add(winner2x);
				guideTable.add(nwinner2x);

				guideTable.row().padBottom(10f);
				guideTable.add(playgen);
				guideTable.add(mplaygen);

				guideTable.row().padBottom(10f);
				guideTable.add(playadv);
				guideTable.add(mplayadv);

				guideTable.row().padBottom(10f);
				guideTable.add(playele);
				guideTable.add(mplayele);

				guideTable.row().padBottom(10f);
				guideTable.add(playwag);
				guideTable.add(mplaywag);

				guideTable.row().padBottom(10f);
				guideTable.add(playcan);
				guideTable.add(mplaycan);

				guideTable.row().padBottom(10f);
				guideTable.add(playhor);
				guideTable.add(mplayhor);

				guideTable.row().padBottom(10f);
				guideTable.add(playsol);
				guideTable.add(mplaysol);

				guideTable.row().padBottom(10f);
				guideTable.add(claim_priority);
				guideTable.add(mclaim_priority);

				guideTable.row().padBottom(10f);
				// An empty cell, used as a spacer row before the close button.
				guideTable.add();

				guideTable.row().padBottom(10f);
				guideTable.add(gclose);
				guideTable.add("  ");
				guideTable.row();
				guideTable.add("  ");

				guideTable.setVisible(true);

				// The scroll pane wraps the whole table, so the long guide can be scrolled on a
				// screen of any height.
				scrollGuide=new ScrollPane(guideTable,skin);

				// Fills the space between the side back hands. For example, viewWidth 1280 and a
				// 150 px back hand give x = 150 and width 980.
				scrollGuide.setBounds(p3backhand.getWidth(), 0, viewWidth -p3backhand.getWidth()*2, viewHeight);

				scrollGuide.setFadeScrollBars(true);


				// Added to uiStage instead of mainStage, so mainStage.clear in gameOver does not
				// remove it.
				uiStage.addActor(scrollGuide);

			}



			return true;

		}

		// Taps on anything else, such as the background, are not consumed.
		return false;

	}


	/**
	 * Rebuilds the ad table each time it is shown. Each call also adds the controller's watched-ad
	 * count to game.adsWatched and saves it; for example, 3 with 1 reported becomes 4.
	 */
	private void showAdsTable(){
		game.adsController.hideBannerAd1();
		// Clears the old rows so repeated calls do not add the same rows again.
		adTable.clearChildren();
		adTable.setZIndex(100);

		game.adsWatched += game.adsController.getWatchedAds();
		game.prefs.putInteger("ads_watched", game.adsWatched);
		game.prefs.flush();
		
		// A new label carries the updated credit count.
		adCredit_num = new Label( String.valueOf( game.adsWatched ), adCredit_style );
		adTable.top();
		adTable.add("");
		adTable.row();
		adTable.add( adCredit_num ).center();
		adTable.add("");
		adTable.add( ads_points );
		adTable.row();
		adTable.add("");
		adTable.row();
		adTable.add(watchVideo_btn);
		adTable.add("");
		adTable.add(mvideo).padLeft( 20 );
		adTable.row();
		adTable.add("");
		adTable.row();
		adTable.add(buyPro_btn);
		adTable.add("");
		adTable.add(mupgrade).padLeft( 20 );
		adTable.row();
		adTable.add("");
		adTable.row();
		adTable.add(adGoBack_btn);
		adTable.add("");
		// addActor puts the table last among mainStage's children, so it draws over the whole
		// game.
		mainStage.addActor(adTable);
		adTable.setVisible(true);
	}
	
	/**
	 * Rebuilds the menu on each call from the current state: mBalance only when game.maxScore > 0,
	 * and one of the two safety entries depending on you.safety_on. It then flips the showMenu
	 * flag.
	 */
	private void showMenu(){

		menuTable.setBounds( viewWidth / 2, viewHeight / 3, viewWidth / 2, viewHeight / 2 );
		menuTable.clearChildren();
		// The space under each entry is half of mRedeal's height times scale.
		float space = ( mRedeal.getHeight() * scale) / 2;
		if ( game.maxScore > 0 ){
			menuTable.add( mBalance ).padBottom( space );
			mBalance.setVisible( true );
			menuTable.row().fillX();
		}
		menuTable.add( mRedeal ).padBottom( space );
		mRedeal.setVisible( true );
		menuTable.row();
		menuTable.add( mNewMatch ).padBottom( space );
		mNewMatch.setVisible( true );
		menuTable.row();
		if ( you.safety_on ){
			menuTable.add( mSafety_off ).padBottom( space );
			mSafety_off.setVisible( true );
		}
		else {
			menuTable.add( mSafety_on ).padBottom( space );
			mSafety_on.setVisible( true );
		}
		menuTable.row();
		menuTable.add( mGuide ).padBottom( space );
		mGuide.setVisible( true );
		menuTable.row();
		menuTable.add( mClose );
		mClose.setVisible( true );
		menuTable.row();
		// The setBounds call below sets the position and the size together, so it decides the
		// final size: the right part of the screen from 3/5 of the width, full height.
		menuTable.setWidth( viewWidth/2 );
		menuTable.setHeight( mBalance.getHeight() * 7.5f );
		menuTable.setBounds ( viewWidth / 5 * 3, 0, viewWidth / 3, viewHeight );
		mainStage.addActor( menuTable );

		// The flag alternates, so two calls in a row open and then close the menu.
		if ( showMenu ){
			showMenu = false;
			menuTable.setVisible( false );
		}
		else {
			showMenu = true;
			menuTable.setVisible( true );
		}
		
	}
	
	private void showScore(){
		// Once built, the table is only shown again, and the money values stay as they were read
		// on the first call.
		if ( scoreTable.hasChildren() ){
			scoreTable.setVisible( true );
			return;
		}
		// One row per seat: picture, spacer, and that seat's money from game.
		scoreTable.add( wyou ).left();
		scoreTable.add("   ");
		scoreTable.add( String.valueOf( game.youMoney ) ).right();
		scoreTable.row();
		scoreTable.add( wp1 ).left();
		scoreTable.add("   ");
		scoreTable.add( String.valueOf( game.player1Money ) ).right();
		scoreTable.row();
		scoreTable.add( wp2 ).left();
		scoreTable.add("   ");
		scoreTable.add( String.valueOf( game.player2Money ) ).right();
		scoreTable.row();
		scoreTable.add( wp3 ).left();
		scoreTable.add("  ");
		scoreTable.add( String.valueOf( game.player3Money ) ).right();
		scoreTable.row();

		if ( game.prefs.getString("lan").equals("English") ){
			scoreClose_btn.setTexture( new Texture( Gdx.files.internal("en/close_btn.png")) );
		}
		else {
			scoreClose_btn.setTexture( new Texture( Gdx.files.internal("close_btn.png")) );
		}
		// The close button is scaled only on this first build, so repeat calls do not enlarge it.
		scoreClose_btn.setWidth( scoreClose_btn.getWidth() * scale );
		scoreClose_btn.setHeight( scoreClose_btn.getHeight() * scale );
		scoreClose_btn.setName( "close score table" );
		scoreTable.add( scoreClose_btn );
		scoreTable.setWidth( mBalance.getWidth() * 1.5f);
		scoreTable.setHeight( mBalance.getHeight() * 7 );
		// Placed at 13/20 of the width (832 px on a 1280 px view), 10 px below the top.
		scoreTable.setPosition( viewWidth / 20 * 13, viewHeight - scoreTable.getHeight() - 10 );
		scoreTable.setVisible( true );
	}
	
	/**
	 * Recognises a card by its actor name: only the 28 listed four-letter names count, in seven
	 * groups of four. Any other name, or none, is treated as not a card.
	 */
	private boolean isACard( Actor a ){
		String s = a.getName();
		if( s !=null && ( s.equals("geng") || s.equals("genr") || s.equals("genw") || s.equals("geny") || 
				s.equals("advg") || s.equals("advr") || s.equals("advw") || s.equals("advy") || s.equals("eleg") ||
				s.equals("eler") || s.equals("elew") || s.equals("eley") || s.equals("wagg") || s.equals("wagr") ||
						s.equals("wagw") || s.equals("wagy") || s.equals("cang") || s.equals("canr") || s.equals("canw") ||
						s.equals("cany") || s.equals("horg") || s.equals("horr") || s.equals("horw") || s.equals("hory") ||
						s.equals("solg") || s.equals("solr") || s.equals("solw") || s.equals("soly"))) 
			return true;
		return false;
	}

	private boolean checkForWinner(){

		// Walks the ring from the dealer. The dealer is tested only when getPod is 1; then
		// dealer.next, next.next and next.next.next. The first seat that wins becomes game.winner
		// and shows its cards. For example, with player2 as dealer the order is player2, player3,
		// you, player1.
		if(nowCard.getPod()==1){
			if( dealer.name.equals( "You" )){
				// You can win on a passed card only if its value is 1; otherwise a pass tap
				// cancels your win on that card.
				if( (!passing || nowCard.getValue() == 1 ) && dealer.youIsWinning( nowCard )){
					game.winner = dealer;
					game.winner.showAllCards();
					return true;
				}
			}
			else{
				if( dealer.isWinning( nowCard )){	
					game.winner = dealer;
					game.winner.showAllCards();
					return true;
				}	
			}
		}
		if( dealer.next.name.equals( "You" )){
			if(( !passing || nowCard.getValue()==1) && dealer.next.youIsWinning( nowCard )){
				game.winner = dealer.next;
				game.winner.showAllCards();
				return true;
			}
		}
		else{
			if( dealer.next.isWinning( nowCard )){	
				game.winner = dealer.next;
				game.winner.showAllCards();
				return true;
			}
		}
		if( dealer.next.next.name.equals( "You" )){
			if(( !passing || nowCard.getValue()==1) && dealer.next.next.youIsWinning( nowCard )){
				game.winner = dealer.next.next;
				game.winner.showAllCards();
				return true;
			}
		}
		else{
			if( dealer.next.next.isWinning( nowCard )){	
				game.winner = dealer.next.next;
				game.winner.showAllCards();
				return true;
			}
		} 
		if( dealer.next.next.next.name.equals( "You" )){
			if(( !passing || nowCard.getValue()==1) && dealer.next.next.next.youIsWinning( nowCard )){
				game.winner = dealer.next.next.next;
				game.winner.showAllCards();
				return true;
			}
		} 
		else{
			if( dealer.next.next.next.isWinning( nowCard )){	
				game.winner = dealer.next.next.next;
				game.winner.showAllCards();
				return true;
			}
		}

		// No seat wins with this card, so update goes on with the claim handling.
		return false;
	}

	private void gameOver( int outcome ){
		// counter counts finished hands; with ads on, an interstitial shows on every second one,
		// for example when counter goes from 3 to 4.
		game.adReady = true;
		game.counter++;
		if (!game.adOff)
			if (game.counter % 2 ==0 )
			game.adsController.showInterstitialAd();

		// The flags are cleared so update does not act on them again while the screen switches.
		playDone = false;
		submitDone = false; passDone = false;
		// Removes every actor from mainStage before the screen is disposed.
		mainStage.clear();
		// game.isDraw is only ever set to true here; this method never sets it back to false.
		if( outcome == 1 ) game.isDraw = true;
		// A drawn hand has no winner to settle, even in the first hand, where game.winner still
		// holds the seat picked to deal: the result screen matches no seat, and that seat deals again.
		if( outcome == 1 ) game.winner = new Player( game.winner.name );
		// This screen is disposed before the result screen replaces it.
		dispose();
		game.setScreen( new GameOverScreen( game ) );

	}
	
	/**
	 * Starts your play turn: the dealer sign moves to you, the disabled play button shows, and
	 * card taps raise cards for play.
	 */
	private void setForPlay(){
		changeDealerSign();
		claimTurn = false;
		play_btn_no.setVisible( true );
		playTurn = true;
		playDone = false;
	}
	
	/**
	 * Starts your claim turn on the current card: pass and the disabled submit button show, and
	 * tempHand is emptied so no earlier selection carries over.
	 */
	private void setForSubmit(){
		newNowCard = true;
		changeDealerSign();
		playTurn = false;
		passing = false;
		pass_btn.setVisible( true );
		submit_btn_no.setVisible( true );
		claimTurn = true;
		submitDone = false;
		you.tempHand.clear();
	}

	/**
	 * Only the draw button shows; tapping it draws a card and moves on to setForSubmit.
	 */
	private void setForDraw(){
		changeDealerSign();
		draw_btn.setVisible( true );
	}

	
	
	private boolean hasThree(){
		// The table card's value and suit must match the first entry of a seat's cardBucket, and
		// that entry's getComNum must be 3.
		int v = nowCard.getValue();
		int s = nowCard.getSuit();
		// the dealer itself may only claim when pod is 1
		if( nowCard.getPod() == 1 && dealer != you && !dealer.cardBucket.isEmpty() &&
				dealer.cardBucket.get(0).getComNum() == 3 && dealer.cardBucket.get(0).getValue() == v && dealer.cardBucket.get(0).getSuit() == s ){ // claim sanpai
			// A matching computer seat takes the card with claimCard(nowCard, 2), plays a new card
			// shown after timeout, and the claim phase opens for you. You are always skipped here;
			// your own claim goes through processSubmit.
			dealer.claimCard( nowCard, 2 );
			khuiSound.play(1);
			claimAnimation( dealer );
			nowCard = dealer.playCard();
			nowCard.setNowCardOn( true );
			// The Timer task reads the dealer field when it runs, not when it is scheduled, so
			// later changes to dealer affect which seat's anchor it uses.
			Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, timeout );
			setForSubmit();
			showYouHand();
			return true;
		}
		// For the other seats, the claimer becomes the dealer before playing, so the new card
		// comes from it and the ring restarts there.
		if( dealer.next != you && !dealer.next.cardBucket.isEmpty() &&
				dealer.next.cardBucket.get(0).getComNum() == 3 && dealer.next.cardBucket.get(0).getValue() == v && dealer.next.cardBucket.get(0).getSuit() == s ){ // claim sanpai
			dealer.next.claimCard( nowCard, 2 );
			khuiSound.play(1);
			claimAnimation( dealer.next );
			dealer = dealer.next;
			nowCard = dealer.playCard();
			nowCard.setNowCardOn( true );
			Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, timeout );
			setForSubmit();
			showYouHand();
			return true;
		}
		if( dealer.next.next != you && !dealer.next.next.cardBucket.isEmpty() &&
				dealer.next.next.cardBucket.get(0).getComNum() == 3 && dealer.next.next.cardBucket.get(0).getValue() == v && dealer.next.next.cardBucket.get(0).getSuit() == s ){ // claim sanpai
			dealer.next.next.claimCard( nowCard, 2 );
			khuiSound.play(1);
			claimAnimation( dealer.next.next );
			dealer = dealer.next.next;
			nowCard = dealer.playCard();
			nowCard.setNowCardOn( true );
			Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, timeout );
			setForSubmit();
			showYouHand();
			return true;
		}
		if( dealer.next.next.next != you && !dealer.next.next.next.cardBucket.isEmpty() &&
				dealer.next.next.next.cardBucket.get(0).getComNum() == 3 && dealer.next.next.next.cardBucket.get(0).getValue() == v && dealer.next.next.next.cardBucket.get(0).getSuit() == s ){ // claim sanpai
			dealer.next.next.next.claimCard( nowCard, 2 );
			khuiSound.play(1);
			claimAnimation( dealer.next.next.next );
			dealer = dealer.next.next.next;
			nowCard = dealer.playCard();
			nowCard.setNowCardOn( true );
			Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, timeout );
			setForSubmit();
			showYouHand();
			return true;
		}
		return false;
	}

	private boolean claimKing(){
		int s = nowCard.getSuit();
		// Only a value-1 card is taken here, and always by the current dealer; no other seat is
		// considered.
		if( nowCard.getValue() == 1 ){
			if( dealer == you ){							
				// Your claim uses submitAnimation when the first selected card has value 2 or 3 in
				// the same suit; otherwise only the king animates. In both cases you claim it and
				// play next.
				if( !dealer.tempHand.isEmpty() && ( dealer.tempHand.get( 0 ).getValue() == 2 || dealer.tempHand.get( 0 ).getValue() == 3 ) && dealer.tempHand.get( 0 ).getSuit() == s ){
					dealer.youClaimCard( nowCard, 1 );
					submitAnimation();
					showYouHand();
					setForPlay();
					return true;
				}
				else{
					dealer.youClaimCard( nowCard, 1 );
					kingClaimAnimation( dealer );
					setForPlay();
					return true;
				}
			}
			else{											
				// A computer dealer whose first bucket entry has getComNum 17, value 2 and the
				// same suit gets the bucket animation; otherwise only the card moves. Either way
				// it plays a new card shown 2 s later.
				if( !dealer.cardBucket.isEmpty() && dealer.cardBucket.get(0).getComNum() == 17 && dealer.cardBucket.get(0).getValue() == 2 && dealer.cardBucket.get(0).getSuit() == s ){
					dealer.claimCard( nowCard, 1 );
					claimAnimation( dealer );
					nowCard = dealer.playCard(); 
					nowCard.setNowCardOn( true );
					Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, 2);
					setForSubmit();
					return true;
				}
				else {
					dealer.claimCard( nowCard, 1 );		// claim king without any special condition
					kingClaimAnimation( dealer );
					nowCard = dealer.playCard();
					nowCard.setNowCardOn( true );
					Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, 2 );
					setForSubmit();
					return true;
				}
			}				
		}
		return false;
	}

	private boolean checkPair( Player p ){
		int v = nowCard.getValue();
		int s = nowCard.getSuit();
		// Only getComNum of the first bucket entry chooses which fixed entries are compared, so
		// the bucket must hold as many entries as that group's indices reach (up to index 4).
		if( p.cardBucket.isEmpty() ) return false;
		int cn = p.cardBucket.get(0).getComNum();
		
		// Groups 2, 19–24 and 66–68 compare card values with the table card; the groups from 71 up
		// compare suits only.
		if( cn == 2 && p.cardBucket.get(0).getValue() == v && p.cardBucket.get(1).getValue() == v ) 
			return true;
		
		if( ( cn == 19 || cn == 21 || cn == 23 ) && p.cardBucket.get(0).getValue() == v && p.cardBucket.get(1).getValue() == v )
			return true;
		
		if( ( cn == 20 || cn == 22 || cn == 24 ) && p.cardBucket.get(1).getValue() == v && p.cardBucket.get(2).getValue() == v )
			return true;
		
		// 66 to 68 accept either of two pairs: entries 0–1 or 2–3 for 66, 0–1 or 3–4 for 67, and
		// 1–2 or 3–4 for 68.
		if( cn == 66 && ( p.cardBucket.get(0).getValue() == v && p.cardBucket.get(1).getValue() == v ||
				p.cardBucket.get(2).getValue() == v && p.cardBucket.get(3).getValue() == v ))
			return true;
		
		if( cn == 67 && ( p.cardBucket.get(0).getValue() == v && p.cardBucket.get(1).getValue() == v ||
				p.cardBucket.get(3).getValue() == v && p.cardBucket.get(4).getValue() == v ))
			return true;
		
		if( cn == 68 && ( p.cardBucket.get(1).getValue() == v && p.cardBucket.get(2).getValue() == v ||
				p.cardBucket.get(3).getValue() == v && p.cardBucket.get(4).getValue() == v ))
			return true;
		
		// A suit match on entries 0–1, or on entries 1–2 for the second list, is enough here;
		// values are not checked.
		if( (cn == 71 || cn == 72 ||cn == 73 ||cn == 77 || cn == 78 || cn == 81 ) && 
				p.cardBucket.get(0).getSuit() == s && p.cardBucket.get(1).getSuit() == s )
			return true;
		
		if( (cn == 74 || cn == 75 || cn == 76 || cn == 79 || cn == 80 || cn == 82 ) && 
				p.cardBucket.get(1).getSuit() == s && p.cardBucket.get(2).getSuit() == s )
			return true;
		
		if( ( cn == 83 || cn == 84 || cn == 86 || cn == 90 ) && 
				( p.cardBucket.get(0).getSuit() == s && p.cardBucket.get(1).getSuit() == s ||
				p.cardBucket.get(2).getSuit() == s && p.cardBucket.get(3).getSuit() == s ))
			return true;
		
		if( ( cn == 85 || cn == 87 || cn == 88 || cn == 92 ) && 
				( p.cardBucket.get(0).getSuit() == s && p.cardBucket.get(1).getSuit() == s ||
				p.cardBucket.get(3).getSuit() == s && p.cardBucket.get(4).getSuit() == s ))
			return true;
		
		if( ( cn == 89 || cn == 91 || cn == 93 || cn == 94 ) && 
				( p.cardBucket.get(1).getSuit() == s && p.cardBucket.get(2).getSuit() == s ||
				p.cardBucket.get(3).getSuit() == s && p.cardBucket.get(4).getSuit() == s ))
			return true;
		
		// 95 to 97 check only entries 0–1, and 98 checks only entries 3–4.
		if( ( cn == 95 || cn == 96 || cn == 97 ) && 
				( p.cardBucket.get(0).getSuit() == s && p.cardBucket.get(1).getSuit() == s ))
			return true;
		
		if( cn == 98 && 
				( p.cardBucket.get(3).getSuit() == s && p.cardBucket.get(4).getSuit() == s ))
			return true;
		// Any other getComNum value, or no match, gives no pair claim.
		return false;
	}

	private boolean hasTwo(){
		// the dealer itself may only claim when pod is 1
		if( nowCard.getPod() == 1 && dealer != you && checkPair( dealer )){
			// The same ring walk as hasThree, but using checkPair and doiSound. The claimer
			// becomes the dealer and plays a new card after timeout, and your cards are refreshed
			// with showAllCards before the claim phase opens.
			dealer.claimCard( nowCard, 2 );
			doiSound.play(1);
			claimAnimation( dealer );
			nowCard = dealer.playCard();
			nowCard.setNowCardOn( true );
			Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, timeout );
			you.showAllCards();
			setForSubmit();
			showYouHand();
			return true;
		}
		// dealer.next is tested whatever getPod returns; only the dealer's own claim needs getPod
		// 1.
		if( dealer.next != you && checkPair( dealer.next ) ){
			dealer.next.claimCard( nowCard, 2 );
			doiSound.play(1);
			claimAnimation( dealer.next );
			dealer = dealer.next;
			nowCard = dealer.playCard();
			nowCard.setNowCardOn( true );
			Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, timeout );
			you.showAllCards();
			setForSubmit();
			showYouHand();
			return true;
		}
		if( dealer.next.next != you && checkPair( dealer.next.next ) ){
			dealer.next.next.claimCard( nowCard, 2 );
			doiSound.play(1);
			claimAnimation( dealer.next.next );
			dealer = dealer.next.next;
			nowCard = dealer.playCard();
			nowCard.setNowCardOn( true );
			Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, timeout );
			you.showAllCards();
			setForSubmit();
			showYouHand();
			return true;
		}
		if( dealer.next.next.next != you && checkPair( dealer.next.next.next ) ){
			dealer.next.next.next.claimCard( nowCard, 2 );
			doiSound.play(1);
			claimAnimation( dealer.next.next.next );
			dealer = dealer.next.next.next;
			nowCard = dealer.playCard();
			nowCard.setNowCardOn( true );
			Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, timeout );
			you.showAllCards();
			setForSubmit();
			showYouHand();
			return true;
		}
		return false;
	}

    private boolean hasSingle() {
        //if claim section -> false, dealer will later call dealer.showallcards()
        //if submit section -> true, dealer will exit out of this: setForPlay();
        if (nowCard.getPod() == 1) {
            // Only two seats can take a single: the dealer when getPod is 1, and dealer.next.
            // Seats further round never reach this method's checks.
            if (dealer == you) {
                if (!dealer.tempHand.isEmpty()) {  //only possible in submit section

                    // A pass tap keeps your selection from being claimed; the card then goes on to
                    // drawNowCard.
                    if (passing) return false;

                    //auto claim anyway
                    dealer.youClaimCard(nowCard, 1);
                    submitAnimation();
                    showYouHand();
                    setForPlay();
                    return true;
                }
            } else { //dealer is not you (NORMAL CASE)
                // For a computer seat, any non-empty cardBucket is enough to take the single.
                if (!dealer.cardBucket.isEmpty()) {
                    dealer.claimCard(nowCard, 1);

                    claimAnimation(dealer);

                    nowCard = dealer.playCard();
                    nowCard.setNowCardOn(true);
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            nowCardAnimation(dealer);
                        }
                    }, timeout);//end Timer

                    you.showAllCards();
                    setForSubmit();
                    showYouHand();
                    dealer.showAllCards();
                    return true;
                }
            }
        }
        // Your single claim needs at least one selected card; after it the dealer moves to you and
        // your play turn starts.
        if (dealer.next == you) {
            if (!dealer.next.tempHand.isEmpty()) {
                if (passing) return false;

                dealer.next.youClaimCard(nowCard, 1);
                submitAnimation();
                showYouHand();
                dealer = dealer.next;
                setForPlay();
                return true;
            }
        } else {
            if (!dealer.next.cardBucket.isEmpty()) {
                dealer.next.claimCard(nowCard, 1);

                claimAnimation(dealer.next);
                dealer = dealer.next; //go to claimer

                //the player or bot will go now
                nowCard = dealer.playCard();
                nowCard.setNowCardOn(true);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        nowCardAnimation(dealer);
                    }
                }, timeout);//end Timer

                you.showAllCards();
                setForSubmit();
                showYouHand();
                dealer.showAllCards();
                return true;
            }
        }
        // Neither seat took the card, so the caller falls through to drawNowCard.
        return false;
    }

    private void drawNowCard() {
        // The unclaimed card joins the current dealer's unwanted pile, shown in that seat's
        // overlay, and fades out over 1 s after a 1 s wait.
        dealer.unwantedCards.add(nowCard);
        nowCard.addAction(Actions.sequence(Actions.delay(1f), Actions.fadeOut(1f)));

        // The turn passes one seat along the ring.
        dealer = dealer.next;

        // With player2 showing a second row, the pass text goes just above your hand; otherwise it
        // goes below the top back hand.
        if (p2_has4) {
            passText.addAction(Actions.sequence(Actions.fadeOut(0), Actions.moveTo((Gdx.graphics.getWidth() - passText.getWidth()) / 2, cardHeight + youhand.getHeight() * 1.5f + passText.getHeight() + 5 - p2_ksign1.getHeight()), Actions.fadeIn(1f)));
        } else {
            passText.addAction(Actions.sequence(Actions.fadeOut(0), Actions.moveTo((Gdx.graphics.getWidth() - passText.getWidth()) / 2, viewHeight - p2backhand.getHeight() - passText.getHeight() * 1.5f - p2_ksign1.getHeight()), Actions.fadeIn(1f)));

        }

        // Exactly 7 remaining cards ends the hand as a draw; return skips the next draw.
        if (game.deck.cardsLeft() == 7) //no cards left to play, the game ends
        {
            gameOver(1);
            return;
        }

        if (dealer == you) {
            //you draw yourself
            setForDraw();
        } else {//dealer is not you, auto draw
            // A computer seat draws at once, but its card appears only after drawTimeout;
            // setForSubmit opens your claim phase straight away.
            nowCard = game.deck.drawCard();
            nowCard.setNowCardOn(true);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    drawAnimation();
                }
            }, drawTimeout);//end Timer

            setForSubmit();
            cardLeft.setVisible(false);
            // This label reads deck.getSize, while the draw tap's label reads deck.cardsLeft.
            cardLeft = new Label(String.valueOf(deck.getSize()), style);
            cardLeft.setPosition(viewWidth / 6, viewHeight / 4 * 3);
            mainStage.addActor(cardLeft);
            cardLeft.setVisible(true);
        }
    }


    private void processPlay() {
        // Claims are tried in a fixed order (three, value 1, pair, single), and the first one that
        // succeeds ends the handling of this card. If none does, the card is dropped and the next
        // one is drawn.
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
     * The same order as processPlay. hasSingle and checkForWinner behave differently because
     * passing was set by the pass tap.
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


    private void processSubmit() {
        // Your own submission is checked first. For a card other than value 1, tempHand must be
        // exactly 2 or 3 cards with the same value and suit; for example, table card 5 of suit 2
        // with two selected 5s of suit 2 qualifies, and then you claim and play next.
        if (nowCard.getValue() != 1)
        {
            int val = nowCard.getValue();
            int suit = nowCard.getSuit();
            if ((you.tempHand.size() == 3 && you.tempHand.get(0).getValue() == val && you.tempHand.get(0).getSuit() == suit && you.tempHand.get(1).getValue() == val && you.tempHand.get(1).getSuit() == suit && you.tempHand.get(2).getValue() == val && you.tempHand.get(2).getSuit() == suit) || (you.tempHand.size() == 2 && you.tempHand.get(0).getValue() == val && you.tempHand.get(0).getSuit() == suit && you.tempHand.get(1).getValue() == val && you.tempHand.get(1).getSuit() == suit)) {
                submitAnimation();
                you.youClaimCard(nowCard, 2);
                dealer = you;
                showYouHand();
                setForPlay();
                return;
            }
        }
        if (nowCard.getValue() == 1) {
            // Reads tempHand.get(0) with no size check, so this path needs at least one selected
            // card when submit is tapped.
            if (you.tempHand.get(0).getComNum() == 3 && you.tempHand.get(0).getValue() == 1 && you.tempHand.get(0).getSuit() == nowCard.getSuit()) {
                submitAnimation();
                you.youClaimCard(nowCard, 2);
                dealer = you;
                showYouHand();
                setForPlay();
                return;
            }
        }
        // If your selection did not match, the computer seats get their usual chances in the usual
        // order.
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
     * Frees the sounds, the fonts, the table backgrounds, the screen's actors and its stages.
     * Actors that are only created by some screens or menus are null-checked. Those built for
     * every game are disposed without a check.
     */
    @Override
    public void dispose() {
        // Sounds are released first; only the two loaded in create exist.
        doiSound.dispose();
        khuiSound.dispose();

        // Actors built in create for every deal are disposed without null checks.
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
        scoreClose_btn.dispose();
        sortCards_btn.dispose();
        youhand.dispose();
        wyou.dispose();
        wp1.dispose();
        wp2.dispose();
        wp3.dispose();

        passText.dispose();

        // Textures created directly in create rather than through an actor.
        table_bg.dispose();
        table_bg_grey.dispose();
        score_tbg.dispose();
        adTable_tex.dispose();

        // The overlays are only emptied. The Card actors in them belong to the players' lists and
        // are not disposed here.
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

        // These exist only after the guide has been opened, so each is checked for null.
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
        // Menu entries are always created in create; the null checks do not change anything for
        // them.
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

        // The stages are disposed last, by BaseScreen, after every actor they may hold has
        // released its own resources.
        bg.dispose();
        // font and font20 are fields inherited from BaseScreen.
        font.dispose();
        font20.dispose();
        // BaseScreen's own dispose runs last.
        super.dispose();
    }
}
