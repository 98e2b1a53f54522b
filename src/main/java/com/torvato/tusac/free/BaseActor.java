/*
 * Wraps one texture as a scene2d actor: setTexture makes the region and sizes the actor to the
 * texture's pixels, draw paints it with the actor's tint, origin, scale and rotation, and dispose
 * frees that texture.
 */
package com.torvato.tusac.free;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws one texture, sized to it until the screens resize it.
 */
public class BaseActor extends Actor {

    public TextureRegion region;

    public void setTexture(Texture texture) {
        region = new TextureRegion(texture);
        setSize(texture.getWidth(), texture.getHeight());
    }

    public TextureRegion getRegion() {
        return region;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Nothing is drawn until setTexture has run.
        if (region == null) return;
        Color c = getColor();
        // Alpha is the actor's alpha times its parent's, so fading a group fades this actor too.
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }

    public void dispose() {
        if (region != null) region.getTexture().dispose();
    }
}
