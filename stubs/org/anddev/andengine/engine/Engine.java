// Stand-in for AndEngine GLES1, written from MainActivity's calls; nothing is drawn.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements Runnable, View.OnTouchListener {

	private final ZoomCamera mCamera;
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	// The update loop runs on the main looper, one frame every 16 ms
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		this.mLastTick = SystemClock.uptimeMillis();
		this.mHandler.post(this);
	}

	public void stop() {
		this.mHandler.removeCallbacks(this);
	}

	// One frame: the seconds since the last one go to the engine's update handlers, then the scene's
	public void run() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTick) / 1000f;
		this.mLastTick = now;
		for (TimerHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}
		this.mScene.onUpdate(secondsElapsed);
		this.mHandler.postDelayed(this, 16);
	}

	// A touch on the render surface reaches the scene in camera coordinates
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		return this.mScene.onSceneTouchEvent(new TouchEvent(pEvent.getAction(),
				this.mCamera.getMinX() + pEvent.getX() * this.mCamera.getWidth() / pView.getWidth(),
				this.mCamera.getMinY() + pEvent.getY() * this.mCamera.getHeight() / pView.getHeight()));
	}
}
