/*
 * Tracks one explosion effect: setBeginExplo records the start time, marks it active and centres
 * it horizontally on the given point, updateExplo turns it off after more than 2 time units, and
 * drawExplo shows the looping fire animation only while active.
 */
package com.galreto.g;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.galreto.w.ResourceManager;

public class Explo extends Sprite {
	float timeBegin;
	boolean isExploding;
	boolean isBeginDelay;
	boolean isCheckOverLap;

	public Explo(TextureRegion tr, float x, float y, float width, float height) {
		super(tr);
		setBounds(x, y, width, height);
		timeBegin = 0;
		isExploding = false;
		isBeginDelay = false;
		isCheckOverLap = false;

	}

	public void setBeginExplo(float time, float x, float y) {
		timeBegin = time;
		isExploding = true;
		// With width 40 and x 100, the left edge lands at 100 + 10 - 20 = 90.
		setPosition(x+10 - getWidth() / 2, y+10);
	}

	public void updateExplo(float time) {
		if (isExploding) {
			if (time - timeBegin > 2f) {
				isExploding = false;
				isBeginDelay = false;
				// The two extra flags are reset to false together with isExploding when the effect
				// ends.
				isCheckOverLap = false;
			}
		}
	}

	public void drawExplo(SpriteBatch sb, float time) {
		if (isExploding) {
			sb.draw(ResourceManager.fireAnimation.getKeyFrame(time, true),
					getX(), getY(), getWidth(), getHeight());
		}

	}

}
