package com.torvato.tusac.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Timer;

/**
 * Main play screen. The dealer field moves to whichever seat claims the current card, so the seat
 * order always starts from the latest claimant.
 */
public class GameScreen extends BaseScreen {

	private Player you;
	private Player dealer;

	private BaseActor mClose, mRedeal, mNewMatch, mSafety_on, mGuide;
	private BaseActor wp1, wp2, wp3, wyou;
	private BaseActor mBalance, mSafety_off;
	private Table menuTable, scoreTable;
	private BaseActor scoreClose_btn;
	private boolean showMenu;
	private BaseActor draw_btn, play_btn_no, submit_btn_no, pass_btn; // gameboard buttons

	private BaseActor mvideo, mupgrade;
	private BaseActor buyPro_btn, ads_points, watchVideo_btn, adGoBack_btn;
	private Table adTable;
	private Label adCredit_num;
	private Label.LabelStyle adCredit_style;

	/**
	 * playTurn and claimTurn are set opposite to each other by setForPlay and setForSubmit.
	 */
	private boolean playTurn;
	private boolean claimTurn;
	private boolean passing, passDone, submitDone, playDone;

	private Card nowCard;
	private boolean newNowCard;
	/**
	 * Delay, in seconds, before the next current card is animated after a claim.
	 */
	private float timeout;

	private Sound khuiSound, doiSound;

	/**
	 * Adds the count reported by the ads controller to the stored total and saves it before
	 * building the label; for example, 3 stored plus 2 reported shows 5.
	 */
	private void showAdsTable(){
		game.adsController.hideBannerAd1();
		adTable.clearChildren();
		adTable.setZIndex(100);

		game.adsWatched += game.adsController.getWatchedAds();
		game.prefs.putInteger("ads_watched", game.adsWatched);
		game.prefs.flush();
		
		adCredit_num = new Label( String.valueOf( game.adsWatched ), adCredit_style );
		// Empty-string cells are spacers that keep the three-column layout and the blank rows
		// between buttons.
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
		mainStage.addActor(adTable);
		adTable.setVisible(true);
	}
	
	/**
	 * Rebuilds the menu on every call, then flips its visibility, so the same call both opens and
	 * closes it.
	 */
	private void showMenu(){

		menuTable.setBounds( viewWidth / 2, viewHeight / 3, viewWidth / 2, viewHeight / 2 );
		menuTable.clearChildren();
		// Row gap is half the scaled redeal height; for example, a height of 80 at scale 0.5 gives
		// 20.
		float space = ( mRedeal.getHeight() * scale) / 2;
		// The balance entry only gets a row once a maximum score above zero exists.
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
		menuTable.setWidth( viewWidth/2 );
		menuTable.setHeight( mBalance.getHeight() * 7.5f );
		// These bounds replace the earlier setBounds, width and height, and put the menu in the
		// right part of the screen.
		menuTable.setBounds ( viewWidth / 5 * 3, 0, viewWidth / 3, viewHeight );
		mainStage.addActor( menuTable );

		if ( showMenu ){
			showMenu = false;
			menuTable.setVisible( false );
		}
		else {
			showMenu = true;
			menuTable.setVisible( true );
		}
		
	}
	
	/**
	 * The table is built once. Later calls only show it again, so the money figures are those read
	 * at the first call.
	 */
	private void showScore(){
		if ( scoreTable.hasChildren() ){
			scoreTable.setVisible( true );
			return;
		}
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
		scoreClose_btn.setWidth( scoreClose_btn.getWidth() * scale );
		scoreClose_btn.setHeight( scoreClose_btn.getHeight() * scale );
		scoreClose_btn.setName( "close score table" );
		scoreTable.add( scoreClose_btn );
		scoreTable.setWidth( mBalance.getWidth() * 1.5f);
		scoreTable.setHeight( mBalance.getHeight() * 7 );
		// Left edge at thirteen twentieths of the view width (for example, 520 on an 800-wide
		// view), with the top 10 below the view top.
		scoreTable.setPosition( viewWidth / 20 * 13, viewHeight - scoreTable.getHeight() - 10 );
		scoreTable.setVisible( true );
	}
	
