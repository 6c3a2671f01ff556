/*
 * Draws a wind indicator as a circle with an arrow rotated according to naviWind. update rerolls a
 * strength of 0 to 100 and a direction of 2 or 3 once more than Pubpackage.timeDelayWind has
 * passed since the last roll. Elapsed time is measured from timeBeginDelay against the time passed
 * in.
 */
package com.galreto.g;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.galreto.w.ResourceManager;

public class WindActor extends Sprite {
	TextureRegion circle;
	float timeBeginDelay;
	float indexWind;
	float naviWind;
	TextureRegion arrow;

	public WindActor(TextureRegion tr, float x, float y, float width,
			float height) {
		super(tr);
		setBounds(x, y, width, height);

		naviWind = 2;
		indexWind = 30;

		timeBeginDelay = 0;

		circle = ResourceManager.mapAtlas.findRegion("vongtronnavi");

		arrow = ResourceManager.mapAtlas.findRegion("muitennavi");

	}

	public void update(float timeGame) {
		if (timeGame - timeBeginDelay > Pubpackage.timeDelayWind) {
			timeBeginDelay = timeGame;
			indexWind = MathUtils.random(0, 100);
			if (MathUtils.randomBoolean())
				naviWind = 2;
			else
				naviWind = 3;
		}
	}

	public void drawWind(SpriteBatch sb) {
		// Both regions are drawn at half scale, rotated about the centre of the bounds; a naviWind
		// of 2 gives 90 degrees, 3 gives 270, and any other value draws the circle alone.
		sb.draw(circle, getX(), getY(), getWidth() / 2, getHeight() / 2,
				getWidth(), getHeight(), .5f, .5f, 0);
		if (naviWind == 2) {
			sb.draw(arrow, getX(), getY(), getWidth() / 2, getHeight() / 2,
					getWidth(), getHeight(), .5f, .5f, 90);
		} else if (naviWind == 3)
			sb.draw(arrow, getX(), getY(), getWidth() / 2, getHeight() / 2,
					getWidth(), getHeight(), .5f, .5f, 270);

	}
}
