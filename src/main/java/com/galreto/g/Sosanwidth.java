package com.galreto.g;

import java.util.Comparator;

/**
 * Orders actors by width, smallest first.
 */
public class Sosanwidth implements Comparator<Actor> {

	@Override
	public int compare(Actor arg0, Actor arg1) {
		// Comparing by sign avoids truncating small float differences to 0 as an int cast would.
		float soS = arg0.getWidth() - arg1.getWidth();
			if (soS > 0)
				return 1;
			if (soS < 0)
				return -1;
			else
				return 0;

	}

}