	/**
	 * True only for the 28 names made from the seven three-letter prefixes with the four suffix
	 * letters. A null name returns false.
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

	/**
	 * Checks the dealer only when pod is 1, then the next three seats in order; the first winner
	 * found is kept and shows its cards.
	 */
	private boolean checkForWinner(){

		if(nowCard.getPod()==1){
			if( dealer.name.equals( "You" )){
				// While passing, the human player can only win on a card of value 1.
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

		return false;
	}

	/**
	 * A value of 1 marks the game as a draw. An interstitial is shown on every second game over,
	 * and only while ads are on.
	 */
	private void gameOver( int or ){
		game.adReady = true;
		game.counter++;
		if (game.adOff == false)
			if (game.counter % 2 ==0 )
			game.adsController.showInterstitialAd();

		playDone = false;
		submitDone = false; passDone = false;
		// The stage is cleared and the screen disposed before switching, so nothing from this
		// screen is drawn afterwards.
		mainStage.clear();
		if( or == 1 ) game.isDraw = true;
		dispose();
		game.setScreen( new GameOverScreen( game ) );

	}
	
	private void setForPlay(){
		changeDealerSign();
		claimTurn = false;
		play_btn_no.setVisible( true );
		playTurn = true;
		playDone = false;
	}
	
	/**
	 * Starts a claim round: clears the human player's pending selection and flags the current card
	 * as new.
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

	private void setForDraw(){
		changeDealerSign();
		draw_btn.setVisible( true );
	}

	
	
	/**
	 * Tries the seats in order from the dealer, and the first seat holding a matching three-card
	 * combination wins the claim. The human player is never claimed for here.
	 */
	private boolean hasThree(){
		int v = nowCard.getValue();
		int s = nowCard.getSuit();
		// the dealer itself may only claim when pod is 1
		if( nowCard.getPod() == 1 && dealer != you && !dealer.cardBucket.isEmpty() &&
				dealer.cardBucket.get(0).getComNum() == 3 && dealer.cardBucket.get(0).getValue() == v && dealer.cardBucket.get(0).getSuit() == s ){ // claim sanpai
			dealer.claimCard( nowCard, 2 );
			khuiSound.play(1);
			claimAnimation( dealer );
			nowCard = dealer.playCard();
			nowCard.setNowCardOn( true );
			// The task reads the dealer field when it fires, not when it is scheduled.
			Timer.schedule( new Timer.Task(){ public void run() { nowCardAnimation( dealer ); } }, timeout );
			setForSubmit();
			showYouHand();
			return true;
		}
		if( dealer.next != you && !dealer.next.cardBucket.isEmpty() &&
				dealer.next.cardBucket.get(0).getComNum() == 3 && dealer.next.cardBucket.get(0).getValue() == v && dealer.next.cardBucket.get(0).getSuit() == s ){ // claim sanpai
			dealer.next.claimCard( nowCard, 2 );
			khuiSound.play(1);
			claimAnimation( dealer.next );
			// The claimant becomes dealer before playing, so its played card becomes the new
			// current card.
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

	/**
	 * Only a card of value 1 can be claimed here, and the dealer always takes it.
	 */
	private boolean claimKing(){
		int s = nowCard.getSuit();
		if( nowCard.getValue() == 1 ){
			if( dealer == you ){							
				// For the human player, the first pending card must have value 2 or 3 in the same
				// suit to use the submit animation. Otherwise the plain king-claim animation is
				// used.
				if( !dealer.tempHand.isEmpty() && ( dealer.tempHand.get( 0 ).getValue() == 2 || dealer.tempHand.get( 0 ).getValue() == 3 ) && dealer.tempHand.get( 0 ).getSuit() == s ){
					for( Card c: dealer.cardBucket ) {}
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
				if( !dealer.cardBucket.isEmpty() && dealer.cardBucket.get(0).getComNum() == 17 && dealer.cardBucket.get(0).getValue() == 2 && dealer.cardBucket.get(0).getSuit() == s ){
					for( Card c: dealer.cardBucket ) {}
					dealer.claimCard( nowCard, 1 );
					claimAnimation( dealer );
					nowCard = dealer.playCard(); 
					nowCard.setNowCardOn( true );
					// This path uses a fixed 2-second delay rather than timeout.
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

	/**
	 * Tests whether a player's first combination can pair with the current card. Depending on the
	 * combination number, it matches by value or by suit, at fixed positions in the bucket.
	 */
	private boolean checkPair( Player p ){
		int v = nowCard.getValue();
		int s = nowCard.getSuit();
		// An empty bucket never pairs.
		if( p.cardBucket.isEmpty() ) return false;
		int cn = p.cardBucket.get(0).getComNum();
		
		// Reads positions up to the highest index used for that number, so the bucket must hold at
		// least that many cards.
		if( cn == 2 && p.cardBucket.get(0).getValue() == v && p.cardBucket.get(1).getValue() == v ) 
			return true;
		
		if( ( cn == 19 || cn == 21 || cn == 23 ) && p.cardBucket.get(0).getValue() == v && p.cardBucket.get(1).getValue() == v )
			return true;
		
		if( ( cn == 20 || cn == 22 || cn == 24 ) && p.cardBucket.get(1).getValue() == v && p.cardBucket.get(2).getValue() == v )
			return true;
		
		if( cn == 66 && ( p.cardBucket.get(0).getValue() == v && p.cardBucket.get(1).getValue() == v ||
				p.cardBucket.get(2).getValue() == v && p.cardBucket.get(3).getValue() == v ))
			return true;
		
		if( cn == 67 && ( p.cardBucket.get(0).getValue() == v && p.cardBucket.get(1).getValue() == v ||
				p.cardBucket.get(3).getValue() == v && p.cardBucket.get(4).getValue() == v ))
			return true;
		
		if( cn == 68 && ( p.cardBucket.get(1).getValue() == v && p.cardBucket.get(2).getValue() == v ||
				p.cardBucket.get(3).getValue() == v && p.cardBucket.get(4).getValue() == v ))
			return true;
		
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
		
		if( ( cn == 95 || cn == 96 || cn == 97 ) && 
				( p.cardBucket.get(0).getSuit() == s && p.cardBucket.get(1).getSuit() == s ))
			return true;
		
		if( cn == 98 && 
				( p.cardBucket.get(3).getSuit() == s && p.cardBucket.get(4).getSuit() == s ))
			return true;
		return false;
	}

	/**
	 * Same seat order and claim flow as hasThree, but uses checkPair and also reveals the human
	 * player's cards.
	 */
	private boolean hasTwo(){
		// the dealer itself may only claim when pod is 1
		if( nowCard.getPod() == 1 && dealer != you && checkPair( dealer )){
			for( Card c: dealer.cardBucket ) {}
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
		if( dealer.next != you && checkPair( dealer.next ) ){
			for( Card c: dealer.next.cardBucket ) {}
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
			for( Card c: dealer.next.next.cardBucket ) {}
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
			for( Card c: dealer.next.next.next.cardBucket ) {}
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
}
