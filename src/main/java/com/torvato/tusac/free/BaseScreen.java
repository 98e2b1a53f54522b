/*
 * Gives every screen its shared setup and frame loop. The constructor measures the window, derives
 * scale factors and card size from the 1920x1080 design size, builds two stages, fonts and a skin,
 * routes input, then calls the subclass's create(). Each render clears to black, lets both stages
 * act, runs update unless paused, and draws mainStage under uiStage while this is still the game's
 * current screen.
 */
package com.torvato.tusac.free;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Base of every screen: two stages in window pixels, the skin and fonts, and the sizes that map
 * the art's design size (DESIGN_WIDTH x DESIGN_HEIGHT) onto the window. The constructor builds
 * all of these, routes input to uiStage, then the screen, then mainStage, and calls create().
 */
public abstract class BaseScreen implements Screen, InputProcessor {

    public static final float DESIGN_WIDTH = 1920f, DESIGN_HEIGHT = 1080f;
    public static final float CARD_WIDTH = 90f, CARD_HEIGHT = 150f;

    protected TuSacFree game;
    protected Stage mainStage, uiStage;
    protected Skin skin;
    protected BitmapFont font, font20;
    protected int viewWidth, viewHeight;
    protected float scale, scaleY, halfWidth, unitH, cardWidth, cardHeight;
    private boolean paused;

    public BaseScreen(TuSacFree game) {
        this.game = game;
        viewWidth = Gdx.graphics.getWidth();
        viewHeight = Gdx.graphics.getHeight();
        // Example for a 1280x720 window: scale and scaleY are both 0.667, halfWidth is 640, unitH
        // is 36, and a card is 60 x 100.
        scale = viewWidth / DESIGN_WIDTH;
        scaleY = viewHeight / DESIGN_HEIGHT;
        halfWidth = viewWidth / 2f;
        unitH = viewHeight / 20f;
        cardWidth = CARD_WIDTH * scale;
        cardHeight = CARD_HEIGHT * scale;

        mainStage = new Stage();
        uiStage = new Stage();
        font = new BitmapFont();
        font20 = new BitmapFont();
        // Stretches the default font by 20/15, about 1.33, into the larger font that GameMenu's
        // labels use.
        font20.getData().setScale(20f / 15f);
        skin = new Skin();
        // Both styles are registered under the name default, so labels and scroll panes built from
        // this skin without a style name find them.
        skin.add("default", new Label.LabelStyle(font, Color.WHITE));
        skin.add("default", new ScrollPane.ScrollPaneStyle());
        // uiStage sees each event first. Anything it does not handle reaches this screen, whose
        // handlers below all return false, and then mainStage.
        Gdx.input.setInputProcessor(new InputMultiplexer(uiStage, this, mainStage));

        // create() runs inside this constructor, before a subclass's own field initializers and
        // constructor body, so it can rely only on what is set above.
        create();
    }

    public abstract void create();

    public abstract void update(float delta);

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        uiStage.act(delta);
        mainStage.act(delta);
        // Pausing stops only the game logic; both stages keep acting.
        if (!paused) update(delta);
        // update may end this screen (game over), which disposes its stages
        if (game.getScreen() != this) return;
        mainStage.draw();
        uiStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        mainStage.getViewport().update(width, height, true);
        uiStage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        mainStage.dispose();
        uiStage.dispose();
    }

    /**
     * Every input handler here returns false, so the event falls through to mainStage unless a
     * subclass takes it.
     */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
