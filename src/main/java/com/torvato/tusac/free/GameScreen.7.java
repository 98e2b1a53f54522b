package com.torvato.tusac.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Table screen for one deal. touchDown hit-tests mainStage and dispatches on whichever actor was
 * touched; the turn flags it sets are read outside this method.
 */
public class GameScreen extends BaseScreen {

	private Deck deck;

	private Player you;
	private Player player1;
	private Player player2;
	private Player player3;

	/**
	 * The card in focus. During your play turn it is the card raised from your hand, and after a
	 * draw it is the drawn card. It can be null when no card is raised.
	 */
	private Card nowCard;
	private Card selectingCard;
	/**
	 * The actor under the latest touch. It is kept as a field, so it still holds the last hit
	 * after touchDown returns.
	 */
	private Actor hitActor;
	private boolean passDone;

	/**
	 * Gates the pass button. A tap on pass does nothing unless this is true, and a successful pass
	 * clears it again.
	 */
	private boolean pass_ready;
	private boolean submitDone;
	private boolean passing;
	private boolean claimTurn;
	private boolean newNowCard;
	private boolean showMenu;

	private Table displayTable;
	private Table displayTable1;
	private Table displayTable2;
	private Table displayTable3;
	private ScrollPane scrollGuide;
	private Table guideTable;
	private Table menuTable;
	private Table scoreTable;
	private Table adTable;

	private Label.LabelStyle style;
	private Label.LabelStyle score_style;




	//table images
	private BaseActor yhand;
	private BaseActor p1hand;
	private BaseActor p2hand;
	private BaseActor p3hand;
	private BaseActor dsign;
	private BaseActor ndsign;
	private BaseActor khap;
	private BaseActor nkhap;
	private BaseActor khui;
	private BaseActor nkhui;
	private BaseActor quan;
	private BaseActor nquan;

	private BaseActor nplayMatch;
	private BaseActor nplayGame;
	private BaseActor nsubmit;
	private BaseActor npass;
	private BaseActor nsort;
	private BaseActor nmenu;
	private BaseActor ndraw;
	private BaseActor ndiscard;
	private BaseActor nnewGame;
	private BaseActor ncontMatch;
	private BaseActor nstopPlay;

	private BaseActor khapmark;
	private BaseActor nkhapmark;
	private BaseActor balance;
	private BaseActor nbalance;

	private BaseActor newmatch;
	private BaseActor nnewmatch;
	private BaseActor guide;
	private BaseActor nguide;
	private BaseActor redeal;
	private BaseActor nredeal;
	private BaseActor safetyon;
	private BaseActor nsafetyon;
	private BaseActor safetyoff;
	private BaseActor nsafetyoff;
	private BaseActor lastwin;
	private BaseActor nlastwin;
	private BaseActor winner2x;
	private BaseActor nwinner2x;

	private BaseActor playMatch;
	private BaseActor playGame;
	private BaseActor play_btn;
	private BaseActor play_btn_no;

	private BaseActor submit;
	private BaseActor submit_btn;
	private BaseActor submit_btn_no;
	private BaseActor pass_btn;
	private BaseActor sort;
	private BaseActor menu;
	private BaseActor newGame;
	private BaseActor contMatch;
	private BaseActor stopPlay;

	private BaseActor draw_btn;
	private BaseActor draw;
	private BaseActor discard;
	private BaseActor pass;
	private BaseActor close_btn;
	private BaseActor close_btn1;
	private BaseActor close_btn2;
	private BaseActor close_btn3;
	private BaseActor dealer_sign;
	private BaseActor dealer_sign1;
	private BaseActor dealer_sign2;
	private BaseActor dealer_sign3;
	private BaseActor sortCards_btn;
	private BaseActor yhandn;
	private BaseActor p1handn;
	private BaseActor p2handn;
	private BaseActor p3handn;
	private BaseActor p1backhand;
	private BaseActor p2backhand;
	private BaseActor p3backhand;
	private boolean playTurn;
	private boolean playDone;
	private BaseActor youhand;
	private BaseActor mNewMatch;
	private BaseActor mRedeal;
	private BaseActor mSafety_on;
	private BaseActor mSafety_off;
	private BaseActor mList;
	private BaseActor mClose;
	private BaseActor mBalance;
	private BaseActor mGuide;

	private BaseActor mhowtoplay;
	private BaseActor playgen;
	private BaseActor mplaygen;
	private BaseActor playadv;
	private BaseActor mplayadv;
	private BaseActor playele;
	private BaseActor mplayele;
	private BaseActor playwag;
	private BaseActor mplaywag;
	private BaseActor playcan;
	private BaseActor mplaycan;
	private BaseActor playhor;
	private BaseActor mplayhor;
	private BaseActor playsol;
	private BaseActor mplaysol;

