/*
 * Shows the end of a round for four seats, you and players 1 to 3. It settles the round into the
 * shared game object's points, balances and adPoints, lays out a score table, a result sign and
 * buttons, and keeps one hidden full-screen card table per seat that opens when that seat's hand
 * image is tapped. create loads language-dependent textures, scales them and ends in setupHands,
 * which places the four hand images; show reads those actors, so create must run first. show calls
 * showScores, which runs calculatePoints before reading any value, then builds the sign, the
 * buttons and the card tables. In match mode (maxScore above 0) balances move and are clamped at
 * 0; with maxScore 0 only points and adPoints move, and each button disposes this screen before
 * setting a new GameScreen or GameMenu.
 */
package com.torvato.tusac.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Actors and tables are built in create, setupHands and show, not in the constructor. dispose
 * releases their textures before the game moves to another screen.
 */
public class GameOverScreen extends BaseScreen {

    /**
     * Score-table pictures: column headers, seat names and the two winner markers. Only one row,
     * the winner's, takes a winner marker, so a single actor of each kind is enough.
     */
    private BaseActor wyou, wp1, wp2, wp3, wpoint, wgame, wbonus3, wbonus6, wbonus8, wgwinner, wgbwinner;
    /**
     * wloser serves your row and wloser1 to wloser3 serve players 1 to 3. A scene2d actor has one
     * parent at a time, so adding one marker to a second cell would pull it out of the first.
     * dealer_sign is a single actor, and only the winner's row adds it.
     */
    private BaseActor wloser, wbalance, wloser1, wloser2, wloser3, dealer_sign, messire;
    /**
     * Headings for the four card tables. As with the loser markers, each table needs its own
     * heading actors because an actor sits in one table at a time.
     */
    private BaseActor pyou, pp1, pp2, pp3, y_onhandCards, y_meltedCards, y_trash;
    private BaseActor p1_onhandCards, p1_meltedCards, p1_trash;
    private BaseActor p2_onhandCards, p2_meltedCards, p2_trash;
    private BaseActor p3_onhandCards, p3_meltedCards, p3_trash;
    /**
     * table_bg is loaded in show and wrapped as bg_table, which the four card tables share as
     * their background; dispose releases table_bg.
     */
    private Drawable bg_table;
    private Texture table_bg;
    /**
     * youhand and the three backhand images are placed by setupHands. The buttons are sized,
     * placed and given listeners in show.
     */
    private BaseActor youhand, p1backhand, p2backhand, p3backhand, stop_btn, continue_btn, newgame_btn, playMatch, playGame;
    private BaseActor close_btn, close_btn1, close_btn2, close_btn3, winSign, background, checkScore_btn;
    /**
     * style1 draws yellow text with font20. adsPoints starts empty, and in free play
     * calculatePoints replaces it with the blinking adPoints total.
     */
    private Label.LabelStyle style1;
    private Label adsPoints;
    /**
     * Filled one row at a time by showScores: a header row, then rows for you and players 1 to 3.
     */
    private Table scoreTable;

    /**
     * show replaces ycard, p1card, p2card and p3card with the full-screen card tables. The
     * hand-image listeners read these fields at tap time, so they open whatever tables show
     * assigned.
     */
    public Table ycard, p1card, p2card, p3card, yHand, p1Hand, p2Hand, p3Hand, yDisplaybox, p1Displaybox, p2Displaybox, p3Displaybox;
    public Table yPlayedCards, yDrawnCards, p1PlayedCards, p1DrawnCards, p2PlayedCards, p2DrawnCards, p3PlayedCards, p3DrawnCards;

    /**
     * Only hands the game object to BaseScreen; nothing is loaded until create.
     */
    public GameOverScreen(final TuSacFree game) {
        super(game);
    }

    /**
     * Loads every picture, taking the en/ folder when the stored language is English and the root
     * folder otherwise. It multiplies most sizes by scale, builds empty tables and the background,
     * and finishes with setupHands. Each new Texture is a separate texture even when two actors
     * load the same file, so dispose can release each actor's texture on its own.
     */
    public void create() {

        // The banner appears only when ads are not switched off and a connection exists; the
        // second banner is hidden in every case.
        if (!game.adOff && game.adsController.isInternetConnected()) {
            game.adsController.showBannerAd();
        }
        game.adsController.hideBannerAd1();
        style1 = new Label.LabelStyle(font20, Color.YELLOW);
        adsPoints = new Label("", style1);

        // All actors are constructed before any texture is set, since both language branches below
        // call setTexture on them.
        checkScore_btn = new BaseActor();
        pyou = new BaseActor();
        pp1 = new BaseActor();
        pp2 = new BaseActor();
        pp3 = new BaseActor();
        y_onhandCards = new BaseActor();
        y_meltedCards = new BaseActor();
        y_trash = new BaseActor();
        p1_onhandCards = new BaseActor();
        p1_meltedCards = new BaseActor();
        p1_trash = new BaseActor();
        p2_onhandCards = new BaseActor();
        p2_meltedCards = new BaseActor();
        p2_trash = new BaseActor();
        p3_onhandCards = new BaseActor();
        p3_meltedCards = new BaseActor();
        p3_trash = new BaseActor();

        youhand = new BaseActor();
        p1backhand = new BaseActor();
        p2backhand = new BaseActor();
        p3backhand = new BaseActor();
        continue_btn = new BaseActor();
        newgame_btn = new BaseActor();
        stop_btn = new BaseActor();
        close_btn = new BaseActor();
        close_btn1 = new BaseActor();
        close_btn2 = new BaseActor();
        close_btn3 = new BaseActor();
        wyou = new BaseActor();
        wp1 = new BaseActor();
        wp2 = new BaseActor();
        wp3 = new BaseActor();
        wpoint = new BaseActor();
        wgame = new BaseActor();
        wbonus3 = new BaseActor();
        wbonus6 = new BaseActor();
        wbonus8 = new BaseActor();
        wbalance = new BaseActor();
        wgwinner = new BaseActor();
        wgbwinner = new BaseActor();
        wloser = new BaseActor();
        wloser1 = new BaseActor();
        wloser2 = new BaseActor();
        wloser3 = new BaseActor();
        dealer_sign = new BaseActor();
        messire = new BaseActor();
        playGame = new BaseActor();
        playMatch = new BaseActor();


		// Both branches load the same set of file names and differ only in the en/ prefix, so a
		// change to one branch needs the same change in the other.
		if (game.prefs.getString("lan").equals("English")) {
            pyou.setTexture(new Texture(Gdx.files.internal("en/you.png")));
            pp1.setTexture(new Texture(Gdx.files.internal("en/player1.png")));
            pp2.setTexture(new Texture(Gdx.files.internal("en/player2.png")));
            pp3.setTexture(new Texture(Gdx.files.internal("en/player3.png")));
            y_onhandCards.setTexture(new Texture(Gdx.files.internal("en/onHandCards.png")));
            y_meltedCards.setTexture(new Texture(Gdx.files.internal("en/meltedCards.png")));
            y_trash.setTexture(new Texture(Gdx.files.internal("en/trash.png")));
            p1_onhandCards.setTexture(new Texture(Gdx.files.internal("en/onHandCards.png")));
            p1_meltedCards.setTexture(new Texture(Gdx.files.internal("en/meltedCards.png")));
            p1_trash.setTexture(new Texture(Gdx.files.internal("en/trash.png")));
            p2_onhandCards.setTexture(new Texture(Gdx.files.internal("en/onHandCards.png")));
            p2_meltedCards.setTexture(new Texture(Gdx.files.internal("en/meltedCards.png")));
            p2_trash.setTexture(new Texture(Gdx.files.internal("en/trash.png")));
            p3_onhandCards.setTexture(new Texture(Gdx.files.internal("en/onHandCards.png")));
            p3_meltedCards.setTexture(new Texture(Gdx.files.internal("en/meltedCards.png")));
            p3_trash.setTexture(new Texture(Gdx.files.internal("en/trash.png")));
            continue_btn.setTexture(new Texture(Gdx.files.internal("en/continue_btn.png")));
            // The same actor shows either the new-game or the new-match picture, chosen from
            // maxScore as it stands when create runs: 0 gives newgame_btn.png, and any other value
            // gives newmatch_btn.png.
            if (game.maxScore == 0) {
                newgame_btn.setTexture(new Texture(Gdx.files.internal("en/newgame_btn.png")));
            } else {
                newgame_btn.setTexture(new Texture(Gdx.files.internal("en/newmatch_btn.png")));
            }
            stop_btn.setTexture(new Texture(Gdx.files.internal("en/stop_btn.png")));
            close_btn.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn1.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn2.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));
            close_btn3.setTexture(new Texture(Gdx.files.internal("en/close_btn.png")));

