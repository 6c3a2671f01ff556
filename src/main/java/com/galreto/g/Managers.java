/*
 * Keeps the single active screen in a static field and swaps it by id. createScreen disposes the
 * current screen, builds the chosen one, calls show and returns it; MENU and TRANS both build a
 * TranS. getScreen creates and shows a TranS on first use.
 */
package com.galreto.g;

import com.badlogic.gdx.Screen;
import com.galreto.w.BaseScreen;

public class Managers extends BaseScreen {
	public static final int MENU = 0, GAMES = 1, TRANS = 2, OVERS = 3;

	public static Screen current_screen;

	public Screen getScreen() {
		if (current_screen == null) {
			current_screen = new TranS();
			current_screen.show();
		}

		return current_screen;
	}

	public Screen createScreen(int select) {
		switch (select) {
		case MENU:
			clearScreen();
			current_screen = new TranS();
			current_screen.show();
			return current_screen;

		case GAMES:
			clearScreen();
			current_screen = new GameS();
			current_screen.show();
			return current_screen;

		case TRANS:
			clearScreen();
			current_screen = new TranS();
			current_screen.show();
			return current_screen;

		case OVERS:
			clearScreen();
			current_screen = new GameOverS();
			current_screen.show();
			return current_screen;

		default:

			break;
		}

		// An unknown id leaves current_screen unchanged and returns a new TranS that is neither
		// shown nor stored.
		return new TranS();
	}

	public void clearScreen() {
		if (current_screen != null)
			current_screen.dispose();
	}
}
