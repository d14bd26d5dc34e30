// Stand-in for AndEngine GLES1, written from MainActivity's calls; nothing is drawn.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Holds only the action and scene point, without AndEngine's pointer ID and MotionEvent.
 */
public class TouchEvent {

	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;

	private final int mAction;
	private final float mX, mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() {
		return this.mAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
