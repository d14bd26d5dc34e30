/*
 * Runs MainActivity under Robolectric through its real lifecycle, touches and timers, and checks
 * the game's private state by reflection. A touch is sent to the render surface in 480x800 world
 * units, and the engine maps it back to the same world point for the scene. Time passes only when
 * the test idles the main looper, which runs the engine's 16 ms frames and the scene's timers.
 * Most tests begin with start(). Tests of the end screen first reach it through
 * endRunAtLowestLine() and then press Exit or Repeat at the centres of their sprites.
 */
package ua.in.gvg.alcotest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// Reads a private field of the game or of the engine's objects
	static Object field(Object pObject, String pName) throws Exception {
		// Walks up from the runtime class so that fields declared in a superclass, such as an
		// entity's mX or the activity's mRenderSurfaceView, are found. The loop ends only by
		// returning or by rethrowing once Object itself lacks the field.
		for (Class<?> c = pObject.getClass();; c = c.getSuperclass()) {
			try {
				final Field f = c.getDeclaredField(pName);
				// The fields are private or protected in other packages, so reading them needs
				// access switched on.
				f.setAccessible(true);
				return f.get(pObject);
			} catch (NoSuchFieldException e) {
				if (c == Object.class) throw e;
			}
		}
	}

	/**
	 * Gives "x,y" from the entity's float fields, so positions compare as strings such as
	 * "220.0,640.0".
	 */
	static String position(Object pEntity) throws Exception {
		return field(pEntity, "mX") + "," + field(pEntity, "mY");
	}

	static MainActivity start() {
		// setup() runs create, start and resume, so the game's resources and scene are loaded and
		// the frame loop is posted before this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void idle(long pMillis) {
		// Advances the paused main looper's clock and runs every frame and timer due within that
		// span. At one frame per 16 ms, 500 ms runs about 31 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	// Touches the render surface at a point of the 480x800 world
	static void touch(MainActivity pActivity, int pAction, float pX, float pY) throws Exception {
		final View view = (View) field(pActivity, "mRenderSurfaceView");
		// Scales the world point to view pixels, and the engine divides by the view size and
		// multiplies by the camera size. For example, x 240 on a 960-px-wide view becomes 480 px
		// and maps back to 240.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction, pX * view.getWidth() / 480, pY * view.getHeight() / 800, 0));
	}

	// Drags the finger in 10 px steps, as a finger that stays on the ball
	static void drag(MainActivity pActivity, float pFromX, float pFromY, float pToX, float pToY) throws Exception {
		touch(pActivity, MotionEvent.ACTION_DOWN, pFromX, pFromY);
		// The number of steps is the larger of |dx| and |dy| divided by 10 and rounded up. From
		// 239.5,660 to 201,650 that is ceil(38.5 / 10) = 4 moves. A drag of zero length sends only
		// the press, and no drag sends ACTION_UP, so the finger stays down.
		final int steps = (int) Math.ceil(Math.max(Math.abs(pToX - pFromX), Math.abs(pToY - pFromY)) / 10);
		for (int i = 1; i <= steps; i++) {
			touch(pActivity, MotionEvent.ACTION_MOVE, pFromX + (pToX - pFromX) * i / steps, pFromY + (pToY - pFromY) * i / steps);
		}
	}

	static void tap(MainActivity pActivity, float pX, float pY) throws Exception {
		touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
		touch(pActivity, MotionEvent.ACTION_UP, pX, pY);
	}

	// Drags the ball from its start up into the lowest line and lets the five end steps pass
	static MainActivity endRunAtLowestLine() throws Exception {
		final MainActivity activity = start();
		// The press at 239.5,660 is the centre of the 39x40 ball at its start position 220,640.
		drag(activity, 239.5f, 660, 239.5f, 610);
		idle(3000);
		return activity;
	}

	static ShadowSoundPool sounds(MainActivity pActivity) throws Exception {
		// The activity's SoundPool field is named sp, and its shadow records which resources were
		// played.
		return shadowOf((SoundPool) field(pActivity, "sp"));
	}

	static int drinkBallsShown(MainActivity pActivity) throws Exception {
		int shown = 0;
		for (Object ball : (Object[]) field(pActivity, "mDrinkBallSprite")) {
			// A drink ball counts as shown only when its x is exactly 23.0. The trailing comma
			// stops an x such as 23.05 from matching.
			if (position(ball).startsWith("23.0,")) shown++;
		}
		return shown;
	}

	@Test
	public void startsFromLauncherWithSceneAndLoop() throws Exception {
		// Resolving the launcher intent from the manifest, instead of naming the class, also
		// checks the activity's launcher intent filter.
		final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("ua.in.gvg.alcotest");
		final ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		final Activity started = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
		final MainActivity activity = (MainActivity) started;
		final StringBuilder sizes = new StringBuilder();
		for (String region : new String[] {"mBg", "mLine", "mBall", "mEndLine", "mExit", "mRepeat", "mMusicOn", "mMusicOff", "mDrinkBall"}) {
			final Object textureRegion = field(activity, region + "TextureRegion");
			sizes.append(field(textureRegion, "mWidth")).append('x').append(field(textureRegion, "mHeight")).append(' ');
		}
		// Each region's size is read from its asset image's bounds, so this pins the dimensions of
		// the nine images.
		assertEquals("480x800 396x30 39x40 480x288 72x72 72x72 72x72 72x72 32x32 ", sizes.toString());
		assertNotEquals(0, field(activity, "soundPush"));
		assertNotEquals(0, field(activity, "soundDrop"));
		final Object[] lines = (Object[]) field(activity, "mLineSprite");
		for (int i = 0; i < 6; i++) {
			// The six lines sit at x 0 or 84 and at y 120 + 90i, that is 120, 210, 300, 390, 480
			// and 570.
			assertTrue(position(lines[i]).matches("(0|84)\\.0," + (120 + i * 90) + "\\.0"));
		}
		assertEquals("220.0,640.0", position(field(activity, "mBallSprite")));
		assertEquals("5.0,5.0", position(field(activity, "mMusicOnSprite")));
		idle(500);
		// A frame count above zero shows that the engine loop was posted and has run.
		assertTrue((Integer) field(activity, "framecount") > 0);
	}

	@Test
	public void dragMovesBallCentredOnFingerWithinClamp() throws Exception {
		final MainActivity activity = start();
		final Object ball = field(activity, "mBallSprite");
		drag(activity, 239.5f, 660, 201, 650);
		// The ball is centred on the finger: 201 − 39/2 = 181.5 and 650 − 40/2 = 630.
		assertEquals("181.5,630.0", position(ball));
		drag(activity, 201, 650, 5, 650);
		// The finger centre at x 5 would give −14.5, so the ball is held at x 0.5.
		assertEquals("0.5,630.0", position(ball));
		// The drag starts at x 20, the centre of the ball that is now at x 0.5, so the finger
		// lands on it.
		drag(activity, 20, 650, 475, 650);
		// The finger centre at x 475 would give 455.5, so the ball is held at 440.5.
		assertEquals("440.5,630.0", position(ball));
	}

	@Test
	public void ballPulsesOnlyAtStartHeight() throws Exception {
		final MainActivity activity = start();
		final Object ball = field(activity, "mBallSprite");
		int pulses = 0;
		// 160 samples 10 ms apart cover 1.6 s, and a sample counts only when the scale is exactly
		// 1.2.
		for (int i = 0; i < 160; i++) {
			idle(10);
			if ((Float) field(ball, "mScale") == 1.2f) pulses++;
		}
		assertTrue(pulses > 0);
		drag(activity, 239.5f, 660, 239.5f, 650);
		// The first 100 ms after the move are not checked. After that, the scale must stay exactly
		// 1 for the whole 1.6 s.
		idle(100);
		for (int i = 0; i < 160; i++) {
			idle(10);
			assertEquals(1f, (Float) field(ball, "mScale"), 0);
		}
	}

	@Test
	public void lowestLineEndsRunWithFiveDrinkBallsAndStadia5() throws Exception {
		final MainActivity activity = endRunAtLowestLine();
		assertTrue(sounds(activity).wasResourcePlayed(R.raw.push));
		assertTrue((Boolean) field(activity, "mEndGame"));
		assertEquals("0.0,256.0", position(field(activity, "mEndLineSprite")));
		assertEquals(5, drinkBallsShown(activity));
		final Object text = field(activity, "text");
		assertEquals("90.0,266.0", position(text));
		assertEquals(activity.getString(R.string.stadia5), field(text, "mText"));
		// The Repeat sprite spans 358..430 by 460..532, so its centre is 394,496, where the Repeat
		// test presses. Exit's centre is 86,496.
		assertEquals("358.0,460.0", position(field(activity, "mRepeatSprite")));
		assertEquals("50.0,460.0", position(field(activity, "mExitSprite")));
	}

	@Test
	public void passingAboveTopLineGivesStadia1AndNoDrinkBalls() throws Exception {
		final MainActivity activity = start();
		drag(activity, 239.5f, 660, 239.5f, 100);
		idle(3000);
		assertEquals(0, drinkBallsShown(activity));
		assertEquals(activity.getString(R.string.stadia1), field(field(activity, "text"), "mText"));
	}

	@Test
	public void heightThresholdsSetDrinkBallsAndStadia() throws Exception {
		final float[] heights = {120, 121, 260, 261, 400, 401, 540, 541};
		// Each pair of heights straddles a boundary at 120, 260, 400 or 540, and the boundary
		// value itself gets the smaller count. No height gives exactly one drink ball.
		final int[] drinkBalls = {0, 2, 2, 3, 3, 4, 4, 5};
		final int[] stadia = {R.string.stadia1, R.string.stadia2, R.string.stadia2, R.string.stadia3,
				R.string.stadia3, R.string.stadia4, R.string.stadia4, R.string.stadia5};
		// Calling fail(float) directly ends a run at an exact height without needing a drag to
		// reach it.
		final Method fail = MainActivity.class.getDeclaredMethod("fail", float.class);
		fail.setAccessible(true);
		for (int i = 0; i < heights.length; i++) {
			final MainActivity activity = start();
			fail.invoke(activity, heights[i]);
			idle(3000);
			assertEquals("y=" + heights[i], drinkBalls[i], drinkBallsShown(activity));
			assertEquals(activity.getString(stadia[i]), field(field(activity, "text"), "mText"));
		}
	}

	@Test
	public void repeatFinishesAndStartsFreshGame() throws Exception {
		final MainActivity activity = endRunAtLowestLine();
		// Clearing the record ensures that the drop sound checked below comes from this press
		// alone.
		sounds(activity).clearPlayed();
		touch(activity, MotionEvent.ACTION_DOWN, 394, 496);
		// The press alone scales the Repeat sprite to 1.1 and plays the drop sound, and only the
		// release finishes the activity and starts a new game.
		assertEquals(1.1f, (Float) field(field(activity, "mRepeatSprite"), "mScale"), 0);
		assertTrue(sounds(activity).wasResourcePlayed(R.raw.drop));
		touch(activity, MotionEvent.ACTION_UP, 394, 496);
		assertTrue(activity.isFinishing());
		// The new game must be a fresh MainActivity launched by the old one as it finishes.
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitFinishes() throws Exception {
		final MainActivity activity = endRunAtLowestLine();
		tap(activity, 86, 496);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void musicToggleSavesAndSilences() throws Exception {
		final MainActivity activity = start();
		// 40,40 falls inside the 72x72 music sprite at 5,5.
		tap(activity, 40, 40);
		assertEquals("5.0,5.0", position(field(activity, "mMusicOffSprite")));
		// The On sprite is hidden by moving it to 600,540, outside the 480-wide world.
		assertEquals("600.0,540.0", position(field(activity, "mMusicOnSprite")));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("checkboxM", true));
		// A new activity reads the saved preference, so its sounds stay silent and it shows Off at
		// the start.
		final MainActivity next = endRunAtLowestLine();
		assertFalse(sounds(next).wasResourcePlayed(R.raw.push));
		assertFalse(sounds(next).wasResourcePlayed(R.raw.drop));
		assertEquals("5.0,5.0", position(field(next, "mMusicOffSprite")));
		tap(next, 40, 40);
		assertEquals("5.0,5.0", position(field(next, "mMusicOnSprite")));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(next).getBoolean("checkboxM", false));
	}

	@Test
	public void optionsMenuExitsVotesAndOpensDeveloperPage() throws Exception {
		final MainActivity activity = start();
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST + 1)));
		// Each getNextStartedActivity call takes the intent off the queue, so the next check sees
		// only the next launch.
		assertEquals("market://details?id=ua.in.gvg.alcotest", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST + 2)));
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/developer?id="));
		// An item that is not handled returns false and must not finish the activity.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST + 3)));
		assertFalse(activity.isFinishing());
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST)));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adBannerLoadsOverBottomCentre() throws Exception {
		final MainActivity activity = start();
		// The content view's first child is the frame that holds the render surface and then the
		// banner.
		final ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		final AdView banner = (AdView) frame.getChildAt(1);
		assertSame(field(activity, "mRenderSurfaceView"), frame.getChildAt(0));
		assertSame(AdSize.BANNER, field(banner, "mAdSize"));
		assertNotNull(field(banner, "mAdRequest"));
		assertEquals("ca-app-pub-0000000000000000/0000000000", field(banner, "mAdUnitId"));
		final float density = activity.getResources().getDisplayMetrics().density;
		// The banner measures itself as 320x50 dp, converted to pixels with the screen density.
		assertEquals(Math.round(320 * density), banner.getWidth());
		assertEquals(Math.round(50 * density), banner.getHeight());
		assertEquals(frame.getHeight(), banner.getBottom());
		// Left plus right equal to the frame width means equal margins on both sides, so the
		// banner is centred horizontally.
		assertEquals(frame.getWidth(), banner.getLeft() + banner.getRight());
	}
}
