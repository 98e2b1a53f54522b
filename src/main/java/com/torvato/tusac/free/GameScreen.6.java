package com.torvato.tusac.free;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class GameScreen extends BaseScreen {
    private Player dealer;
    private BaseActor dealer_sign;
    private BaseActor dealer_sign1;
    private BaseActor dealer_sign2;
    private BaseActor dealer_sign3;
    private Card nowCard;
    private float nowCard_Ypos;
    private BaseActor p1backhand;
    private int p1card_Xpos;
    private int p1card_Ypos;
    private int p2card_Xpos;
    private int p2card_Ypos;
    private BaseActor p3backhand;
    private int p3card_Xpos;
    private int p3card_Ypos;
    private Player player1;
    private Player player2;
    private Player player3;
    private Player you;

    // 카드획득 애니메이션
    private void claimAnimation(Player player) {
        // An empty bucket adds nothing, so nowCard is not animated either.
        for (int i = 0; i < player.cardBucket.size(); i++) {
            Card claimCard = player.cardBucket.get(i);
            // Claimed cards are laid out to the right of the centre card, one card width apart:
            // with halfWidth 400 and width 100, x is 450, 550, 650 and so on.
            float nowCard_Xpos = (halfWidth) + (nowCard.getWidth() / 2);

            // 획득한 플레이어의 위치에 따라 애니메이션 이동 방향을 다르게 함
            if (player == player1) {
                claimCard.setPosition(p1card_Xpos, p1card_Ypos + 50);
                // Both actions run at the same time; the 1.5s delay below lets this 0.7s gather
                // finish and leaves the cards on show for about 0.8s before they fly to the
                // player.
                claimCard.addAction(parallel(scaleTo(1, 1, 0.7f), moveTo(nowCard_Xpos + i * claimCard.getWidth(), nowCard_Ypos - nowCard.getHeight(), 0.7f)));
                // The final moveTo has no duration, so the faded card jumps to the screen edge at
                // once.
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
            // addActor puts the card last among the stage's children, so it draws on top.
            mainStage.addActor(claimCard);
        }
    }

    // 왕카드획득 애니메이션
    private void kingClaimAnimation(Player player) {
        // 획득한 플레이어의 위치에 따라 애니메이션 이동 방향을 다르게 함
        if (player == you) {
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
        dealer_sign.setVisible(false);
        dealer_sign1.setVisible(false);
        dealer_sign2.setVisible(false);
        dealer_sign3.setVisible(false);
        // Clearing stops the previous blink, which would otherwise keep running on a hidden sign.
        dealer_sign.clearActions();
        dealer_sign1.clearActions();
        dealer_sign2.clearActions();
        dealer_sign3.clearActions();

        // One cycle is 0.9s, so 100 repeats blink for about 90 seconds and stop at full opacity.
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
}
