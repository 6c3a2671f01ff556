/*
 * Holds tuning values as mutable statics, set once in the static initializer; bloodGun starts at 0
 * and is lowered by each finished Actor attack.
 */
package com.galreto.g;

//shared static game settings
public class Pubpackage {
	public static float wTam, hTam;
	public static float velocityX, velocityY;
	public static float velocityFire1;
	public static float zoomFire1;
	public static float zoomActor2;
	public static float wMActor2, hMActor2;
	public static float wAActor2, hAActor2;
	public static float zoomActor1;
	public static float wMActor1, hMActor1;
	public static float wAActor1, hAActor1;
	public static float iBullet1;
	public static float iBullet2;
	public static float bloodGun = 0;

	public static float timeDelayWind;

	static {
		wTam = 20;
		hTam = 20;
		velocityX = 1;
		velocityY = .7f;
		velocityFire1 = 4;
		zoomFire1 = .4f;
		zoomActor2 = 5;
		// Each size is the listed number divided by its zoom factor, e.g. 159 / 5 = 31.8 for
		// wMActor2.
		wMActor2 = 159 / zoomActor2;
		hMActor2 = 125 / zoomActor2;
		wAActor2 = 600 / zoomActor2;
		hAActor2 = 414 / zoomActor2;

		zoomActor1 = 2.5f;
		wMActor1 = 63 / zoomActor1;
		hMActor1 = 99 / zoomActor1;
		wAActor1 = 139 / zoomActor1;
		hAActor1 = 93 / zoomActor1;

		timeDelayWind = 10f;

		iBullet1 = 10;
		iBullet2 = 100;

	}

}
