/*
 * Holds a crack image at a fixed position and draws it with the x passed to drawCrack added to its
 * own x, letting the caller shift every crack by one offset.
 */
package com.galreto.g;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CrackGlass extends Sprite {
	TextureRegion c;

	public CrackGlass(TextureRegion tr, float x, float y, float width,
			float height) {
		super(tr);
		c = tr;
		setBounds(x, y, width, height);
	}

	public void drawCrack(SpriteBatch sb, float x) {
		sb.draw(c, getX() + x, getY(), getWidth(), getHeight());
	}
}
