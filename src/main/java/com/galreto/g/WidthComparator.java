/*
 * Orders actors by ascending sprite width, returning the sign of the float difference as -1, 0 or
 * 1.
 */
package com.galreto.g;

import java.util.Comparator;

public class WidthComparator implements Comparator<Actor> {

	@Override
	public int compare(Actor first, Actor second) {
		float difference = first.getWidth() - second.getWidth();
			if (difference > 0)
				return 1;
			if (difference < 0)
				return -1;
			else
				return 0;

	}

}
