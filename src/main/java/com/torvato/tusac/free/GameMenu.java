/*
 * Builds the start menu on uiStage: two image buttons and three setting labels stacked in a
 * centred table. Tapping a setting label flips or cycles its value in the game object and the
 * stored preferences, flushes them, and rewrites the labels through showSettings. Tapping a button
 * sets the match limit and the four balances; startTable then disposes this menu and makes a new
 * GameScreen current.
 */
package com.torvato.tusac.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Start screen: free play or a match, and the stored settings the table reads (level, table
 * colour, language), each shown with its value and changed by a tap.
 */
public class GameMenu extends BaseScreen {

    private BaseActor playGame, playMatch;
    private Label level, bgColor, language;

    public GameMenu(TuSacFree game) {
        super(game);
    }

    @Override
    public void create() {
        // The image folder is chosen once, here, from the stored language: en/ for English, the
        // asset root otherwise. Switching language later rewrites the labels but not these images.
        String set = game.prefs.getString("lan").equals("English") ? "en/" : "";
        playGame = new BaseActor();
        playGame.setTexture(new Texture(Gdx.files.internal(set + "playgame.png")));
        // setTexture sized the button to its image's pixels. Scaling by the window-to-design ratio
        // turns a 300-pixel-wide image into 200 pixels in a 1280-wide window.
        playGame.setSize(playGame.getWidth() * scale, playGame.getHeight() * scale);
        playMatch = new BaseActor();
        playMatch.setTexture(new Texture(Gdx.files.internal(set + "playmatch.png")));
        playMatch.setSize(playMatch.getWidth() * scale, playMatch.getHeight() * scale);

        Label.LabelStyle style = new Label.LabelStyle(font20, Color.YELLOW);
        level = new Label("", style);
        bgColor = new Label("", style);
        language = new Label("", style);
        showSettings();

        // free play: no match limit, all balances 0
        playGame.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.maxScore = 0;
                game.youMoney = game.player1Money = game.player2Money = game.player3Money = 0;
                startTable();
                return true;
            }
        });
        // a match: every balance starts at the stored match limit
        playMatch.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // An unset key reads as 0, which gives the same limit and balances as free play.
                game.maxScore = game.prefs.getInteger("maxScore");
                game.youMoney = game.player1Money = game.player2Money = game.player3Money = game.maxScore;
                startTable();
                return true;
            }
        });
        level.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Flips between 1 and 2; any other stored level becomes 1.
                game.level = game.level == 1 ? 2 : 1;
                game.prefs.putInteger("level", game.level);
                game.prefs.flush();
                showSettings();
                return true;
            }
        });
        bgColor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Cycles 1, 2, 3, 4 and back to 1 (for example, 4 % 4 + 1 = 1); a stored 0 becomes
                // 1.
                game.bgColor = game.bgColor % 4 + 1;
                game.prefs.putInteger("bg_color", game.bgColor);
                game.prefs.flush();
                showSettings();
                return true;
            }
        });
        language.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only English and default are ever written; any value other than English switches
                // to English.
                game.prefs.putString("lan", game.prefs.getString("lan").equals("English") ? "default" : "English");
                game.prefs.flush();
                showSettings();
                return true;
            }
        });

        Table table = new Table(skin);
        table.setFillParent(true);
        table.add(playGame).pad(10);
        table.row();
        table.add(playMatch).pad(10);
        table.row();
        table.add(level).pad(10);
        table.row();
        table.add(bgColor).pad(10);
        table.row();
        table.add(language).pad(10);
        uiStage.addActor(table);
    }

    private void showSettings() {
        level.setText("Level: " + game.level);
        bgColor.setText("Table colour: " + game.bgColor);
        language.setText("Language: " + (game.prefs.getString("lan").equals("English") ? "English" : "default"));
    }

    private void startTable() {
        // The menu's textures and stages are freed before the switch. GameScreen's constructor,
        // through BaseScreen, points input at its own stages.
        dispose();
        game.gameScreen = new GameScreen(game);
        game.setScreen(game.gameScreen);
    }

    /**
     * The menu has no per-frame logic; everything happens in the touch listeners.
     */
    @Override
    public void update(float delta) {
    }

    @Override
    public void dispose() {
        // Frees the button textures first, then the stages through BaseScreen.
        playGame.dispose();
        playMatch.dispose();
        super.dispose();
    }
}