	private BaseActor claim_priority;
	private BaseActor mclaim_priority;

	private Label score_lable;
	private BaseActor mscore;
	private BaseActor gclose;
	private BaseActor goback_btn;
	private BaseActor score;
	private BaseActor checkScore_btn;
	private BaseActor adScreen_btn;
	private BaseActor scoreClose_btn;
	private BaseActor watchVideo_btn;
	private BaseActor adsoff;
	private BaseActor madsoff;
	private BaseActor dealer_wins;
	private BaseActor ndealer_wins;
	private Label cardLeft;
	private BaseActor buyPro_btn;
	private BaseActor adGoBack_btn;
	private BaseActor passText;

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// Converts y-down screen pixels into stage coordinates. With false as the last argument,
		// hit also finds actors that are not marked touchable.
		Vector2 positionUI = mainStage.screenToStageCoordinates(new Vector2(screenX, screenY));
		hitActor = mainStage.hit(positionUI.x, positionUI.y, false);

		// A touch on empty table space is not consumed.
		if (hitActor == null) {
			return false;
		}
		if (isACard(hitActor)) {

			selectingCard = (Card) hitActor;// Type cast Actor to Card

			// The face-up card on the table cannot be picked from here. Returning false leaves the
			// touch unconsumed.
			if (selectingCard.getNowCardOn()) {
				return false;
			}

			positionUI.set(screenX, screenY);

			// Play phase: at most one card is raised at a time. Tapping the raised card again
			// lowers it, clears nowCard and hides the play button.
			if ((playTurn) && (!playDone)){ //start playing

				if (selectingCard.getSelectedForPlay()) {
					selectingCard.setSelectedForPlay(false);
					// y = 0 is the resting row of the hand, and y = 40 marks a raised card. The
					// claim branch below uses the same two heights.
					selectingCard.setPosition(selectingCard.getX(), 0);
					nowCard = null;
					play_btn.setVisible(false);
				}else{ //move card up

					selectingCard.setPosition(selectingCard.getX(), 40);
					selectingCard.setSelectedForPlay(true);//now move the card up
					// Lowers the previously raised card before switching, so two cards never stand
					// raised together.
					if (nowCard!=null){
						nowCard.setPosition(nowCard.getX(), 0);//first we should move existing card down
					}
					nowCard=selectingCard;//now change to the new card
					// The play button appears only when checkYouPlayCard accepts the newly raised
					// card.
					if(you.checkYouPlayCard(selectingCard)){
						play_btn.setVisible(true);
					}

				}

			} else if (claimTurn) {


				// Claim phase: several cards may be raised. you.tempHand mirrors exactly the set
				// of raised cards. A card is added only when it was not already selected, so it
				// cannot be added twice.
				if (selectingCard.getSelectedForClaim()) {
					selectingCard.setSelectedForClaim(false);
					selectingCard.setPosition(selectingCard.getX(), 0);
					you.tempHand.remove(selectingCard);


				} else {
					selectingCard.setPosition(selectingCard.getX(), 40);
					selectingCard.setSelectedForClaim(true);
					you.tempHand.add(selectingCard);

				}

				// Re-checked after every toggle against the card on the table. Submit and pass are
				// shown as exclusive alternatives, so lowering the last matching card brings pass
				// back.
				if(you.youCheckClaimCard(nowCard)){

					submit_btn.setVisible(true);
					pass_btn.setVisible(false);

				}else{

					submit_btn.setVisible(false);
					pass_btn.setVisible(true);

				}

			}


		} else if (hitActor.equals(play_btn)) {

			// These flags are set before the animation and before the card leaves the hand.
			// passing is cleared because a play and a pass are exclusive for this turn.
			playDone=true;
			playTurn=true;
			newNowCard=true;
			passing=false;
			youPlayAnimation();

			play_btn.setVisible(false);
			play_btn_no.setVisible(false);
			// nowCard is the card raised in the play branch above. The play button only becomes
			// visible after a card has been raised there.
			you.youPlay(nowCard);
			showYouHand();
			return true;

		} else if(hitActor.equals(adScreen_btn)){

			// The card-count label is hidden while the ad table is up. The close-button branch
			// makes it visible again.
			showAdsTable();
			if(cardLeft.isVisible()){
				cardLeft.setVisible(false);
			}
			return true;

		} else if(hitActor.equals(watchVideo_btn)){

			// The ad table is refreshed right after the rewarded video is requested.
			game.adsController.showRewardedVideoAd();
			showAdsTable();
			return true;

		}else if(hitActor.equals(buyPro_btn)){

			// Opens an external store page through the platform browser and closes the ad table.
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.torvato.tusac_pro");

			adTable.setVisible(false);
			return true;

		}else if(hitActor.equals(adGoBack_btn)){

			// Collects the points earned from rewarded ads and adds them to the running total.
			// Each value is written to preferences and flushed immediately, so it survives an
			// abrupt exit.
			adTable.setVisible(false);
			int adPoints = game.adsController.getScore();
			if(adPoints>0){
				game.adPoints=game.adPoints+adPoints;
				game.prefs.putInteger("ad_points",game.adPoints);
				game.prefs.flush();
				game.adsWatched=game.adsWatched+game.adsController.getWatchedAds();
				game.adsWatched--;
				game.prefs.putInteger("ads_watched",game.adsWatched);
				game.prefs.flush();
				// Minutes since the Unix epoch. For example, 1,700,000,000,000 ms / 1000 / 60 =
				// 28,333,333. It is stored as "time_zero" and shares that unit with any reader of
				// the key.
				long nowTime=TimeUtils.millis()/1000/60;
				game.prefs.putLong("time_zero",nowTime);
				game.prefs.flush();
				// Ads are switched off only when this visit earned points.
				game.adOff=true;
			}
			if(!game.adOff){
				sortCards_btn.isVisible();
			}


			return true;

		}else if(hitActor.equals(checkScore_btn)){

			// Collects any new ad points before showing the total. A negative stored total is
			// reset to 0 only when fresh points arrive; otherwise the stored value is shown
			// unchanged.
			int adPoints = game.adsController.getScore();
			if(adPoints>0){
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
			// Bands by viewWidth: 2400–2999 gives 2.4, 1401–1899 and 1901–2399 give 3, and
			// 1101–1399 gives 4. Everything else gives 5, including exactly 1100, 1400 and 1900
			// and any width from 3000 up.
			if(viewWidth>=2400 && viewWidth<3000){
				multi=2.4f;
			}else if((viewWidth>1900 && viewWidth<2400) || (viewWidth>1400 && viewWidth<1900)){
				multi=3f;
			}else if(viewWidth>1100 && viewWidth<1400){
				multi=4f;
			}else{
				multi=5f;
			}

			// A new label is built on each tap. Its width is known from construction, so it can be
			// centred under the check-score button.
			score_lable=new Label(String.valueOf(game.adPoints), score_style);
			// Example: with viewHeight 1080, an ad-screen button height of 100, scale 1 and multi
			// 3, the label sits at y = 1080 − 300 = 780.
			score_lable.setPosition(viewWidth-mList.getWidth()*scale*2-checkScore_btn.getWidth()/2-score_lable.getWidth()/2,viewHeight-adScreen_btn.getHeight()*scale*multi );
			// Stays visible for 2 s, then fades out over 1 s.
			score_lable.addAction(Actions.sequence(Actions.delay(2), Actions.fadeOut(1)));
			mainStage.addActor(score_lable);

			return true;

		}else if(hitActor.equals(sortCards_btn)){

			// Sorting is one-shot per deal because the button hides itself. The connectivity check
			// runs only while ads are on.
			sortCards();
			sortCards_btn.setVisible(false);
			if(!game.adOff){
				game.adsController.isInternetConnected();
			}
			return true;

		}else if(hitActor.equals(pass_btn)){

			// When pass is not ready, false is returned so the tap is not consumed.
			if(pass_ready==true){

				passDone=true;
				passing=true;
				// A pass ends your play turn and hides submit, pass and the pass hint together.
				playTurn=false;

				submit_btn.setVisible(false);
				submit_btn_no.setVisible(false);
				pass_btn.setVisible(false);
				// A zero-length fade hides the hint at once while the actor stays on the stage, so
				// later fade actions can bring it back.
				passText.addAction(Actions.fadeOut(0));
				pass_ready=false;

				return true;

			}else{
				return false;
			}

		} else if (hitActor.equals(submit_btn)) {

			// Submitting closes the claim turn and hides every claim control at once. passing is
			// cleared so a submit and a pass are never both in effect.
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

			// The drawn card becomes the card on the table. Marking it with setNowCardOn means
			// touches on it are ignored by the card branch above.
			nowCard=game.deck.drawCard();
			nowCard.setNowCardOn(true);
			drawAnimation();
			draw_btn.setVisible(false);
			setForSubmit();
			newNowCard=true;

			cardLeft.setVisible(false);
			// The old count label is hidden and a fresh one is placed at one sixth of the width
			// and three quarters of the height. For example, 1920 × 1080 puts it at (320, 810).
			cardLeft=new Label(String.valueOf(deck.cardsLeft()), style);
			cardLeft.setPosition(viewWidth/6,viewHeight/4*3 );
			mainStage.addActor(cardLeft);
			cardLeft.setVisible(true);
			// Any pending pass hint is cleared once a card is drawn.
			passText.addAction(Actions.fadeOut(0));

			return true;

		} else if (hitActor.equals(youhand) || hitActor.equals(dealer_sign)) {

			// Opening a hand view pauses the game and hides the banner. Each of the four branches
			// shows one player's cards in that player's own table, and the dealer sign opens the
			// same view as the hand.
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

			// Any of the four close buttons hides all four hand tables, so it does not matter
			// which view was open. Play resumes afterwards.
			displayTable.setVisible(false);
			displayTable1.setVisible(false);
			displayTable2.setVisible(false);
			displayTable3.setVisible(false);
			cardLeft.setVisible(true);
			setPaused(false);
			// nowCard can be null here when no card is face up.
			if(nowCard!=null){
				nowCard.setVisible(true);
			}
			// The banner returns only while ads have not been switched off.
			if(!game.adOff){
				game.adsController.showBannerAd1();

			}

			return true;

		}else if(hitActor.equals(mNewMatch)){

			// This screen is disposed before the menu screen replaces it.
			game.adsController.hideBannerAd1();
			dispose();
			game.setScreen(new GameMenu(game));

			return true;

		}else if(hitActor.equals(mBalance)){

			menuTable.setVisible(false);
			showScore();


			return true;

		}else if(hitActor.equals(scoreClose_btn)){

			scoreTable.setVisible(false);
			return true;

		}else if(hitActor.equals(mRedeal)){

			// Redeal builds a fresh GameScreen from the same game object after disposing this one.
			dispose();
			game.setScreen(new GameScreen(game));
			return true;

		}else if(hitActor.equals(mSafety_on)){

			// Safety toggle: exactly one of the two menu buttons is visible at a time. The setting
			// goes to both your player and the game-wide flag, and the menu is shown again.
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

			showMenu();
			return true;

		}
		else if(hitActor.equals(mClose)){

			menuTable.setVisible(false);
			return true;

		}
		else if(hitActor.equals(mGuide)){

			// The guide is built on first use only. A guide table that already has children is
			// taken as built, and then the existing pane is simply shown again.
			menuTable.setVisible(false);
			game.adsController.hideBannerAd1();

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

				// The real pixel width is used here, not viewWidth. On screens over 2000 px the
				// close image is doubled, while the go-back image follows the shared scale.
				if(Gdx.graphics.getWidth() > 2000){
					gclose.setWidth(gclose.getWidth()*2); //reset image width
					gclose.setHeight(gclose.getHeight()*2); //reset image height
				}
				goback_btn.setWidth(goback_btn.getWidth()*scale); //reset image width
				goback_btn.setHeight(goback_btn.getHeight()*scale); //reset image height


				// The pane lives on uiStage, out of reach of touchDown, so these two buttons close
				// it through their own listeners. They are attached once because this block runs
				// once.
				gclose.addListener(new ActorGestureListener(){

					@Override
					public void tap(InputEvent event, float x, float y, int count, int button){
						super.tap(event, x, y, count, button);
						// scrollGuide is read when the tap happens. It is assigned further down in
						// this block, before the pane can receive any tap.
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


				// The hand images in the guide are separate actors from the ones on the table. The
				// same texture files are loaded again here.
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

				// Each guide entry pairs an image with its note, the n- or m- prefixed actor. The
				// notes and most buttons have an English variant, while a few images load the same
				// file in both branches.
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

				// Layout: one pair per row, with a 10-unit bottom pad. Blank string cells pad the
				// top and the end, and the empty cell before the close button adds one blank row.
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
				guideTable.add();

				guideTable.row().padBottom(10f);
				guideTable.add(gclose);
				guideTable.add("  ");
				guideTable.row();
				guideTable.add("  ");

				guideTable.setVisible(true);

				// The pane uses the skin's scroll style and has fading scroll bars.
				scrollGuide=new ScrollPane(guideTable,skin);

				// Leaves a p3backhand-wide margin on each side. For example, with viewWidth 1920
				// and a margin of 150, the pane starts at x = 150 and is 1620 wide.
				scrollGuide.setBounds(p3backhand.getWidth(), 0, viewWidth -p3backhand.getWidth()*2, viewHeight);

				scrollGuide.setFadeScrollBars(true);


				uiStage.addActor(scrollGuide);

			}



			// The guide tap is consumed whether the pane was built or only shown again.
			return true;

		}

		// Any other actor, such as an image or label with no handler, leaves the touch unconsumed.
		return false;

	}

}
