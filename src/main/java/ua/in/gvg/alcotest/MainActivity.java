/*
 * A portrait AndEngine game in which the player drags a ball up a 480x800 scene past six randomly
 * offset bars, and the round ends when the ball touches a bar or passes above the top one.
 * onLoadEngine fixes the camera, onLoadResources loads sounds, a font and one texture atlas, and
 * onLoadScene builds the sprites plus a 0.05 s timer that checks for the end. fail then runs a 0.5
 * s staged sequence that rates the ball's height and brings parked sprites into view. Sprites are
 * hidden by parking them at x of 600 or more, outside the 480-wide camera, and shown again with
 * setPosition. Every sound call checks the shared music flag, which is read from and written to
 * the default preferences under "checkboxM".
 */
package ua.in.gvg.alcotest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity {
	
	/**
	 * Fixed 480x800 camera; every sprite coordinate in this class is in this space, whatever the
	 * device resolution.
	 */
	private ZoomCamera mCamera;
	private AdView adView;
	private Scene scene;
	/**
	 * Plays the push sound on a bar hit and the drop sound on button presses and end steps; the
	 * ids it returned are kept in soundPush and soundDrop.
	 */
	private SoundPool sp; 
	//Boolean game flag
	private boolean mEndGame = false;
	// Frame counter and end sequence step counter
	private int framecount = 0, endStep = 0;
	// Texture atlas and regions
	private BitmapTextureAtlas  mTexture;
	/**
	 * All regions are packed into the one 1024x1024 atlas at fixed offsets, so a resized image
	 * must still fit without overlapping its neighbours.
	 */
	private TextureRegion mBgTextureRegion, mLineTextureRegion, mBallTextureRegion, 
	                      mEndLineTextureRegion, mExitTextureRegion, mDrinkBallTextureRegion,
	                      mRepeatTextureRegion, mMusicOnTextureRegion, mMusicOffTextureRegion;
	// Sprites
	private Sprite[] mLineSprite;
	private Sprite   mBallSprite, mBgSprite, mEndLineSprite, 
	                 mExitSprite, mRepeatSprite, mMusicOnSprite, mMusicOffSprite;
	/**
	 * Five result markers parked off screen; fail moves the first two to five of them into a
	 * column to show the rating.
	 */
	private	Sprite[] mDrinkBallSprite;
	// Custom text 
	private BitmapTextureAtlas mFontTexture;
	private Font mFont;
	/**
	 * Its initial text of seven blank lines sets how many characters later setText calls can hold.
	 */
	private ChangeableText text;
	// Line counter, line count and sound ids
	private int i = 0, maxLines = 6, soundPush = 0, soundDrop = 0;
	// Random
	private Random r;
	/**
	 * positionX is the last dragged x after clamping to 20..460; ballY is the ball's y when fail
	 * was called and is read by every end step.
	 */
	private float positionX = 0, ballY;
	/**
	 * getPrefs stays open for the activity's life; setPrefs is a fresh editor made on each music
	 * toggle.
	 */
	private SharedPreferences getPrefs;
	private SharedPreferences.Editor setPrefs;
	//volume 
	private boolean music = true;

	/**
	 * Item ids FIRST, FIRST+1 and FIRST+2 must match the ids tested in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem item = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.exit);
		item.setShortcut('5', 'x');
		menu.add(Menu.NONE, Menu.FIRST+1, Menu.NONE, R.string.vote);
		item.setShortcut('5', 'x');
		menu.add(Menu.NONE, Menu.FIRST+2, Menu.NONE, R.string.moreapps);
		return true;
	}

	/**
	 * Returns false only for ids it did not add, so the platform can handle those; the other two
	 * items open an external view with an ACTION_VIEW intent.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == Menu.FIRST) {
			finish();
		}
		else if (item.getItemId() == Menu.FIRST+1) {
			String url = "market://details?id=ua.in.gvg.alcotest";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}	
		else if (item.getItemId() == Menu.FIRST+2) {
			String url = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}	
		else {
			return false;
		}	
		return true;
	}

	/**
	 * Nothing needs to run once the scene is loaded, since all setup happens in onLoadScene.
	 */
	@Override
	   
	public void onLoadComplete() {}

	/**
	 * BaseGameActivity calls this before onSetContentView, which is why the no-title feature can
	 * still be requested here.
	 */
	@Override	
	public Engine onLoadEngine() {
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The screen size feeds only the resolution policy, so the surface takes the display's own
		// ratio while the scene keeps its 480x800 coordinates.
		final int CAMERA_WIDTH = dm.widthPixels;
		final int CAMERA_HEIGHT = dm.heightPixels;
		mCamera = new ZoomCamera(0,0,480,800);
		
	    return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera));  
	}
    
	/**
	 * Random is created here because onLoadScene uses it to place the bars; music defaults to on
	 * when no preference has been saved.
	 */
	@Override
	public void onLoadResources() {

		r = new Random ();	
		
		getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		music = getPrefs.getBoolean("checkboxM", true);
		
		// At most five sounds play at once on the music stream.
		sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundPush = sp.load(this, R.raw.push, 1);
		soundDrop = sp.load(this, R.raw.drop, 1);
		
		//Font for the result text
		this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Black 20 px bold antialiased font, drawn into its own 256x256 atlas.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.rgb(0, 0, 0));   
			
        //Load textures
		this.mTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		// Layout example: the background fills from 0,0; the bar and ball sit below it from y 805;
		// the remaining images share a column starting at x 485.
		this.mBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/bg.jpg", 0, 0);
		this.mLineTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/line.jpg", 0, 805);
		this.mBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/ball.png", 400, 805);
		this.mEndLineTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/endline.jpg", 485, 5);
		this.mExitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/exit.png",485, 295);
		this.mRepeatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/repeat.png", 560, 295);
		this.mMusicOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/musicon.png", 635, 295);
		this.mMusicOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/musicoff.png", 710, 295);
		this.mDrinkBallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/drinkball.png", 785, 295);
		
		// Both atlases and the font must be loaded here, before onLoadScene builds the sprites
		// that draw from them.
		this.getTextureManager().loadTexture(this.mTexture);
		
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		getFontManager().loadFont(this.mFont);
	
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The sound pool is made at the first resume, so it is missing if the game never showed
		if (sp != null) {sp.release();}
	}
 
  
	/**
	 * Attach order is draw order: background, bars, ball, end banner, markers, then buttons and
	 * text on top.
	 */
	@Override
	public Scene onLoadScene() {
		// Create scene list
		scene = new Scene();
		// Create random lines
		mLineSprite = new Sprite[maxLines];
		// Create max 5 text ball 
		mDrinkBallSprite= new Sprite[5];
		// Background
		mBgSprite = new Sprite(0, 0, 480, 800, mBgTextureRegion);
		scene.attachChild(mBgSprite);
		// Generate random lines, each shifted left or right
		for (i = 0; i < maxLines; i++) {
			// Three of nextInt(5)'s five values place the bar at x 0, the other two at x 84, so
			// the gap is on the right about 60% of the time.
			if (r.nextInt(5) < 3) {
		       // A 396-wide bar at x 0 leaves an 84 px gap from 396 to 480; rows sit at y 120,
		       // 210, 300, 390, 480 and 570.
		       mLineSprite[i] = new Sprite(0, i*90+120, 396, 30, mLineTextureRegion);
			}
			else {
				mLineSprite[i] = new Sprite(84, i*90+120, 396, 30, mLineTextureRegion);
			}	
			scene.attachChild(mLineSprite[i]);
		}   
		// Create alco ball
		mBallSprite = new Sprite(220, 640, 39, 40, mBallTextureRegion) {
			@Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Moving alco ball touch
                    
                    positionX=pSceneTouchEvent.getX();
                    // Clamping the finger to 20..460 keeps the 39-wide ball inside the scene: a
                    // finger at x 5 becomes 20, giving a left edge of 0.5.
                    if (positionX < 20) {positionX = 20;}
                    if (positionX > 460) {positionX = 460;}
                    // The ball is centred under the finger horizontally and raised 20 px above it;
                    // y is not clamped.
                    this.setPosition(positionX - this.getWidth() / 2,pSceneTouchEvent.getY()- 20);
                    
                    // Returning true consumes the touch so it is not passed on.
                    return true;
			}
		};
		// Add ball to scene
	    scene.attachChild(mBallSprite);
	    // End line, kept off screen until the game ends
		mEndLineSprite = new Sprite(600, 0, 480, 288, mEndLineTextureRegion);
		scene.attachChild(mEndLineSprite);
		// Buttons 
		mRepeatSprite= new Sprite(600, 620, 72, 72, mRepeatTextureRegion) {
			// Press enlarges the button and plays a click; release restarts the activity, which
			// builds a new scene with a fresh random bar layout.
			@Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Repeat button touch
				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_UP:
					{
						mRepeatSprite.setScale(1);
						// finish runs before startActivity so the old instance is closed as the
						// new one opens.
						finish();
						startActivity(new Intent(MainActivity.this, MainActivity.class));
					}
					break;
				
				case TouchEvent.ACTION_DOWN:
				{
					mRepeatSprite.setScale(1.1f);
					if (music) {sp.play(soundDrop, 1, 1, 0, 0, 1);}
				}	
					break;
				}    
                    
                    return true;
			}
		};	
		// Create scene objects
		mExitSprite = new Sprite(600, 620, 72, 72, mExitTextureRegion) {
			// Same press and release pattern as the repeat button, but release just closes the
			// activity.
			@Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Exit button touch
				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_UP:
					{
						mExitSprite.setScale(1);
						finish();
					}
					break;
				
				case TouchEvent.ACTION_DOWN:
				{
					mExitSprite.setScale(1.1f);
					if (music) {sp.play(soundDrop, 1, 1, 0, 0, 1);}
				}	
					break;
				}    
                    
                    return true;
			}
		};
		
		// Release hides this sprite, shows the off icon at 5,5, saves false and clears music; the
		// press sound plays because music is still on at that moment.
		mMusicOnSprite = new Sprite(600, 540, 72, 72, mMusicOnTextureRegion) {
			@Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Music button touch
				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_UP:
					{
						mMusicOnSprite.setScale(1);
						mMusicOnSprite.setPosition(600, 540);
						mMusicOffSprite.setPosition(5, 5);
						setPrefs = getPrefs.edit();
						setPrefs.putBoolean("checkboxM", false);
						setPrefs.commit();
						music = false;
					}
					break;
				
				case TouchEvent.ACTION_DOWN:
				{
					mMusicOnSprite.setScale(1.1f);
					if (music) {sp.play(soundDrop, 1, 1, 0, 0, 1);}
				}
					break;
				}    
                    
                    return true;
			}
		};
		
		// Mirror of the on button: release saves true and swaps the icons back; its press sound is
		// silent because music is still off.
		mMusicOffSprite = new Sprite(600, 540, 72, 72, mMusicOffTextureRegion) {
			@Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Music button touch				
				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_UP:
					{
						mMusicOffSprite.setScale(1);
						mMusicOnSprite.setPosition(5, 5);
						mMusicOffSprite.setPosition(600, 540);
						setPrefs = getPrefs.edit();
						setPrefs.putBoolean("checkboxM", true);
						setPrefs.commit();
						music = true;
					}
				    break;
				
				case TouchEvent.ACTION_DOWN:
				{
					mMusicOffSprite.setScale(1.1f);
					if (music) {sp.play(soundDrop, 1, 1, 0, 0, 1);}
				}	
					break;
				}    
                    
                    return true;
			}
		};		
		
		// Max 5 drink ball in row
		for (i = 0; i < 5; i++) {
		   // Markers start off screen and stay attached; fail only moves them.
		   mDrinkBallSprite[i] = new Sprite(600, 540, 32, 32, mDrinkBallTextureRegion);
		   scene.attachChild(mDrinkBallSprite[i]);
	    }
		// Text info
		text = new ChangeableText(600, 275, this.mFont,
				"                                           \n" +
				"                                           \n" +
				"                                           \n" +
					"                                           \n" +
					"                                           \n" +
				"                                           \n" +
				"                                           \n");

		// These are attached after the markers so the buttons and text draw above them.
		scene.attachChild(mRepeatSprite);
		scene.attachChild(mExitSprite);
		scene.attachChild(mMusicOffSprite);
        scene.attachChild(mMusicOnSprite);
		scene.attachChild(text);
		

		// Registered touch areas
		scene.registerTouchArea(mBallSprite);
		// Touch areas are registered at once even for parked buttons, which cannot be reached
		// until fail moves them inside the camera.
		scene.registerTouchArea(mRepeatSprite);
		scene.registerTouchArea(mExitSprite);
		scene.registerTouchArea(mMusicOnSprite);
        scene.registerTouchArea(mMusicOffSprite);
		
        // The saved setting picks which icon shows at 5,5; the other is parked at 600,600.
        if (music) {
        	mMusicOnSprite.setPosition(5, 5);
			mMusicOffSprite.setPosition(600, 600);
		}
        else {
        	mMusicOnSprite.setPosition(600, 600);
			mMusicOffSprite.setPosition(5, 5);
		}	

			
		// Create game update
	    scene.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() {
			// Runs every 0.05 s because the timer auto-resets.
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Stop updating once the game has ended
				if(!mEndGame) {
					framecount++;
					// While the ball is still at its start row, y above 639, every 16th tick (0.8
					// s) it is scaled to 1.2 for one tick, giving a pulse.
					if (mBallSprite.getY() > 639 && framecount % 16== 0) {
						mBallSprite.setScale(1.2f);
					}
					else mBallSprite.setScale(1.0f);	
					// Bars are 60 px apart and the ball is at most 48 px tall when scaled, so it
					// can touch only one bar per tick and fail is called once.
					for (i = 0; i < maxLines; i++) {
						if (mBallSprite.collidesWith(mLineSprite[i])) {
							if (music) {sp.play(soundPush, 1, 1, 0, 0, 1);}
							mEndGame = true;
							fail(mBallSprite.getY());
						    
					}	
			    }
				// Passing above y 110 ends the round the same way as a hit; fail rates both cases
				// from the y alone.
				if (!mEndGame && mBallSprite.getY() < 110) {
					   	mEndGame = true;
					   	fail(mBallSprite.getY());  	
			    }
			 }
		     else {	
		    	// Stopping auto-reset keeps the timer from firing again, so a running fail
		    	// sequence is never restarted.
		    	pTimerHandler.setAutoReset(false);
			 }
		 }		    
	    }));
	    return scene;
	}
	
	
	
	/**
	 * Registers a repeating 0.5 s timer on the engine; each tick advances endStep, steps 1 to 5
	 * each do one stage, and later ticks match no case and do nothing.
	 */
	private void fail(float ballPosition) {
		ballY = ballPosition;
		mEngine.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() { 
			public void onTimePassed(final TimerHandler pTimerHandler) {
				endStep++;
				switch(endStep) {
	               // Step 1 parks the ball and drops the end banner into view at y 256.
	               case 1: 
	            	      {
	            	    	  if (music) {sp.play(soundDrop, 1, 1, 0, 0, 1);}
	            	          mBallSprite.setPosition(600, 600);
	            	          mEndLineSprite.setPosition(0, 256);
		                   }
				           break;
	               // The text is set here while still off screen; step 3 moves it into view.
	               case 2:
	            	   {
	            		   if (music) {sp.play(soundDrop, 1, 1, 0, 0, 1);}
	            		   // The following checks cascade, so the last true one wins: ballY 430
	            		   // passes the 120, 260 and 400 checks, shows four markers and the fourth
	            		   // text.
	            		   if (ballY <= 120) {
		                      text.setText(getString(R.string.stadia1));
	            		   }
	            		   if (ballY > 120) {
	            			   for (int j=0; j< 2; j++) {
	            				   mDrinkBallSprite[j].setPosition(23, j*40+270);
		            			   }
	            			   text.setText(getString(R.string.stadia2));
	            		   }   
	            		   if (ballY > 260) {
	            			   for (int j=0; j< 3; j++) {
	            				   mDrinkBallSprite[j].setPosition(23, j*40+270);
		            		   }
	            			   text.setText(getString(R.string.stadia3));
	            		   }
	            		   if (ballY > 400) {
	            			   for (int j=0; j< 4; j++) {
	            				   mDrinkBallSprite[j].setPosition(23, j*40+270);
		            		   }
	            			   text.setText(getString(R.string.stadia4));
	            		   }
	            		   if (ballY > 540) {
	            			   text.setText(getString(R.string.stadia5));
		                      for (int j=0; j< 5; j++) {
		                    	  mDrinkBallSprite[j].setPosition(23, j*40+270);
			                  }	
		                   }
				           break;
		             }    
		            // The nested checks give the same text as step 2 for the same ballY, now shown
		            // at 90,266.
		            case 3:
		            {
		               if (music) {sp.play(soundDrop, 1, 1, 0, 0, 1);}
		               // This is the first step at which the result text becomes visible.
		               text.setPosition(90, 266);
		               if (ballY > 120) {
		            	   text.setText(getString(R.string.stadia2));
		            	   if (ballY > 260) {
		            		   text.setText(getString(R.string.stadia3));
		            		   if (ballY > 400) {
		            			   text.setText(getString(R.string.stadia4));
		            			   if (ballY > 540) {
		            				   text.setText(getString(R.string.stadia5));
		            			   }   
		            		   }
		            	   }           
		            	   
		               } 
		               else text.setText(getString(R.string.stadia1));
		               	       		              
			           break;
		            }
		            // Step 4 brings the repeat button into view.
		            case 4:
		            {
		               if (music) {sp.play(soundDrop, 1, 1, 0, 0, 1);}
		               mRepeatSprite.setPosition(358, 460);
		               break;
		            }   
		            // Step 5 brings the exit button into view; after it the sequence has no
		            // further visible effect.
		            case 5:
		            {
		               if (music) {sp.play(soundDrop, 1, 1, 0, 0, 1);}
		               mExitSprite.setPosition(50, 460);
		               break;
		            }
			    }
			}
		} ) );
	}
	
	
	/**
	 * Builds the content view by hand so that an ad banner can sit over the game surface at the
	 * bottom centre.
	 */
	@Override
	protected void onSetContentView() {
		
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams =
		new FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.FILL_PARENT,
		FrameLayout.LayoutParams.FILL_PARENT);
		this.adView = new AdView(this);
		this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		this.adView.setAdSize(AdSize.BANNER);
		this.adView.setBackgroundColor(Color.TRANSPARENT);
		final FrameLayout.LayoutParams adViewLayoutParams =
		new FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.WRAP_CONTENT,
		FrameLayout.LayoutParams.WRAP_CONTENT,
		Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		final AdRequest adRequest = new AdRequest.Builder().build();
		this.adView.loadAd(adRequest);
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The engine must be set as renderer before the surface is added to the layout.
		this.mRenderSurfaceView.setRenderer(mEngine);
		final FrameLayout.LayoutParams surfaceViewLayoutParams =
		new FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.FILL_PARENT,
		FrameLayout.LayoutParams.FILL_PARENT);
		frameLayout.addView(this.mRenderSurfaceView,
		surfaceViewLayoutParams);
		// Added after the surface so the banner is drawn on top of the game.
		frameLayout.addView(this.adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
			
		}
}
