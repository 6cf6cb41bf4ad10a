/*
 * Maps each transition enum constant, by its ordinal, to a fixed 1-based code: speed, orientation,
 * eight-way, four-side, in/out and corner directions. Each table is sized to its enum's constant
 * count at run time, and entries never assigned stay 0. Every assignment catches NoSuchFieldError,
 * so a constant missing from the enum class loaded at run time skips only that one entry and the
 * rest of the table still fills.
 */
package com.tf.xshow;

import com.tf.showviewer.doc.anim.STDirection;
import com.tf.showviewer.doc.anim.STTransitionCornerDirectionType;
import com.tf.showviewer.doc.anim.STTransitionEightDirectionType;
import com.tf.showviewer.doc.anim.STTransitionInOutDirectionType;
import com.tf.showviewer.doc.anim.STTransitionSideDirectionType;
import com.tf.showviewer.doc.anim.STTransitionSpeed;

class TransitionDirectionMaps {
	/**
	 * Lookup is speedMap[speed.ordinal()]: FAST gives 1, MEDIUM 2, SLOW 3, and any other constant
	 * 0.
	 */
	static final int[] speedMap = new int[STTransitionSpeed
		.values().length];

	static {
		// Runs after speedMap is allocated because static initializers execute in textual order;
		// the same holds for each block below and its array.
		try {
			speedMap[STTransitionSpeed.FAST.ordinal()] = 1;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			speedMap[STTransitionSpeed.MEDIUM.ordinal()] = 2;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			speedMap[STTransitionSpeed.SLOW.ordinal()] = 3;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
	}

	/**
	 * HORIZONTAL gives 1 and VERTICAL 2; any other constant reads 0.
	 */
	static final int[] directionMap = new int[STDirection.values().length];

	static {
		try {
			directionMap[STDirection.HORIZONTAL.ordinal()] = 1;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			directionMap[STDirection.VERTICAL.ordinal()] = 2;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
	}

	/**
	 * The four sides take 1 to 4 in the order left, up, right, down, and the diagonals take 5 to
	 * 8.
	 */
	static final int[] eightDirectionMap = new int[STTransitionEightDirectionType.values().length];

	static {
		try {
			eightDirectionMap[STTransitionEightDirectionType.LEFT.ordinal()] = 1;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			eightDirectionMap[STTransitionEightDirectionType.UP.ordinal()] = 2;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			eightDirectionMap[STTransitionEightDirectionType.RIGHT.ordinal()] = 3;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			eightDirectionMap[STTransitionEightDirectionType.DOWN.ordinal()] = 4;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			eightDirectionMap[STTransitionEightDirectionType.LEFT_UP.ordinal()] = 5;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			eightDirectionMap[STTransitionEightDirectionType.RIGHT_UP.ordinal()] = 6;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			eightDirectionMap[STTransitionEightDirectionType.LEFT_DOWN.ordinal()] = 7;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			eightDirectionMap[STTransitionEightDirectionType.RIGHT_DOWN.ordinal()] = 8;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
	}

	/**
	 * Uses the same 1 to 4 numbering as the first four entries of eightDirectionMap, but is
	 * indexed by ordinals of a different enum, so the two tables cannot stand in for each other.
	 */
	static final int[] sideDirectionMap = new int[STTransitionSideDirectionType
		.values().length];

	static {
		try {
			sideDirectionMap[STTransitionSideDirectionType.LEFT.ordinal()] = 1;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			sideDirectionMap[STTransitionSideDirectionType.UP.ordinal()] = 2;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			sideDirectionMap[STTransitionSideDirectionType.RIGHT.ordinal()] = 3;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			sideDirectionMap[STTransitionSideDirectionType.DOWN.ordinal()] = 4;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
	}

	/**
	 * IN gives 1 and OUT 2.
	 */
	static final int[] inOutDirectionMap = new int[STTransitionInOutDirectionType
		.values().length];
	static {
		try {
			inOutDirectionMap[STTransitionInOutDirectionType.IN.ordinal()] = 1;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			inOutDirectionMap[STTransitionInOutDirectionType.OUT.ordinal()] = 2;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
	}

	/**
	 * Corners are numbered 1 to 4 here, whereas the same corner names get 5 to 8 in
	 * eightDirectionMap.
	 */
	static final int[] cornerDirectionMap = new int[STTransitionCornerDirectionType
		.values().length];

	static {
		try {
			cornerDirectionMap[STTransitionCornerDirectionType.LEFT_UP
				.ordinal()] = 1;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			cornerDirectionMap[STTransitionCornerDirectionType.RIGHT_UP
				.ordinal()] = 2;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			cornerDirectionMap[STTransitionCornerDirectionType.LEFT_DOWN
				.ordinal()] = 3;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
		try {
			cornerDirectionMap[STTransitionCornerDirectionType.RIGHT_DOWN
				.ordinal()] = 4;
		} catch (java.lang.NoSuchFieldError ex) {
			// NO ACTION
		}
	}
}