            wyou.setTexture(new Texture(Gdx.files.internal("en/you.png")));
            wp1.setTexture(new Texture(Gdx.files.internal("en/player1.png")));
            wp2.setTexture(new Texture(Gdx.files.internal("en/player2.png")));
            wp3.setTexture(new Texture(Gdx.files.internal("en/player3.png")));
            wpoint.setTexture(new Texture(Gdx.files.internal("en/point.png")));
            wgame.setTexture(new Texture(Gdx.files.internal("en/game.png")));
            wbalance.setTexture(new Texture(Gdx.files.internal("en/balance.png")));
            wgwinner.setTexture(new Texture(Gdx.files.internal("en/g_winner.png")));
            wgbwinner.setTexture(new Texture(Gdx.files.internal("en/gb_winner.png")));
            wloser.setTexture(new Texture(Gdx.files.internal("en/dut.png")));
            wloser1.setTexture(new Texture(Gdx.files.internal("en/dut.png")));
            wloser2.setTexture(new Texture(Gdx.files.internal("en/dut.png")));
            wloser3.setTexture(new Texture(Gdx.files.internal("en/dut.png")));
            dealer_sign.setTexture(new Texture(Gdx.files.internal("en/dealer.png")));
            messire.setTexture(new Texture(Gdx.files.internal("en/messire.png")));
            playMatch.setTexture(new Texture(Gdx.files.internal("en/playmatch.png")));
            playGame.setTexture(new Texture(Gdx.files.internal("en/playgame.png")));
            checkScore_btn.setTexture(new Texture(Gdx.files.internal("en/checkScore_btn.png")));
        } else {

            pyou.setTexture(new Texture(Gdx.files.internal("you.png")));
            pp1.setTexture(new Texture(Gdx.files.internal("player1.png")));
            pp2.setTexture(new Texture(Gdx.files.internal("player2.png")));
            pp3.setTexture(new Texture(Gdx.files.internal("player3.png")));
            y_onhandCards.setTexture(new Texture(Gdx.files.internal("onHandCards.png")));
            y_meltedCards.setTexture(new Texture(Gdx.files.internal("meltedCards.png")));
            y_trash.setTexture(new Texture(Gdx.files.internal("trash.png")));
            p1_onhandCards.setTexture(new Texture(Gdx.files.internal("onHandCards.png")));
            p1_meltedCards.setTexture(new Texture(Gdx.files.internal("meltedCards.png")));
            p1_trash.setTexture(new Texture(Gdx.files.internal("trash.png")));
            p2_onhandCards.setTexture(new Texture(Gdx.files.internal("onHandCards.png")));
            p2_meltedCards.setTexture(new Texture(Gdx.files.internal("meltedCards.png")));
            p2_trash.setTexture(new Texture(Gdx.files.internal("trash.png")));
            p3_onhandCards.setTexture(new Texture(Gdx.files.internal("onHandCards.png")));
            p3_meltedCards.setTexture(new Texture(Gdx.files.internal("meltedCards.png")));
            p3_trash.setTexture(new Texture(Gdx.files.internal("trash.png")));
            continue_btn.setTexture(new Texture(Gdx.files.internal("continue_btn.png")));
            if (game.maxScore == 0) {
                newgame_btn.setTexture(new Texture(Gdx.files.internal("newgame_btn.png")));
            } else {
                newgame_btn.setTexture(new Texture(Gdx.files.internal("newmatch_btn.png")));
            }
            stop_btn.setTexture(new Texture(Gdx.files.internal("stop_btn.png")));
            close_btn.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn1.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn2.setTexture(new Texture(Gdx.files.internal("close_btn.png")));
            close_btn3.setTexture(new Texture(Gdx.files.internal("close_btn.png")));

            wyou.setTexture(new Texture(Gdx.files.internal("you.png")));
            wp1.setTexture(new Texture(Gdx.files.internal("player1.png")));
            wp2.setTexture(new Texture(Gdx.files.internal("player2.png")));
            wp3.setTexture(new Texture(Gdx.files.internal("player3.png")));
            wpoint.setTexture(new Texture(Gdx.files.internal("point.png")));
            wgame.setTexture(new Texture(Gdx.files.internal("game.png")));
            wbalance.setTexture(new Texture(Gdx.files.internal("balance.png")));
            wgwinner.setTexture(new Texture(Gdx.files.internal("g_winner.png")));
            wgbwinner.setTexture(new Texture(Gdx.files.internal("gb_winner.png")));
            wloser.setTexture(new Texture(Gdx.files.internal("dut.png")));
            wloser1.setTexture(new Texture(Gdx.files.internal("dut.png")));
            wloser2.setTexture(new Texture(Gdx.files.internal("dut.png")));
            wloser3.setTexture(new Texture(Gdx.files.internal("dut.png")));
            dealer_sign.setTexture(new Texture(Gdx.files.internal("dealer.png")));
            messire.setTexture(new Texture(Gdx.files.internal("messire.png")));
            playMatch.setTexture(new Texture(Gdx.files.internal("playmatch.png")));
            playGame.setTexture(new Texture(Gdx.files.internal("playgame.png")));
            checkScore_btn.setTexture(new Texture(Gdx.files.internal("checkScore_btn.png")));
        }

        // Each size becomes the current size times scale, so an actor 200 by 80 with scale 0.75
        // ends at 150 by 60. Running one of these lines twice would scale it a second time.
        playMatch.setSize(playMatch.getWidth() * scale, playMatch.getHeight() * scale);
        playGame.setSize(playGame.getWidth() * scale, playGame.getHeight() * scale);

        // The three bonus headers have no language variant and come from the root folder in both
        // cases.
        wbonus3.setTexture(new Texture(Gdx.files.internal("bonus3.png")));
        wbonus6.setTexture(new Texture(Gdx.files.internal("bonus6.png")));
        wbonus8.setTexture(new Texture(Gdx.files.internal("bonus8.png")));

        pyou.setSize(pyou.getWidth() * scale, pyou.getHeight() * scale);
        pp1.setSize(pp1.getWidth() * scale, pp1.getHeight() * scale);
        pp2.setSize(pp2.getWidth() * scale, pp2.getHeight() * scale);
        pp3.setSize(pp3.getWidth() * scale, pp3.getHeight() * scale);
        y_onhandCards.setSize(y_onhandCards.getWidth() * scale, y_onhandCards.getHeight() * scale);
        y_meltedCards.setSize(y_meltedCards.getWidth() * scale, y_meltedCards.getHeight() * scale);
        y_trash.setSize(y_trash.getWidth() * scale, y_trash.getHeight() * scale);
        p1_onhandCards.setSize(p1_onhandCards.getWidth() * scale, p1_onhandCards.getHeight() * scale);
        p1_meltedCards.setSize(p1_meltedCards.getWidth() * scale, p1_meltedCards.getHeight() * scale);
        p1_trash.setSize(p1_trash.getWidth() * scale, p1_trash.getHeight() * scale);
        p2_onhandCards.setSize(p2_onhandCards.getWidth() * scale, p2_onhandCards.getHeight() * scale);
        p2_meltedCards.setSize(p2_meltedCards.getWidth() * scale, p2_meltedCards.getHeight() * scale);
        p2_trash.setSize(p2_trash.getWidth() * scale, p2_trash.getHeight() * scale);
        p3_onhandCards.setSize(p3_onhandCards.getWidth() * scale, p3_onhandCards.getHeight() * scale);
        p3_meltedCards.setSize(p3_meltedCards.getWidth() * scale, p3_meltedCards.getHeight() * scale);
        p3_trash.setSize(p3_trash.getWidth() * scale, p3_trash.getHeight() * scale);
        messire.setSize(messire.getWidth() * scale, messire.getHeight() * scale);
        // Names let an actor be found on the stage by name. The score table gets its rows later,
        // in showScores.
        scoreTable = new Table(skin);
        scoreTable.setName("score table");
        // These tables start empty. show replaces the four card tables among them with new ones.
        ycard = new Table(skin);
        yHand = new Table(skin);
        yDisplaybox = new Table(skin);
        yPlayedCards = new Table(skin);
        yDrawnCards = new Table(skin);

        p1card = new Table(skin);
        p1Hand = new Table(skin);
        p1Displaybox = new Table(skin);
        p1PlayedCards = new Table(skin);
        p1DrawnCards = new Table(skin);

        p2card = new Table(skin);
        p2Hand = new Table(skin);
        p2Displaybox = new Table(skin);
        p2PlayedCards = new Table(skin);
        p2DrawnCards = new Table(skin);

        p3card = new Table(skin);
        p3Hand = new Table(skin);
        p3Displaybox = new Table(skin);
        p3PlayedCards = new Table(skin);
        p3DrawnCards = new Table(skin);

        // larger close buttons on screens between 2000 and 3000 px wide
        if (Gdx.graphics.getWidth() > 2000 & Gdx.graphics.getWidth() < 3000) {
            // Close buttons are not multiplied by scale. Within the range they grow by half, so
            // 100 by 60 becomes 150 by 90, and widths of exactly 2000 or 3000 keep their current
            // size.
            close_btn.setWidth(close_btn.getWidth() * 1.5f);
            close_btn.setHeight(close_btn.getHeight() * 1.5f);
        }
        close_btn.setName("close button");

        if (Gdx.graphics.getWidth() > 2000 & Gdx.graphics.getWidth() < 3000) {
            close_btn1.setWidth(close_btn1.getWidth() * 1.5f);
            close_btn1.setHeight(close_btn1.getHeight() * 1.5f);
        }
        close_btn1.setName("close button 1");

        if (Gdx.graphics.getWidth() > 2000 & Gdx.graphics.getWidth() < 3000) {
            close_btn2.setWidth(close_btn2.getWidth() * 1.5f);
            close_btn2.setHeight(close_btn2.getHeight() * 1.5f);
        }
        close_btn2.setName("close button 2");
        if (Gdx.graphics.getWidth() > 2000 & Gdx.graphics.getWidth() < 3000) {
            close_btn3.setWidth(close_btn3.getWidth() * 1.5f);
            close_btn3.setHeight(close_btn3.getHeight() * 1.5f);
        }
        close_btn3.setName("close button 3");

        // bgColor 1 to 4 picks the red, blue, green or black picture; other values set no texture.
        // The size comes from Gdx.graphics in pixels, not from viewWidth and viewHeight.
        background = new BaseActor();
        if (game.bgColor == 1) {
            background.setTexture(new Texture(Gdx.files.internal("bg_red.png")));
        } else if (game.bgColor == 2) {
            background.setTexture(new Texture(Gdx.files.internal("bg_blue.png")));
        } else if (game.bgColor == 3) {
            background.setTexture(new Texture(Gdx.files.internal("bg_green.png")));
        } else if (game.bgColor == 4) {
            background.setTexture(new Texture(Gdx.files.internal("bg_black.png")));
        }
        background.setWidth(Gdx.graphics.getWidth());
        background.setHeight(Gdx.graphics.getHeight());

        // Added to the stage first, so it is drawn under every actor added later.
        uiStage.addActor(background);

        // The score-table pictures are scaled once here; showScores only places them.
        wyou.setSize(wyou.getWidth() * scale, wyou.getHeight() * scale);
        wp1.setSize(wp1.getWidth() * scale, wp1.getHeight() * scale);
        wp2.setSize(wp2.getWidth() * scale, wp2.getHeight() * scale);
        wp3.setSize(wp3.getWidth() * scale, wp3.getHeight() * scale);
        wpoint.setSize(wpoint.getWidth() * scale, wpoint.getHeight() * scale);
        wgame.setSize(wgame.getWidth() * scale, wgame.getHeight() * scale);

        wbonus3.setSize(wbonus3.getWidth() * scale, wbonus3.getHeight() * scale);
        wbonus6.setSize(wbonus6.getWidth() * scale, wbonus6.getHeight() * scale);
        wbonus8.setSize(wbonus8.getWidth() * scale, wbonus8.getHeight() * scale);
        wbalance.setSize(wbalance.getWidth() * scale, wbalance.getHeight() * scale);
        wgwinner.setSize(wgwinner.getWidth() * scale, wgwinner.getHeight() * scale);
        wgbwinner.setSize(wgbwinner.getWidth() * scale, wgbwinner.getHeight() * scale);
        wloser.setSize(wloser.getWidth() * scale, wloser.getHeight() * scale);
        wloser1.setSize(wloser1.getWidth() * scale, wloser1.getHeight() * scale);
        wloser2.setSize(wloser2.getWidth() * scale, wloser2.getHeight() * scale);
        wloser3.setSize(wloser3.getWidth() * scale, wloser3.getHeight() * scale);
        dealer_sign.setSize(dealer_sign.getWidth() * scale, dealer_sign.getHeight() * scale);

        // Runs last because it uses scale and cardHeight and adds the hand images above the
        // background.
        setupHands();
    }

    /**
     * Order matters here. checkScore_btn is sized before showScores because calculatePoints
     * centres the adPoints label on its width. showScores settles and clamps the balances before
     * the sign and the button choice read them. The card tables are added last so they cover
     * everything when made visible.
     */
    public void show() {
        winSign = new BaseActor();
        // The grey background for the card tables is loaded on each show call and released in
        // dispose.
        table_bg = new Texture(Gdx.files.internal("tbg_grey.png"));
        bg_table = new TextureRegionDrawable(new TextureRegion(table_bg));
        // Free play only: the button is scaled and placed at the top, 1.5 button widths from the
        // right edge. With viewWidth 1920 and a scaled width of 100, its left edge is at 1770.
        if (game.maxScore == 0) {
            checkScore_btn.setSize(checkScore_btn.getWidth() * scale, checkScore_btn.getHeight() * scale);
            checkScore_btn.setPosition(viewWidth - checkScore_btn.getWidth() * 1.5f, viewHeight - checkScore_btn.getHeight());
            uiStage.addActor(checkScore_btn);
        }
        // Computes the round's result and fills scoreTable. Balances read after this call are
        // already clamped to 0 or more.
        showScores();


        // A drawn round shows its own sign and clears isDraw, so the next round does not start
        // marked as drawn. showScores above has still settled the scores.
        if (game.isDraw) {
			if (game.prefs.getString("lan").equals("English")) {
                winSign.setTexture(new Texture(Gdx.files.internal("en/itdraw.png")));
            } else {
                winSign.setTexture(new Texture(Gdx.files.internal("itdraw.png")));
            }
            game.isDraw = false;
        } else if (game.maxScore > 0) {
            // showScores clamped the balances at 0, so "all above 0" means no seat has run out.
            // For example, 120, 0, 90 and 190 takes the else branch.
            if (game.youMoney > 0 && game.player1Money > 0 && game.player2Money > 0 && game.player3Money > 0) {
                if (game.prefs.getString("lan").equals("English")) {
                    winSign.setTexture(new Texture(Gdx.files.internal("en/game_over.png")));
                } else {
                    winSign.setTexture(new Texture(Gdx.files.internal("game_over.png")));
                }
            } else {
                if (game.prefs.getString("lan").equals("English")) {
                    winSign.setTexture(new Texture(Gdx.files.internal("en/chen_over.png")));
                } else {
                    winSign.setTexture(new Texture(Gdx.files.internal("chen_over.png")));
                }
                // All balances are zeroed after showScores has already put the final numbers in
                // the table, so the table keeps them. Because of this reset, the check further
                // down finds a zero balance and offers only the new-match button, not continue.
                game.youMoney = 0;
                game.player1Money = 0;
                game.player2Money = 0;
                game.player3Money = 0;
            }
        } else {
            if (game.prefs.getString("lan").equals("English")) {
                winSign.setTexture(new Texture(Gdx.files.internal("en/game_over.png")));
            } else {
                winSign.setTexture(new Texture(Gdx.files.internal("game_over.png")));
            }
        }

        // setScale leaves getWidth unscaled, so the centring multiplies by scale itself: viewWidth
        // 1920, width 400 and scale 0.5 give x = (1920 - 200) / 2 = 860. The sign sits just below
        // the top hand image.
        winSign.setScale(scale);
        winSign.setPosition((viewWidth - winSign.getWidth() * scale) / 2, viewHeight - p2backhand.getHeight() - winSign.getHeight() * scale);

        winSign.setVisible(true);

        uiStage.addActor(winSign);

        // In match mode, continue is offered when every balance is above 0 and new match
        // otherwise; stop is offered in both cases.
        if (game.maxScore > 0) {
            if (game.youMoney > 0 && game.player1Money > 0 && game.player2Money > 0 && game.player3Money > 0) {
                continue_btn.setHeight(continue_btn.getHeight() * scale);
                continue_btn.setWidth(continue_btn.getWidth() * scale);
                // The right edge sits half a hand-image width left of centre, mirroring stop on
                // the right. viewWidth 1920, a button 150 wide and a hand 200 wide give x = 960 -
                // 150 - 100 = 710, and stop starts at 1060.
                continue_btn.setPosition(viewWidth / 2 - continue_btn.getWidth() - youhand.getWidth() / 2, cardHeight - (continue_btn.getHeight() * scale) / 2);
                continue_btn.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        if (!game.adOff && game.adsController.isInternetConnected()) {
                            game.adsController.showInterstitialAd();
                        }
                        // Only the round points are reset; maxScore and the four balances carry
                        // into the next GameScreen, so the match goes on.
                        dispose();
                        game.youPoint = 0;
                        game.player1Point = 0;
                        game.player2Point = 0;
                        game.player3Point = 0;
                        game.setScreen(new GameScreen(game));
                        return true;
                    }
                });

                // Added only in this branch; when continue is offered, the new-match button is not
                // on the stage.
                uiStage.addActor(continue_btn);

            } else {
                newgame_btn.setHeight(newgame_btn.getHeight() * scale);
                newgame_btn.setWidth(newgame_btn.getWidth() * scale);
                newgame_btn.setPosition(viewWidth / 2 - newgame_btn.getWidth() - youhand.getWidth() / 2, cardHeight - (newgame_btn.getHeight() * scale) / 2);
                newgame_btn.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        if (!game.adOff && game.adsController.isInternetConnected()) {
                            game.adsController.showInterstitialAd();
                        }
                        // Disposes this screen, then starts a new match with 200 for each player.
                        dispose();
                        // Unlike continue, this handler leaves the round points as they are, and
                        // it stores the new screen in game.gameScreen as well as setting it.
                        game.maxScore = 200;
                        game.youMoney = game.player1Money = game.player2Money = game.player3Money = 200;
                        game.gameScreen = new GameScreen(game);
                        game.setScreen(game.gameScreen);

                        return true;
                    }
                });

                uiStage.addActor(newgame_btn);
            }

            // Same size, position and handler as the free-play stop button below; both call
            // restart.
            stop_btn.setHeight(stop_btn.getHeight() * scale);
            stop_btn.setWidth(stop_btn.getWidth() * scale);
            stop_btn.setPosition(viewWidth / 2 + youhand.getWidth() / 2, cardHeight - (stop_btn.getHeight() * scale) / 2);
            stop_btn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    if (!game.adOff && game.adsController.isInternetConnected()) {
                        game.adsController.showInterstitialAd();
                    }
                    // restart disposes this screen and switches to GameMenu, so nothing after it
                    // in the handler may use this screen's actors.
                    restart();
                    return true;
                }
            });

            uiStage.addActor(stop_btn);

        } else {
            // Free play offers new game and stop only, at the same left and right positions as in
            // match mode.
            newgame_btn.setHeight(newgame_btn.getHeight() * scale);
            newgame_btn.setWidth(newgame_btn.getWidth() * scale);
            newgame_btn.setPosition(viewWidth / 2 - newgame_btn.getWidth() - youhand.getWidth() / 2, cardHeight - (newgame_btn.getHeight() * scale) / 2);

            newgame_btn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (!game.adOff && game.adsController.isInternetConnected()) {
                        game.adsController.showInterstitialAd();
                    }
                    // Disposes this screen, then the free-play reset: no match limit and all
                    // balances 0. adPoints is kept.
                    dispose();
                    game.maxScore = 0;
                    game.youMoney = game.player1Money = game.player2Money = game.player3Money = 0;
                    game.gameScreen = new GameScreen(game);
                    game.setScreen(game.gameScreen);
                    return true;
                }
            });

            uiStage.addActor(newgame_btn);

            stop_btn.setHeight(stop_btn.getHeight() * scale);
            stop_btn.setWidth(stop_btn.getWidth() * scale);
            stop_btn.setPosition(viewWidth / 2 + youhand.getWidth() / 2, cardHeight - (stop_btn.getHeight() * scale) / 2);
            stop_btn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    if (!game.adOff && game.adsController.isInternetConnected()) {
                        game.adsController.showInterstitialAd();
                    }
                    restart();
                    return true;
                }
            });

            uiStage.addActor(stop_btn);
        }
        // Your card table has rows for the heading, your hand, the melted heading, displayBox, the
        // trash heading and unwantedCards, in that order. Headings span 20 columns so that the
        // card rows below, one cell per card, line up from the left.
        ycard = new Table(skin);
        if (ycard.hasChildren()) {
            ycard.clearChildren();
        }

        ycard.setBackground(bg_table);
        ycard.setFillParent(true);
        ycard.top();

        ycard.add(pyou).center().padBottom(10).padTop(10).colspan(10);
        ycard.row();
        ycard.add(y_onhandCards).left().colspan(20).padBottom(15);
        ycard.row();
        // One cell of cardWidth by cardHeight per card, in list order; an empty hand leaves an
        // empty row.
        for (int i = 0; i < game.you.hand.size(); i++) {
            Card c = game.you.hand.get(i);
            Image img = new Image(c.getRegion());
            ycard.add(img).width(cardWidth).top().height(cardHeight);
        }
        ycard.row();
        ycard.add(y_meltedCards).left().colspan(20).padTop(10).padBottom(15);
        ycard.row();
        if (!game.you.displayBox.isEmpty()) {
            for (int i = 0; i < game.you.displayBox.size(); i++) {
                Card c = game.you.displayBox.get(i);
                Image img = new Image(c.getRegion());
                ycard.add(img).width(cardWidth).top().height(cardHeight);
            }
        }
        ycard.row();
        ycard.add(y_trash).colspan(20).left().padTop(10).padBottom(15);
        ycard.row();
        if (!game.you.unwantedCards.isEmpty()) {
            for (int i = 0; i < game.you.unwantedCards.size(); i++) {
                Card c = game.you.unwantedCards.get(i);
                Image img = new Image(c.getRegion());
                ycard.add(img).width(cardWidth).top().height(cardHeight);
            }
        }

        // No row() comes before the spacer, so the spacer and the close button share the last card
        // row, right after the unwanted cards.
        ycard.add("           ").colspan(3);

        ycard.add(close_btn).colspan(3);
        // Hides only this table; the score screen under it is unchanged.
        close_btn.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Hiding the overlay brings the banner back, as at the start only while ads are on
                // and a connection exists.
                ycard.setVisible(false);
                if (!game.adOff && game.adsController.isInternetConnected()) {
                    game.adsController.showBannerAd();
                }
                return true;
            }
        });

        // Added to the stage but hidden until youhand is tapped; setFillParent makes it cover the
        // whole stage.
        uiStage.addActor(ycard);
        ycard.setVisible(false);



        // Built like ycard with one difference: the cards in player1.trash follow the hand cards
        // on the same row, under the on-hand heading. The unwantedCards go under the trash
        // heading.
        p1card = new Table(skin);
        if (p1card.hasChildren()) {
            p1card.clearChildren();
        }
        p1card.setBackground(bg_table);
        p1card.setFillParent(true);
        p1card.top();

        p1card.add(pp1).center().padBottom(20).padTop(10).colspan(10);
        p1card.row();
        p1card.add(p1_onhandCards).left().colspan(20).padBottom(15);
        p1card.row();
        for (int i = 0; i < game.player1.hand.size(); i++) {
            Card c = game.player1.hand.get(i);
            Image img = new Image(c.getRegion());
            p1card.add(img).top().width(cardWidth).height(cardHeight);
        }

        if (!game.player1.trash.isEmpty()) {
            for (int i = 0; i < game.player1.trash.size(); i++) {
                Card c = game.player1.trash.get(i);
                Image img = new Image(c.getRegion());
                p1card.add(img).top().width(cardWidth).height(cardHeight);
            }
        }

        p1card.row();
        p1card.add(p1_meltedCards).left().colspan(20).padTop(10).padBottom(15);
        p1card.row();
        if (!game.player1.displayBox.isEmpty()) {
            for (int i = 0; i < game.player1.displayBox.size(); i++) {
                Card c = game.player1.displayBox.get(i);
                Image img = new Image(c.getRegion());
                p1card.add(img).width(cardWidth).top().height(cardHeight);
            }
        }

        p1card.row();
        p1card.add(p1_trash).colspan(20).left().padTop(10).padBottom(15);
        p1card.row();
        if (!game.player1.unwantedCards.isEmpty()) {
            for (int i = 0; i < game.player1.unwantedCards.size(); i++) {
                Card c = game.player1.unwantedCards.get(i);
                Image img = new Image(c.getRegion());
                p1card.add(img).width(cardWidth).top().height(cardHeight);
            }
        }
        p1card.add("           ").colspan(3);
        // The listener is attached before the button joins the table; either order gives the
        // button the same touches.
        close_btn1.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p1card.setVisible(false);
                if (!game.adOff && game.adsController.isInternetConnected()) {
                    game.adsController.showBannerAd();
                }
                return true;
            }
        });
        p1card.add(close_btn1).colspan(3);

        uiStage.addActor(p1card);
        p1card.setVisible(false);


        // Same layout as p1card, for player 2, including the trash cards appended to the hand row.
        p2card = new Table(skin);
        if (p2card.hasChildren()) {
            p2card.clearChildren();
        }
        p2card.setBackground(bg_table);
        p2card.setFillParent(true);
        p2card.top();

        p2card.add(pp2).center().padBottom(10).padTop(10).colspan(20);
        p2card.row();
        p2card.add(p2_onhandCards).left().colspan(20).padBottom(15);
        p2card.row();
        for (int i = 0; i < game.player2.hand.size(); i++) {
            Card c = game.player2.hand.get(i);
            Image img = new Image(c.getRegion());
            p2card.add(img).top().width(cardWidth).height(cardHeight);
        }
        if (!game.player2.trash.isEmpty()) {
            for (int i = 0; i < game.player2.trash.size(); i++) {
                Card c = game.player2.trash.get(i);
                Image img = new Image(c.getRegion());
                p2card.add(img).top().width(cardWidth).height(cardHeight);
            }
        }

        p2card.row();
        p2card.add(p2_meltedCards).left().colspan(20).padTop(10).padBottom(15);
        p2card.row();
        if (!game.player2.displayBox.isEmpty()) {
            for (int i = 0; i < game.player2.displayBox.size(); i++) {
                Card c = game.player2.displayBox.get(i);
                Image img = new Image(c.getRegion());
                p2card.add(img).width(cardWidth).top().height(cardHeight);
            }
        }

        p2card.row();
        p2card.add(p2_trash).colspan(20).left().padTop(10).padBottom(15);
        p2card.row();
        if (!game.player2.unwantedCards.isEmpty()) {
            for (int i = 0; i < game.player2.unwantedCards.size(); i++) {
                Card c = game.player2.unwantedCards.get(i);
                Image img = new Image(c.getRegion());
                p2card.add(img).width(cardWidth).top().height(cardHeight);
            }
        }
        p2card.add("           ").colspan(3);
        close_btn2.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p2card.setVisible(false);
                if (!game.adOff && game.adsController.isInternetConnected()) {
                    game.adsController.showBannerAd();
                }
                return true;
            }
        });
        p2card.add(close_btn2).colspan(3);

        uiStage.addActor(p2card);
        p2card.setVisible(false);


        // Same layout as p1card, for player 3; its on-hand heading has an extra 10 of top padding.
        p3card = new Table(skin);
        if (p3card.hasChildren()) {
            p3card.clearChildren();
        }
        p3card.setBackground(bg_table);
        p3card.setFillParent(true);
        p3card.top();

        p3card.add(pp3).center().padBottom(10).padTop(10).colspan(20);
        p3card.row();
        p3card.add(p3_onhandCards).left().colspan(20).padTop(10).padBottom(15);
        p3card.row();
        for (int i = 0; i < game.player3.hand.size(); i++) {
            Card c = game.player3.hand.get(i);
            Image img = new Image(c.getRegion());
            p3card.add(img).top().width(cardWidth).height(cardHeight);
        }
        if (!game.player3.trash.isEmpty()) {
            for (int i = 0; i < game.player3.trash.size(); i++) {
                Card c = game.player3.trash.get(i);
                Image img = new Image(c.getRegion());
                p3card.add(img).top().width(cardWidth).height(cardHeight);
            }
        }

        p3card.row();
        p3card.add(p3_meltedCards).left().colspan(20).padTop(10).padBottom(15);
        p3card.row();
        if (!game.player3.displayBox.isEmpty()) {
            for (int i = 0; i < game.player3.displayBox.size(); i++) {
                Card c = game.player3.displayBox.get(i);
                Image img = new Image(c.getRegion());
                p3card.add(img).width(cardWidth).top().height(cardHeight);
            }
        }
        p3card.row();
        p3card.add(p3_trash).colspan(20).left().padTop(10).padBottom(15);
        p3card.row();
        if (!game.player3.unwantedCards.isEmpty()) {
            for (int i = 0; i < game.player3.unwantedCards.size(); i++) {
                Card c = game.player3.unwantedCards.get(i);
                Image img = new Image(c.getRegion());
                p3card.add(img).width(cardWidth).top().height(cardHeight);
            }
        }
        p3card.add("           ").colspan(3);
        close_btn3.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p3card.setVisible(false);
                if (!game.adOff && game.adsController.isInternetConnected()) {
                    game.adsController.showBannerAd();
                }
                return true;
            }
        });
        p3card.add(close_btn3).colspan(3);

        uiStage.addActor(p3card);
        p3card.setVisible(false);
    }

    /**
     * Ends play and returns to the menu. Round points, maxScore and winner are cleared first,
     * while the four balances and adPoints are left as they are. The screen is then disposed
     * before GameMenu is set.
     */
    private void restart() {
        game.youPoint = 0;
        game.player2Point = game.player1Point = game.player3Point = 0;
        game.maxScore = 0;
        game.winner = null;
        dispose();
        game.setScreen(new GameMenu(game));
    }

    /**
     * Places the four hand images in Gdx.graphics pixels: you at the bottom centre, player 1 at
     * the right edge, player 2 at the top centre and player 3 at the left edge, with the side
     * images starting at half height. A tap on an image shows that seat's card table.
     */
    private void setupHands() {
        youhand.setTexture(new Texture(Gdx.files.internal("you_hand.png")));
        youhand.setWidth(youhand.getWidth() * scale);
        youhand.setHeight(youhand.getHeight() * scale);
        // Centred horizontally, with its bottom at cardHeight plus half its own height: a 1920
        // screen, a 200 by 100 image and cardHeight 150 give (860, 200).
        youhand.setPosition(Gdx.graphics.getWidth() / 2 - youhand.getWidth() / 2, cardHeight + youhand.getHeight() / 2);
        youhand.setName("youhand");
        youhand.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Reads the ycard field at tap time, so it shows the table built in show, not the
                // empty one from create. Returning true marks the touch as handled.
                ycard.setVisible(true);
                return true;
            }
        });
        uiStage.addActor(youhand);

        p1backhand.setTexture(new Texture(Gdx.files.internal("pone_backhand.png")));
        p1backhand.setWidth(p1backhand.getWidth() * scale);
        p1backhand.setHeight(p1backhand.getHeight() * scale);
        p1backhand.setPosition(Gdx.graphics.getWidth() - p1backhand.getWidth(), Gdx.graphics.getHeight() / 2);
        p1backhand.setName("p1hand");
        p1backhand.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                p1card.setVisible(true);
                return true;
            }
        });

        uiStage.addActor(p1backhand);

        p2backhand.setTexture(new Texture(Gdx.files.internal("ptwo_backhand.png")));
        p2backhand.setWidth(p2backhand.getWidth() * scale);
        p2backhand.setHeight(p2backhand.getHeight() * scale);
        // Top centre. show and showScores place the result sign and the score table relative to
        // this image's height.
        p2backhand.setPosition(Gdx.graphics.getWidth() / 2 - p2backhand.getWidth() / 2, Gdx.graphics.getHeight() - p2backhand.getHeight());
        p2backhand.setName("p2hand");
        p2backhand.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                p2card.setVisible(true);
                return true;
            }
        });

        uiStage.addActor(p2backhand);

        p3backhand.setTexture(new Texture(Gdx.files.internal("pthree_backhand.png")));
        p3backhand.setWidth(p3backhand.getWidth() * scale);
        p3backhand.setHeight(p3backhand.getHeight() * scale);
        p3backhand.setPosition(0, Gdx.graphics.getHeight() / 2);
        p3backhand.setName("p3hand");
        p3backhand.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p3card.setVisible(true);
                return true;
            }
        });

        uiStage.addActor(p3backhand);

        // Runs one act pass on the stage right after the hand images are added, before show builds
        // the rest.
        uiStage.act();

    }

    /**
     * Settles one round according to game.winner and maxScore. Each branch first sets the three
     * losers' bonus to bonus6 + bonus8, then computes the winner's points, which double when the
     * winner's own bonus is above 0: score 5 gives 8, or 16 with a bonus. In match mode the dealer
     * also adds dealer_wins and the balances move; in free play only the points and adPoints move.
     * A winner matching none of the four seats settles nothing.
     */
    private void calculatePoints() {

        if (game.winner == game.you) {

            // Overwrites whatever bonus the losers held. The winner's bonus is not recomputed and
            // is read as it stands.
            game.player1.bonus = game.player1.bonus6 + game.player1.bonus8;
            game.player2.bonus = game.player2.bonus6 + game.player2.bonus8;
            game.player3.bonus = game.player3.bonus6 + game.player3.bonus8;

            if (game.maxScore > 0) {
                if (game.you.bonus > 0) {
                    // Example: score 5, bonus above 0 and dealer with dealer_wins 4 give 2 * (5 +
                    // 3) + 4 = 20; without the bonus the result is 8 + 4 = 12.
                    game.youPoint = 2 * (game.you.score + 3);
                    if (game.you.dealer) {
                        game.youPoint = game.youPoint + game.dealer_wins;
                    }
                } else {
                    game.youPoint = game.you.score + 3;
                    if (game.you.dealer) {
                        game.youPoint = game.youPoint + game.dealer_wins;
                    }
                }
                if (game.you.messi) {
                    // When you win while carrying messi, you take no points share and only pay
                    // each loser's bonus. Among the losers, each gets twice their own bonus and
                    // bonus3 minus the other two losers'.
                    game.youMoney = game.youMoney - game.player1.bonus - game.player2.bonus - game.player3.bonus;

                    game.player1Money = game.player1Money + 2 * game.player1.bonus - game.player2.bonus - game.player3.bonus + 2 * game.player1.bonus3 - game.player2.bonus3 - game.player3.bonus3;
                    game.player2Money = game.player2Money + 2 * game.player2.bonus - game.player1.bonus - game.player3.bonus + 2 * game.player2.bonus3 - game.player1.bonus3 - game.player3.bonus3;
                    game.player3Money = game.player3Money + 2 * game.player3.bonus - game.player1.bonus - game.player2.bonus + 2 * game.player3.bonus3 - game.player1.bonus3 - game.player2.bonus3;

                } else {
                    // Normal settlement: each loser pays the winner's points minus their own
                    // bonus, and bonus and bonus3 are traded among the losers, so the four changes
                    // sum to zero. Example with youPoint 8, player 1 bonus 2 and all else 0: you
                    // +22, player 1 -2, players 2 and 3 -10 each.
                    game.youMoney = game.youMoney + game.youPoint * 3 - game.player1.bonus - game.player2.bonus - game.player3.bonus;

                    game.player1Money = game.player1Money - (game.youPoint - game.player1.bonus) + 2 * game.player1.bonus - game.player2.bonus - game.player3.bonus + 2 * game.player1.bonus3 - game.player2.bonus3 - game.player3.bonus3;
                    game.player2Money = game.player2Money - (game.youPoint - game.player2.bonus) + 2 * game.player2.bonus - game.player1.bonus - game.player3.bonus + 2 * game.player2.bonus3 - game.player1.bonus3 - game.player3.bonus3;
                    game.player3Money = game.player3Money - (game.youPoint - game.player3.bonus) + 2 * game.player3.bonus - game.player1.bonus - game.player2.bonus + 2 * game.player3.bonus3 - game.player1.bonus3 - game.player2.bonus3;
                }

                // Once a balance reaches zero or below, countFinalMoney folds the negative
                // balances into the winner's, messi or not. This has to happen before showScores
                // clamps them to 0; after the clamp the shortfall could no longer be seen.
                if (game.player1Money <= 0 || game.player2Money <= 0 || game.player3Money <= 0) {
                    countFinalMoney(game.you);
                    // adPoints moves by your final balance minus 100, so a balance of 160 adds 60
                    // and one of 40 subtracts 60.
                    game.adPoints += (game.youMoney - 100);
                }

            } else {
                // In free play there is no dealer_wins and no balance; the winner's points still
                // double with a bonus.
                if (game.you.bonus > 0) {
                    game.youPoint = 2 * (game.you.score + 3);
                } else {
                    game.youPoint = game.you.score + 3;
                }
                if (game.you.messi) {
                    // With messi, you only pay the losers' bonuses out of adPoints.
                    game.adPoints = (game.adPoints - game.player1.bonus - game.player2.bonus - game.player3.bonus);
                } else {
                    // Losers' points grow by their bonus, and adPoints gains three times your
                    // points minus those bonuses: youPoint 8 and a single bonus of 2 add 22.
                    game.player1Point += game.player1.bonus;
                    game.player2Point += game.player2.bonus;
                    game.player3Point += game.player3.bonus;
                    game.adPoints = (game.adPoints + game.youPoint * 3 - game.player1.bonus - game.player2.bonus - game.player3.bonus);
                }
            }
        } else if (game.winner == game.player1) {

            // Same shape as the branch above with player 1 as winner; here your own bonus is one
            // of those recomputed.
            game.you.bonus = game.you.bonus6 + game.you.bonus8;
            game.player2.bonus = game.player2.bonus6 + game.player2.bonus8;
            game.player3.bonus = game.player3.bonus6 + game.player3.bonus8;

            if (game.maxScore > 0) {
                if (game.player1.bonus > 0) {
                    game.player1Point = 2 * (game.player1.score + 3);
                    if (game.player1.dealer) {
                        game.player1Point = game.player1Point + game.dealer_wins;
                    }
                } else {
                    game.player1Point = game.player1.score + 3;
                    if (game.player1.dealer) {
                        game.player1Point = game.player1Point + game.dealer_wins;
                    }
                }
                if (game.you.messi) {
                    // With messi, the 3 * player1Point that player 1 gains is charged to youMoney
                    // alone, while players 2 and 3 only trade bonuses.
                    game.player1Money = game.player1Money + game.player1Point * 3 - game.player2.bonus - game.player3.bonus - game.you.bonus;
                    game.player2Money = game.player2Money + game.player2.bonus * 2 - game.player3.bonus - game.you.bonus + game.player2.bonus3 * 2 - game.player3.bonus3 - game.you.bonus3;
                    game.player3Money = game.player3Money + game.player3.bonus * 2 - game.player2.bonus - game.you.bonus + game.player3.bonus3 * 2 - game.player2.bonus3 - game.you.bonus3;

                    game.youMoney = game.youMoney - (game.player1Point * 3 - game.you.bonus) + game.you.bonus * 2 - game.player2.bonus - game.player3.bonus + game.you.bonus3 * 2 - game.player2.bonus3 - game.player3.bonus3;

                } else {
                    // Without messi, each of the three others pays player1Point minus their own
                    // bonus, and the four changes sum to zero as in the you-wins case.
                    game.player1Money = game.player1Money + game.player1Point * 3 - game.player2.bonus - game.player3.bonus - game.you.bonus;

                    game.player2Money = game.player2Money - (game.player1Point - game.player2.bonus) + 2 * game.player2.bonus - game.player3.bonus - game.you.bonus + 2 * game.player2.bonus3 - game.player3.bonus3 - game.you.bonus3;
                    game.player3Money = game.player3Money - (game.player1Point - game.player3.bonus) + 2 * game.player3.bonus - game.player2.bonus - game.you.bonus + 2 * game.player3.bonus3 - game.player2.bonus3 - game.you.bonus3;

                    game.youMoney = game.youMoney - (game.player1Point - game.you.bonus) + 2 * game.you.bonus - game.player2.bonus - game.player3.bonus + 2 * game.you.bonus3 - game.player2.bonus3 - game.player3.bonus3;
                }

                // Your balance counts in this check; player 1's own balance does not.
                if (game.youMoney <= 0 || game.player2Money <= 0 || game.player3Money <= 0) {
                    countFinalMoney(game.player1);
                    game.adPoints += (game.youMoney - 100);
                }

            } else {
                if (game.player1.bonus > 0) {
                    game.player1Point = 2 * (game.player1.score + 3);
                } else {
                    game.player1Point = game.player1.score + 3;
                }
                if (game.you.messi) {
                    // With messi set, you alone pay the whole 3 * point share, as in a match.
                    game.adPoints = (game.adPoints - (game.player1Point * 3 - game.you.bonus) + game.you.bonus * 2 - game.player2.bonus - game.player3.bonus + game.you.bonus3 * 2 - game.player2.bonus3 - game.player3.bonus3);
                } else {
                    // In free play without messi, losers' points, yours included, grow by their
                    // bonus. adPoints loses player1Point and the other losers' bonus and bonus3,
                    // and gains three times your bonus plus twice your bonus3. Example:
                    // player1Point 8, player 2 bonus 2, your bonus 1 and bonus3 1, rest 0 change
                    // adPoints by -8 - 2 + 3 + 2 = -5.
                    game.player2Point += game.player2.bonus;
                    game.player3Point += game.player3.bonus;
                    game.youPoint += game.you.bonus;
                    game.adPoints = (game.adPoints - game.player1Point - game.player2.bonus - game.player3.bonus - game.player2.bonus3 - game.player3.bonus3 + game.you.bonus * 3 + game.you.bonus3 * 2);
                }
            }
        } else if (game.winner == game.player2) {

            // Player 2 wins: the formulas follow the player-1 branch with the seats rotated, and
            // without messi the four changes again sum to zero.
            game.you.bonus = game.you.bonus6 + game.you.bonus8;
            game.player1.bonus = game.player1.bonus6 + game.player1.bonus8;
            game.player3.bonus = game.player3.bonus6 + game.player3.bonus8;

            if (game.maxScore > 0) {
                if (game.player2.bonus > 0) {
                    game.player2Point = 2 * (game.player2.score + 3);
                    if (game.player2.dealer) {
                        game.player2Point = game.player2Point + game.dealer_wins;
                    }
                } else {
                    game.player2Point = game.player2.score + 3;
                    if (game.player2.dealer) {
                        game.player2Point = game.player2Point + game.dealer_wins;
                    }
                }
                // With messi, youMoney alone covers the 3 * player2Point that player 2 gains, and
                // players 1 and 3 only trade bonuses.
                if (game.you.messi) {
                    game.player2Money = game.player2Money + game.player2Point * 3 - game.player3.bonus - game.you.bonus - game.player1.bonus;
                    game.player3Money = game.player3Money + game.player3.bonus * 2 - game.player1.bonus - game.you.bonus + game.player3.bonus3 * 2 - game.player1.bonus3 - game.you.bonus3;
                    game.youMoney = game.youMoney - (game.player2Point * 3 - game.you.bonus) + game.you.bonus * 2 - game.player1.bonus - game.player3.bonus + game.you.bonus3 * 2 - game.player1.bonus3 - game.player3.bonus3;
                    game.player1Money = game.player1Money + game.player1.bonus * 2 - game.you.bonus - game.player3.bonus + game.player1.bonus3 * 2 - game.you.bonus3 - game.player3.bonus3;

                } else {
                    game.player2Money = game.player2Money + game.player2Point * 3 - game.player3.bonus - game.you.bonus - game.player1.bonus;

                    game.player3Money = game.player3Money - (game.player2Point - game.player3.bonus) + 2 * game.player3.bonus - game.player1.bonus - game.you.bonus + 2 * game.player3.bonus3 - game.player1.bonus3 - game.you.bonus3;
                    game.youMoney = game.youMoney - (game.player2Point - game.you.bonus) + 2 * game.you.bonus - game.player1.bonus - game.player3.bonus + 2 * game.you.bonus3 - game.player1.bonus3 - game.player3.bonus3;
                    game.player1Money = game.player1Money - (game.player2Point - game.player1.bonus) + 2 * game.player1.bonus - game.you.bonus - game.player3.bonus + 2 * game.player1.bonus3 - game.you.bonus3 - game.player3.bonus3;
                }

                // Checks your balance and those of players 1 and 3, not player 2's own.
                if (game.youMoney <= 0 || game.player1Money <= 0 || game.player3Money <= 0) {
                    countFinalMoney(game.player2);
                    game.adPoints += (game.youMoney - 100);
                }
            } else {
                if (game.player2.bonus > 0) {
                    game.player2Point = 2 * (game.player2.score + 3);
                } else {
                    game.player2Point = game.player2.score + 3;
                }
                if (game.you.messi) {
                    game.adPoints = (game.adPoints - (game.player2Point * 3 - game.you.bonus) + game.you.bonus * 2 - game.player1.bonus - game.player3.bonus + game.you.bonus3 * 2 - game.player1.bonus3 - game.player3.bonus3);
                } else {
                    game.player3Point += game.player3.bonus;
                    game.youPoint += game.you.bonus;
                    game.player1Point += game.player1.bonus;
                    game.adPoints = (game.adPoints - game.player2Point - game.player1.bonus - game.player3.bonus - game.player1.bonus3 - game.player3.bonus3 + game.you.bonus * 3 + game.you.bonus3 * 2);
                }
            }
        } else if (game.winner == game.player3) {

            // Player 3 wins: the same formulas again with player 3 as winner.
            game.you.bonus = game.you.bonus6 + game.you.bonus8;
            game.player2.bonus = game.player2.bonus6 + game.player2.bonus8;
            game.player1.bonus = game.player1.bonus6 + game.player1.bonus8;

            if (game.maxScore > 0) {
                if (game.player3.bonus > 0) {
                    game.player3Point = 2 * (game.player3.score + 3);
                    if (game.player3.dealer) {
                        game.player3Point = game.player3Point + game.dealer_wins;
                    }
                } else {
                    game.player3Point = game.player3.score + 3;
                    if (game.player3.dealer) {
                        game.player3Point = game.player3Point + game.dealer_wins;
                    }
                }
                if (game.you.messi) {
                    game.player3Money = game.player3Money + game.player3Point * 3 - game.you.bonus - game.player1.bonus - game.player2.bonus;
                    game.youMoney = game.youMoney - (game.player3Point * 3 - game.you.bonus) + game.you.bonus * 2 - game.player1.bonus - game.player2.bonus + game.you.bonus3 * 2 - game.player1.bonus3 - game.player2.bonus3;
                    game.player1Money = game.player1Money + game.player1.bonus * 2 - game.player2.bonus - game.you.bonus + game.player1.bonus3 * 2 - game.player2.bonus3 - game.you.bonus3;
                    game.player2Money = game.player2Money + game.player2.bonus * 2 - game.you.bonus - game.player1.bonus + game.player2.bonus3 * 2 - game.you.bonus3 - game.player1.bonus3;

                } else {
                    game.player3Money = game.player3Money + game.player3Point * 3 - game.you.bonus - game.player1.bonus - game.player2.bonus;

                    game.youMoney = game.youMoney - (game.player3Point - game.you.bonus) + 2 * game.you.bonus - game.player2.bonus - game.player1.bonus + 2 * game.you.bonus3 - game.player2.bonus3 - game.player1.bonus3;
                    game.player1Money = game.player1Money - (game.player3Point - game.player1.bonus) + 2 * game.player1.bonus - game.player2.bonus - game.you.bonus + 2 * game.player1.bonus3 - game.player2.bonus3 - game.you.bonus3;
                    game.player2Money = game.player2Money - (game.player3Point - game.player2.bonus) + 2 * game.player2.bonus - game.you.bonus - game.player1.bonus + 2 * game.player2.bonus3 - game.you.bonus3 - game.player1.bonus3;
                }

                if (game.youMoney <= 0 || game.player2Money <= 0 || game.player1Money <= 0) {
                    // As in the other match branches, negative losers' balances are folded into
                    // the winner's before showScores clamps them.
                    countFinalMoney(game.player3);
                    game.adPoints += (game.youMoney - 100);
                }
            } else {
                if (game.player3.bonus > 0) {
                    game.player3Point = 2 * (game.player3.score + 3);
                } else {
                    game.player3Point = game.player3.score + 3;
                }
                if (game.you.messi) {
                    game.adPoints = (game.adPoints - (game.player3Point * 3 - game.you.bonus) + game.you.bonus * 2 - game.player1.bonus - game.player2.bonus + game.you.bonus3 * 2 - game.player1.bonus3 - game.player2.bonus3);
                } else {
                    game.youPoint += game.you.bonus;
                    game.player1Point += game.player1.bonus;
                    game.player2Point += game.player2.bonus;
                    game.adPoints = (game.adPoints - game.player3Point - game.player2.bonus - game.player1.bonus - game.player2.bonus3 - game.player1.bonus3 + game.you.bonus * 3 + game.you.bonus3 * 2);
                }
            }
        }

        // One blink is a 0.2 s fade out, a 0.2 s fade in and a 1 s pause, 1.4 s in all. Repeated
        // 100 times below, it runs about 140 s and ends fully shown.
        SequenceAction blink = new SequenceAction(Actions.fadeOut(0.2f), Actions.fadeIn(0.2f),
                Actions.delay(1));
        // vertical offset factor of the points label, chosen by screen width
        float multi = 3f;
        // Widths of 2400 to 2999 give 2, 1401 to 1899 and 1901 to 2399 give 3, and 1101 to 1399
        // give 4. Every other width, 3000 and above or 1100 and below among them, gives 5.
        if (viewWidth >= 2400 && viewWidth < 3000) {
            multi = 2f;
        } else if ((viewWidth > 1900 && viewWidth < 2400) || (viewWidth > 1400 && viewWidth < 1900)) {
            multi = 3f;
        } else if ((viewWidth > 1100 && viewWidth < 1400)) {
            multi = 4f;
        } else {
            multi = 5f;
        }


        // Free play only: the label shows adPoints after this round and is centred under
        // checkScore_btn, which show sized before calling showScores.
        if(game.maxScore == 0) {
            adsPoints = new Label(String.valueOf(game.adPoints), style1);
            // x is the button's centre, viewWidth - 1.5w + w/2, minus half the label width. y
            // drops by the already scaled button height times scale and multi: height 60, scale
            // 0.5 and multi 3 put the label 90 below the top.
            adsPoints.setPosition(viewWidth - checkScore_btn.getWidth() * 1.5f + checkScore_btn.getWidth() / 2 - adsPoints.getWidth() / 2, viewHeight - checkScore_btn.getHeight() * scale * multi);
            adsPoints.addAction(Actions.repeat(100, blink));

            uiStage.addActor(adsPoints);
        }
    }

    /**
     * Runs calculatePoints, then builds a header and one row per seat: bonus3, bonus6, bonus8,
     * round points, balance in match mode, then a marker. Balances below 0 are clamped to 0 in the
     * shared game object here, so the next round never starts from a negative balance.
     */
    private void showScores() {
        calculatePoints();

        // The blank first cell sits above the name column. The balance header exists only in match
        // mode, matching the balance cells below.
        scoreTable.add("  ").left().padLeft(20);
        scoreTable.add(wbonus3).padLeft(20).padRight(0).center();
        scoreTable.add(wbonus6).padLeft(20).padRight(0).center();
        scoreTable.add(wbonus8).padLeft(20).padRight(0).center();
        scoreTable.add(wgame).padLeft(20).padRight(0).center();
        if (game.maxScore > 0) {
            scoreTable.add(wbalance).padLeft(10).center();
        }
        scoreTable.row();
        scoreTable.add(wyou).left();
        // The winner's bonus3 shows as 0, matching the settlement, where the winner's bonus3
        // appears in no formula.
        if (game.you.bonus3 != 0 && game.winner != game.you) {
            scoreTable.add(String.valueOf(game.you.bonus3)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.you.bonus6 != 0) {
            scoreTable.add(String.valueOf(game.you.bonus6)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.you.bonus8 != 0) {
            scoreTable.add(String.valueOf(game.you.bonus8)).center();
        } else {
            scoreTable.add("0").center();
        }
        // Round points appear only in the winner's row; losers show 0 even when a bonus raised
        // their points in free play.
        if (game.winner == game.you) {
            scoreTable.add(String.valueOf(game.youPoint)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.maxScore > 0) {
            // Clamps the stored balance, not just the shown text: -15 is saved and shown as 0.
            if (game.youMoney < 0) {
                game.youMoney = 0;
            }
            scoreTable.add(String.valueOf(game.youMoney)).center();
        }
        // The bonus winner marker uses the same bonus test that doubled the points. Otherwise the
        // loser marker appears only in match mode when the balance is 0, which after the clamp
        // includes every balance that went negative.
        if (game.winner == game.you && game.you.bonus > 0) {
            scoreTable.add(wgbwinner).left();
        } else if (game.winner == game.you && game.you.bonus == 0) {
            scoreTable.add(wgwinner).left();
        } else if (game.maxScore > 0 && game.youMoney <= 0) {
            scoreTable.add(wloser).left();
        }
        // The dealer sign appears only for a dealing winner in match mode, the one case where
        // dealer_wins was added.
        if (game.winner == game.you && game.you.dealer && game.maxScore > 0) {
            scoreTable.add(dealer_sign).left().padLeft(5);
        }
        // messire always takes a cell in your row and stays hidden unless you.messi is set, so the
        // row has the same cells either way.
        scoreTable.add(messire);
        messire.setVisible(false);
        if (game.you.messi) {
            messire.setVisible(true);
        }

        // row().padTop(5) gives each cell of the new row 5 of top padding.
        scoreTable.row().padTop(5);
        scoreTable.add(wp1).left();
        if (game.player1.bonus3 != 0 && game.winner != game.player1) {
            scoreTable.add(String.valueOf(game.player1.bonus3)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.player1.bonus6 != 0) {
            scoreTable.add(String.valueOf(game.player1.bonus6)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.player1.bonus8 != 0) {
            scoreTable.add(String.valueOf(game.player1.bonus8)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.winner == game.player1) {
            scoreTable.add(String.valueOf(game.player1Point)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.maxScore > 0) {
            if (game.player1Money < 0) {
                game.player1Money = 0;
            }
            scoreTable.add(String.valueOf(game.player1Money)).center();
        }
        if (game.winner == game.player1 && game.player1.bonus > 0) {
            scoreTable.add(wgbwinner).left();
        } else if (game.winner == game.player1 && game.player1.bonus == 0) {
            scoreTable.add(wgwinner).left();
        } else if (game.maxScore > 0 && game.player1Money <= 0) {
            scoreTable.add(wloser1).left();

        }
        if (game.winner == game.player1 && game.player1.dealer && game.maxScore > 0) {
            scoreTable.add(dealer_sign).left().padLeft(5);
        }

        scoreTable.row().padTop(5);
        scoreTable.add(wp2).left();
        if (game.player2.bonus3 != 0 && game.winner != game.player2) {
            scoreTable.add(String.valueOf(game.player2.bonus3)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.player2.bonus6 != 0) {
            scoreTable.add(String.valueOf(game.player2.bonus6)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.player2.bonus8 != 0) {
            scoreTable.add(String.valueOf(game.player2.bonus8)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.winner == game.player2) {
            scoreTable.add(String.valueOf(game.player2Point)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.maxScore > 0) {
            if (game.player2Money < 0) {
                game.player2Money = 0;
            }
            scoreTable.add(String.valueOf(game.player2Money)).center();
        }
        if (game.winner == game.player2 && game.player2.bonus > 0) {
            scoreTable.add(wgbwinner).left();
        } else if (game.winner == game.player2 && game.player2.bonus == 0) {
            scoreTable.add(wgwinner).left();
        } else if (game.maxScore > 0 && game.player2Money <= 0) {
            scoreTable.add(wloser2).left();

        }
        if (game.winner == game.player2 && game.player2.dealer && game.maxScore > 0) {
            scoreTable.add(dealer_sign).left().padLeft(5);
        }

        scoreTable.row().padTop(5);
        scoreTable.add(wp3).left();
        if (game.player3.bonus3 != 0 && game.winner != game.player3) {
            scoreTable.add(String.valueOf(game.player3.bonus3)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.player3.bonus6 != 0) {
            scoreTable.add(String.valueOf(game.player3.bonus6)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.player3.bonus8 != 0) {
            scoreTable.add(String.valueOf(game.player3.bonus8)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.winner == game.player3) {
            scoreTable.add(String.valueOf(game.player3Point)).center();
        } else {
            scoreTable.add("0").center();
        }
        if (game.maxScore > 0) {
            if (game.player3Money < 0) {
                game.player3Money = 0;
            }
            scoreTable.add(String.valueOf(game.player3Money)).center();
        }
        if (game.winner == game.player3 && game.player3.bonus > 0) {
            scoreTable.add(wgbwinner).left();
        } else if (game.winner == game.player3 && game.player3.bonus == 0) {
            scoreTable.add(wgwinner).left();
        } else if (game.maxScore > 0 && game.player3Money <= 0) {
            scoreTable.add(wloser3).left();

        }
        if (game.winner == game.player3 && game.player3.dealer && game.maxScore > 0) {
            scoreTable.add(dealer_sign).left().padLeft(5);
        }
        // Placed from the middle of the view and raised by the top hand image's height, using the
        // table's height at this moment.
        scoreTable.setPosition(viewWidth / 2, viewHeight / 2 - scoreTable.getHeight() / 2 + p2backhand.getHeight());
        uiStage.addActor(scoreTable);
        scoreTable.setVisible(true);
    }

    /**
     * Adds each negative balance of the other players to the winner, so the winner keeps only what
     * the losers could pay. Example: winner 250, others -10, 5 and -20 gives 220. Positive
     * balances are left alone, and a winner matching none of the four changes nothing.
     */
    private void countFinalMoney(Player winner) {
        // Only strictly negative balances are added, so a balance of exactly 0 adds nothing: a
        // winner at 100 with others at 0, -30 and 10 ends at 70.
        if (winner == game.you) {
            if (game.player1Money < 0) {
                game.youMoney = game.youMoney + game.player1Money;
            }

            if (game.player2Money < 0) {
                game.youMoney = game.youMoney + game.player2Money;
            }

            if (game.player3Money < 0) {
                game.youMoney = game.youMoney + game.player3Money;
            }
        } else if (winner == game.player1) {
            if (game.youMoney < 0) {
                game.player1Money = game.player1Money + game.youMoney;
            }

            if (game.player2Money < 0) {
                game.player1Money = game.player1Money + game.player2Money;
            }

            if (game.player3Money < 0) {
                game.player1Money = game.player1Money + game.player3Money;
            }
        } else if (winner == game.player2) {
            if (game.youMoney < 0) {
                game.player2Money = game.player2Money + game.youMoney;
            }

            if (game.player1Money < 0) {
                game.player2Money = game.player2Money + game.player1Money;
            }

            if (game.player3Money < 0) {
                game.player2Money = game.player2Money + game.player3Money;
            }
        } else if (winner == game.player3) {
            if (game.youMoney < 0) {
                game.player3Money = game.player3Money + game.youMoney;
            }

            if (game.player2Money < 0) {
                game.player3Money = game.player3Money + game.player2Money;
            }

            if (game.player1Money < 0) {
                game.player3Money = game.player3Money + game.player1Money;
            }
        }
    }

    /**
     * No per-frame logic; everything on this screen changes through touch listeners.
     */
    public void update(float delta) {

    }

    /**
     * Disposes the card textures in every player list and the deck, the fonts, the button and
     * label textures, and the stage. The continue, new game and stop handlers call it directly
     * before switching screens.
     */
    @Override
    public void dispose() {
        int i;
        // The card Image actors in the four tables draw these same card regions, so those tables
        // must not be drawn after this loop. Every caller in this class switches screens right
        // after.
        if (!game.you.hand.isEmpty()) {
            for (i = 0; i < game.you.hand.size(); i++) {
                game.you.hand.get(i).region.getTexture().dispose();
            }
        }
        if (!game.you.displayBox.isEmpty()) {
            for (i = 0; i < game.you.displayBox.size(); i++) {
                game.you.displayBox.get(i).region.getTexture().dispose();
            }
        }
        if (!game.you.unwantedCards.isEmpty()) {
            for (i = 0; i < game.you.unwantedCards.size(); i++) {
                game.you.unwantedCards.get(i).region.getTexture().dispose();
            }
        }

        if (!game.player1.hand.isEmpty()) {
            for (i = 0; i < game.player1.hand.size(); i++) {
                game.player1.hand.get(i).region.getTexture().dispose();
            }
        }
        if (!game.player1.displayBox.isEmpty()) {
            for (i = 0; i < game.player1.displayBox.size(); i++) {
                game.player1.displayBox.get(i).region.getTexture().dispose();
            }
        }
        if (!game.player1.unwantedCards.isEmpty()) {
            for (i = 0; i < game.player1.unwantedCards.size(); i++) {
                game.player1.unwantedCards.get(i).region.getTexture().dispose();
            }
        }
        if (!game.player1.trash.isEmpty()) {
            for (i = 0; i < game.player1.trash.size(); i++) {
                game.player1.trash.get(i).region.getTexture().dispose();
            }
        }

        if (!game.player2.hand.isEmpty()) {
            for (i = 0; i < game.player2.hand.size(); i++) {
                game.player2.hand.get(i).region.getTexture().dispose();
            }
        }
        if (!game.player2.displayBox.isEmpty()) {
            for (i = 0; i < game.player2.displayBox.size(); i++) {
                game.player2.displayBox.get(i).region.getTexture().dispose();
            }
        }
        if (!game.player2.unwantedCards.isEmpty()) {
            for (i = 0; i < game.player2.unwantedCards.size(); i++) {
                game.player2.unwantedCards.get(i).region.getTexture().dispose();
            }
        }
        if (!game.player2.trash.isEmpty()) {
            for (i = 0; i < game.player2.trash.size(); i++) {
                game.player2.trash.get(i).region.getTexture().dispose();
            }
        }

        if (!game.player3.hand.isEmpty()) {
            for (i = 0; i < game.player3.hand.size(); i++) {
                game.player3.hand.get(i).region.getTexture().dispose();
            }
        }
        if (!game.player3.displayBox.isEmpty()) {
            for (i = 0; i < game.player3.displayBox.size(); i++) {
                game.player3.displayBox.get(i).region.getTexture().dispose();
            }
        }
        if (!game.player3.unwantedCards.isEmpty()) {
            for (i = 0; i < game.player3.unwantedCards.size(); i++) {
                game.player3.unwantedCards.get(i).region.getTexture().dispose();
            }
        }
        if (!game.player3.trash.isEmpty()) {
            for (i = 0; i < game.player3.trash.size(); i++) {
                game.player3.trash.get(i).region.getTexture().dispose();
            }
        }

        // dealCard is used to reach every card, so the deck is empty afterwards. The count is
        // taken once at the start, so exactly that many cards are dealt.
        if (game.deck.getSize() != 0) {
            for (i = game.deck.getSize(); i > 0; i--) {
                game.deck.dealCard().region.getTexture().dispose();
            }
        }

        // font20 backs style1 and the adPoints label, so neither can be drawn after this.
        font.dispose();
        font20.dispose();
        continue_btn.region.getTexture().dispose();
        newgame_btn.region.getTexture().dispose();
        stop_btn.region.getTexture().dispose();
        youhand.region.getTexture().dispose();
        p1backhand.region.getTexture().dispose();
        p2backhand.region.getTexture().dispose();
        p3backhand.region.getTexture().dispose();
        close_btn.region.getTexture().dispose();
        close_btn1.region.getTexture().dispose();
        close_btn2.region.getTexture().dispose();
        close_btn3.region.getTexture().dispose();
        // Removes the cells and their actors from the four card tables.
        ycard.clearChildren();
        p1card.clearChildren();
        p2card.clearChildren();
        p3card.clearChildren();

        // winSign is only made in show, so it is null when show never ran.
        if (winSign != null) {
            winSign.dispose();
        }

        wyou.region.getTexture().dispose();
        wp1.region.getTexture().dispose();
        wp2.region.getTexture().dispose();
        wp3.region.getTexture().dispose();
        wpoint.region.getTexture().dispose();
        wgame.region.getTexture().dispose();
        wbalance.region.getTexture().dispose();
        wgwinner.region.getTexture().dispose();
        wgbwinner.region.getTexture().dispose();
        wloser.region.getTexture().dispose();
        wloser1.region.getTexture().dispose();
        wloser2.region.getTexture().dispose();
        wloser3.region.getTexture().dispose();
        // These actors are released through their own dispose rather than through
        // region.getTexture().
        wbonus3.dispose();
        wbonus6.dispose();
        wbonus8.dispose();
        pyou.dispose();
        pp1.dispose();
        pp2.dispose();
        pp3.dispose();
        y_meltedCards.dispose();
        y_onhandCards.dispose();
        y_trash.dispose();
        p1_meltedCards.dispose();
        p1_onhandCards.dispose();
        p1_trash.dispose();
        p2_meltedCards.dispose();
        p2_onhandCards.dispose();
        p2_trash.dispose();
        p3_meltedCards.dispose();
        p3_onhandCards.dispose();
        p3_trash.dispose();
        dealer_sign.dispose();
        table_bg.dispose();
        messire.dispose();
        playMatch.dispose();
        playGame.dispose();
        checkScore_btn.dispose();
        background.dispose();
        // The stage goes last, after every actor on it has released its texture.
        uiStage.dispose();
    }
}
