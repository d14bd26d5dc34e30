// Stand-in for AndEngine GLES1, written from MainActivity's calls; nothing is drawn.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	// The engine draws nothing here; it takes the view's touches
	public void setRenderer(final Engine pEngine) {
		this.setOnTouchListener(pEngine);
	}
}
