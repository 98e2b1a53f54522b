package com.torvato.tusac.free;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Timer;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.stubbing.Answer;

/**
 * Runs the game on libGDX's headless backend in a 1280x720 "window", with a GL20 stand-in that
 * compiles every shader, the ads stand-in, fresh stored settings and the animation timer stopped.
 * Input goes through the input processor the screen sets up.
 */
abstract class HeadlessTest {

    private static HeadlessApplication app;
    protected TuSacFree game;

    @BeforeAll
    static void startHeadless() {
        if (app != null) return;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = ".prefs/tusac-tests/";
        app = new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // a texture gets a handle, so that its dispose shows (the handle goes back to 0)
        when(gl.glGenTexture()).thenReturn(1);
        Answer<Void> success = invocation -> {
            invocation.<IntBuffer>getArgument(2).put(0, 1);
            return null;
        };
        doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 1280;
            }

            @Override
            public int getHeight() {
                return 720;
            }
        };
        Gdx.input = new MockInput() {
            private InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) {
                this.processor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }
        };
        Timer.instance().stop();
    }

    @BeforeEach
    void startGame() {
        Gdx.app.getPreferences("userPrefs").clear();
        game = new TuSacFree(new NoAdsController());
        game.create();
    }

    /** A new table whose first dealer is the seat of that name. */
    GameScreen table(String dealer) {
        game.winner = new Player(dealer);
        game.gameScreen = new GameScreen(game);
        game.setScreen(game.gameScreen);
        return game.gameScreen;
    }

    /** One frame of the current screen. */
    void frame() {
        game.render();
    }

    /** Touches the middle of the actor through the input processor the screen set up. */
    void tap(Actor actor) {
        frame();
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(at);
        Gdx.input.getInputProcessor().touchDown((int) at.x, (int) at.y, 0, 0);
        Gdx.input.getInputProcessor().touchUp((int) at.x, (int) at.y, 0, 0);
    }

    /** Moves another copy of like's face from the deck or a seat's cards into the player's hand. */
    void give(Player to, Card like) {
        for (List<Card> cards : places()) {
            for (Card c : cards) {
                if (c != like && cards != to.hand && c.getName().equals(like.getName())) {
                    cards.remove(c);
                    to.hand.add(c);
                    return;
                }
            }
        }
    }

    /** Moves every other copy of like's face out of the seats' cards into the deck. */
    void bury(Card like) {
        List<Card> deck = field(game.deck, "cards");
        for (List<Card> cards : places()) {
            for (Card c : new ArrayList<Card>(cards)) {
                if (c != like && cards != deck && c.getName().equals(like.getName())) {
                    cards.remove(c);
                    deck.add(0, c);
                }
            }
        }
    }

    /** The deck and every seat's hand and loose cards. */
    List<List<Card>> places() {
        List<List<Card>> places = new ArrayList<List<Card>>();
        places.add(HeadlessTest.<List<Card>>field(game.deck, "cards"));
        for (Player p : new Player[]{game.you, game.player1, game.player2, game.player3}) {
            places.add(p.hand);
            places.add(p.trash);
        }
        return places;
    }

    static Card card(String name) {
        return new Card("gen adv ele wag can hor sol".indexOf(name.substring(0, 3)) / 4 + 1, "grwy".indexOf(name.charAt(3)) + 1);
    }

    static List<Card> cards(String... names) {
        List<Card> out = new ArrayList<Card>();
        for (String n : names) out.add(card(n));
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    static void call(Object o, String name) {
        try {
            Method m = o.getClass().getDeclaredMethod(name);
            m.setAccessible(true);
            m.invoke(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
