package com.torvato.tusac.free;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Screen holding the scene2d tables, actors, labels and sounds for the card table, built on
 * BaseScreen.
 */
public class GameScreen extends BaseScreen{

	//table
	private Texture table_bg;
	private Texture table_bg_grey;
	private Texture adTable_tex;
	private Texture score_tbg;
	/**
	 * Scene2d tables take a Drawable rather than a Texture as background, so the textures above
	 * are paired with Drawable fields here.
	 */
	private Drawable bg_table;
	private Drawable bg_grey;
	private Drawable adTable_draw;
	private Drawable tbg_score;
	private Table menuTable;
	private Table displayTable;
	private Table displayTable1;
	private Table displayTable2;
	private Table displayTable3;	
	private Table adTable;
	private Table scoreTable;
	private ScrollPane scrollGuide;

	//game object
	private Player you, player1, player2, player3;
	private Deck deck;

	private Card selectingCard;
	private Card nowCard;
	/**
	 * All of these flags start false, and none are set in the constructor.
	 */
	private boolean newNowCard, playTurn, playDone, submitDone, passDone, passing,claimTurn,pass_ready;
	/**
	 * The timers and nowCard_Ypos start at 0 until assigned.
	 */
	private float drawTimeout, timeout, nowCard_Ypos;
	private long timeNow;
	private boolean p2_has4;
	private int p1card_Xpos,p2card_Xpos,p3card_Xpos,p1card_Ypos,p2card_Ypos,p3card_Ypos;
	private Actor hitActor;

	//labels
	private Label adCredit_lable, adCredit_num, score_lable, cardLeft; 

	private Label.LabelStyle adCredit_style, score_style, style;

	//items in the table
	private BaseActor menu, nmenu, goback_btn,score,trash,dsign,ndsign,scoreClose_btn,watchVideo_btn,sort,newmatch,guide,gclose,
	mNewMatch,ads_points,adGoBack_btn,balance,ndraw,khapmark,nkhapmark,quan,nquan,khui,nkhui,khap,nkhap,pass,npass;
	private BaseActor contMatch,ncontMatch,mplayadv,mplaywag,mplaycan,mplayhor,mplaygen,mplayele,mplaysol,ndealer_wins;
	private BaseActor adScreen_btn,bg,cardDeck,mvideo,nbalance,nguide,nnewmatch,nplayGame,nplayMatch,nsafetyoff,nsafetyon,
	nstopPlay,nsubmit,passText,yhandn;

	private BaseActor p1_ksign1,p1_ksign2,p1_ksign3,p1_ksign4,
	p2_ksign1,p2_ksign2,p2_ksign3,p2_ksign4,
	p3_ksign1,p3_ksign2,p3_ksign3,p3_ksign4;

	//items in the display table
	private BaseActor redeal,nredeal,newGame,nnewGame,lastwin,nlastwin,level,nlevel,nsort,p1backhand,p2backhand,p3backhand;
	private BaseActor draw, discard, p1hand,p2hand,p3hand,submit,p1handn, p2handn,p3handn,yhand,
	ndiscard,winner2x,nwinner2x,submit_btn,meltedCards,youhand,pyou,wyou;
	private BaseActor wp1,wp2,wp3,pp1,pp2,pp3,pass_btn,draw_btn,dealer_sign,dealer_sign1,dealer_sign2,dealer_sign3,dealer_wins;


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
	 * Starts false, as no constructor code sets it.
	 */
	private boolean showMenu;

	private Table guideTable;

	/**
	 * Only hands the game object to BaseScreen, so after construction every field here is still at
	 * its Java default: null references, false flags, zero numbers.
	 */
	public GameScreen(TuSacFree free){
		super(free);
	}

}
