/*
 * Models one enemy sprite that walks side to side, stepping down and rescaling each time it passes
 * an edge, and alternates between walking and timed attacks. updateActor advances this state once
 * per frame from the game clock. An attack that has run more than 3 time units subtracts
 * indexAttack from the shared Pubpackage.bloodGun and adds a randomly placed crack to the list
 * passed in. drawActor picks a walking or attacking animation by type and facing, and writes blood
 * above the sprite. setActor supplies the movement and attack parameters, which otherwise keep
 * Java's default of zero. Once blood is zero or below, nothing moves or draws.
 */
package com.galreto.g;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.galreto.w.ResourceManager;

import java.util.ArrayList;

public class Actor extends Sprite {
	float kcMove, kcAttack;
	float velocityMove;
	float yMin;

	float indexAttack;
	float hsZoomActor;

	boolean isAttack;
	boolean isMoveLeft;

	int blood;

	/**
	 * The next attack starts once timeGame minus timeBeginAttack exceeds timeDelayAttack; the
	 * delay is counted from the start of the previous attack, not its end.
	 */
	float timeBeginAttack;
	float timeDelayAttack;

	int indexDraw;
	int type;

	/**
	 * Draw size for attack frames, kept apart from the sprite size that walking frames use; both
	 * are multiplied by hsZoomActor at each edge, so they keep the same ratio.
	 */
	float wA, hA;

	public Actor(TextureRegion tr, float x, float y, float width, float height,
			int type, float wA, float hA) {
		super(tr);
		setBounds(x, y, width, height);
		isMoveLeft = MathUtils.randomBoolean();
		this.type = type;
		this.wA = wA;
		this.hA = hA;

		indexDraw = 1;

		timeBeginAttack = 0;

	}

	public void setActor(float kcA, float kcM, float ve, float iA, float hsZ,
			int b, float tda, float yMi) {
		kcAttack = kcA;
		kcMove = kcM;
		velocityMove = ve;
		indexAttack = iA;
		yMin = yMi;
		hsZoomActor = hsZ;
		blood = b;

		timeDelayAttack = tda;

	}

	public void updateActor(float timeGame,ArrayList<CrackGlass> cGA) {
		if (blood > 0) {
			if (!isAttack) {
				// Above yMin the actor sweeps across, and on passing an edge it flips direction,
				// drops by kcMove and scales both sizes; e.g. width 40 with hsZoomActor 1.2
				// becomes 48.
				if (getY() > yMin) {
					if (isMoveLeft) {
						// The leftward sweep continues until the sprite is fully past x = 0, that
						// is, x at or below minus its width.
						if (getX() > -getWidth()) {
							translateX(-velocityMove);
						} else {
							isMoveLeft = false;
							setY(getY() - kcMove);
							setSize(hsZoomActor * getWidth(), hsZoomActor
									* getHeight());
							wA *= hsZoomActor;
							hA *= hsZoomActor;

						}
					} else {
						if (getX() < 1710) {
							translateX(velocityMove);
						} else {
							isMoveLeft = true;
							setY(getY() - kcMove);
							setSize(hsZoomActor * getWidth(), hsZoomActor
									* getHeight());
							wA *= hsZoomActor;
							hA *= hsZoomActor;

						}
					}
				} else {
					// At or below yMin there is no more dropping or flipping; the actor walks only
					// until x is at most 1000 when facing left, or at least 700 when facing right,
					// then stands still.
					if (isMoveLeft) {
						if (getX() > 1000) {
							translateX(-velocityMove);
						}
					} else {
						if (getX() < 700) {
							translateX(velocityMove);
						}
					}
				}
				// With timeDelayAttack 5, an attack started at t=5.1 resolves after t=8.1, and the
				// next one may start after t=10.1.
				if (timeGame - timeBeginAttack > timeDelayAttack) {
					isAttack = true;
					timeBeginAttack = timeGame;

					// The shoot sound is started only if it is not already playing, so overlapping
					// attacks do not restart it.
					if(!ResourceManager.actorShootM.isPlaying())
						ResourceManager.actorShootM.play();
				}
			} else {
				// Damage and the crack are applied once, when the attack ends after more than 3
				// time units, not when it starts.
				if (timeGame - timeBeginAttack > 3) {
					isAttack = false;
					Pubpackage.bloodGun -= indexAttack;
					
					//create crack
					TextureRegion re;
					if(MathUtils.randomBoolean())re=ResourceManager.mapAtlas.findRegion("c1");
					else re=ResourceManager.mapAtlas.findRegion("c2");
					// The crack's x is random in 100..700 and its y in 0..370, at the region's own
					// pixel size.
					cGA.add(new CrackGlass(re, MathUtils.random(100,700), MathUtils.random(0,370), re.getRegionWidth(), re.getRegionHeight()));

				}
			}
		}

	}

	/**
	 * type 1 and type 2 each have their own animation set, and other values draw nothing; attack
	 * frames use wA and hA, while walking frames use the sprite size.
	 */
	public void drawActor(SpriteBatch sb, float time) {
		if (blood > 0) {
			if (type == 1) {
				if (isAttack) {
					if (isMoveLeft) {
						sb.draw(
								ResourceManager.actor1aLAnimation.getKeyFrame(
										time, true), getX(), getY(), wA, hA);
					} else {
						sb.draw(
								ResourceManager.actor1aRAnimation.getKeyFrame(
										time, true), getX(), getY(), wA, hA);
					}

				} else {
					if (isMoveLeft) {
						sb.draw(
								ResourceManager.actor1mLAnimation.getKeyFrame(
										time, true), getX(), getY(),
								getWidth(), getHeight());
					} else {
						sb.draw(
								ResourceManager.actor1mRAnimation.getKeyFrame(
										time, true), getX(), getY(),
								getWidth(), getHeight());
					}

				}

				ResourceManager.fontActor.draw(sb, "" + blood, getX()
						+ getWidth() / 2 - 10, getY() + getHeight() + 15);

			}

			else if (type == 2) {
				if (isAttack) {
					if (isMoveLeft) {
						sb.draw(
								ResourceManager.actor2aLAnimation.getKeyFrame(
										time, true), getX(), getY(), wA, hA);
					} else {
						sb.draw(
								ResourceManager.actor2aRAnimation.getKeyFrame(
										time, true), getX(), getY(), wA, hA);
					}

				} else {
					if (isMoveLeft) {
						sb.draw(
								ResourceManager.actor2mLAnimation.getKeyFrame(
										time, true), getX(), getY(),
								getWidth(), getHeight());
					} else {
						sb.draw(
								ResourceManager.actor2mRAnimation.getKeyFrame(
										time, true), getX(), getY(),
								getWidth(), getHeight());
					}

				}

				ResourceManager.fontActor.draw(sb, "" + blood, getX()
						+ getWidth() / 2 - 10, getY() + getHeight() + 15);
			}

		}
	}
}
