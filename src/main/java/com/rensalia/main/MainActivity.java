/*
 * Runs the live wallpaper on AndEngine and owns state that other classes reach through the static
 * mMainActivity: the sticker list, the scene, the background and the preferences. The engine first
 * calls onCreateEngineOptions, which loads saved stickers once and sizes the camera. Next,
 * onCreateScene builds the falling items through ManagerSnow and places the stickers, and
 * onPopulateScene starts the motion. onPause and onResume stop and restart that motion, and entity
 * removal goes through remove so scene changes run on the update thread.
 */
package com.rensalia.main;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.rensalia.bean.Background;
import com.rensalia.bean.Sticker;
import com.rensalia.bean.StickerTemp;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.IGameInterface;

public class MainActivity extends BaseLiveWallpaperService {

	ManagerSnow mManagerSnow;
	/**
	 * Set in onCreate and again in onCreateEngineOptions; Item, DetailObject and addDefaultObjects
	 * use it to reach this instance.
	 */
	public static MainActivity mMainActivity = null;
	public MySharedPreferences mySharedPreferences;
	/**
	 * Stickers shown on the wallpaper; null until the first onCreateEngineOptions, and indexed by
	 * DetailObject and deleteObject.
	 */
	ArrayList<Sticker> listObject;

	@Override
	public void onCreate() {
		super.onCreate();
		mMainActivity = this;
	}

	Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {

		mMainActivity = this;

		// Loads the list at most once per instance: isFirst becomes true at the end of the first
		// call, and the list stays non-null after it.
		if (!isFirst && listObject == null) {
			listObject = new ArrayList<Sticker>();
			listObject.clear();

			// Saved stickers are kept in data.obj under the app's folder on external storage;
			// mkdirs creates that folder when absent.
			String path = Environment.getExternalStorageDirectory().toString()
					+ "/Android/data/" + getPackageName() + "/";

			File f = new File(path);

			f.mkdirs();
			File file = new File(f, "data.obj");
			if (file.exists()) {
				try (ObjectInputStream objectInputStream = new ObjectInputStream(
						new FileInputStream(file))) {
					// read saved stickers until the stream ends
					while (true) {
						StickerTemp item = (StickerTemp) objectInputStream
								.readObject();

						Sticker sticker = new Sticker(this, item.getName(),
								item.getTYPE_ANIMATION());
						sticker.setAlpha(item.getAlpha());
						sticker.setRGB(item.getR(), item.getG(), item.getB());
						sticker.setRandomColor(item.isRandomColor());
						sticker.setNum(item.getNum());
						listObject.add(sticker);
						if (item == null) {
							break;
						}
					}
					objectInputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A file that yields no stickers falls back to the built-in defaults, as a missing
				// file does.
				if (listObject.size() == 0) {
					addDefaultObjects();
				}
			} else {
				addDefaultObjects();
			}
		}
		isFirst = true;
		mySharedPreferences = new MySharedPreferences(this);
		mBackground = new Background(this);

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Width is forced to the shorter side: a 1920 by 1080 display gives a 1080 by 1080 camera,
		// while 1080 by 1920 stays as it is.
		Config.CAMERA_HEIGHT = metrics.heightPixels;
		Config.CAMERA_WIDTH = metrics.widthPixels;

		if (metrics.widthPixels > metrics.heightPixels) {
			Config.CAMERA_WIDTH = metrics.heightPixels;
		}

		// Factors relative to a 480 by 800 layout: 1080 by 1920 gives 2.25 and 2.4.
		Config.SCALEW = Config.CAMERA_WIDTH / 480.0f;
		Config.SCALEH = Config.CAMERA_HEIGHT / 800.0f;

		camera = new Camera(0, 0, Config.CAMERA_WIDTH, Config.CAMERA_HEIGHT);
		return new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						Config.CAMERA_WIDTH, Config.CAMERA_HEIGHT), camera);
	}

	/**
	 * Appends the Config defaults rather than replacing the list; it is called only when the list
	 * is empty.
	 */
	public void addDefaultObjects() {

		List<StickerTemp> list = new Config().getListObject();
		for (StickerTemp sticker : list) {
			listObject.add(new Sticker(mMainActivity, sticker.getName(), sticker
					.getTYPE_ANIMATION()));
		}

	}

	boolean isFirst = false;

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	Scene mCurrentScene;

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		mCurrentScene = new Scene();
		// Uses mBackground, which onCreateEngineOptions creates, so this must run after it.
		changBG();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("item/");

		// Each atlas holds a single asset placed at 0,0, so its size has to cover that image.
		BitmapTextureAtlas mBitmapTextureAtlas1 = new BitmapTextureAtlas(
				this.getTextureManager(), 1, 33);
		TextureRegion mTTR_Snow1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas1, mMainActivity,
						"itemmain1.png", 0, 0);
		mBitmapTextureAtlas1.load();

		BitmapTextureAtlas mBitmapTextureAtlas2 = new BitmapTextureAtlas(
				this.getTextureManager(), 1, 20);
		TextureRegion mTTR_Snow2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas2, mMainActivity,
						"itemmain2.png", 0, 0);
		mBitmapTextureAtlas2.load();

		BitmapTextureAtlas mBitmapTextureAtlas3 = new BitmapTextureAtlas(
				this.getTextureManager(), 16, 16);
		TextureRegion mTTR_Snow3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas3, mMainActivity,
						"itemmain3.png", 0, 0);
		mBitmapTextureAtlas3.load();

		// Cleared first so a recreated scene does not keep regions from earlier atlases.
		listItem.clear();
		listItem.add(mTTR_Snow1);
		listItem.add(mTTR_Snow2);
		listItem.add(mTTR_Snow3);
		mManagerSnow = new ManagerSnow(this, 0);
		mManagerSnow.addSnow(listItem, mCurrentScene);

		pOnCreateSceneCallback.onCreateSceneFinished(mCurrentScene);

		// Stickers are placed after the scene is handed to the engine; only those with a positive
		// count load their textures and add that many copies.
		if (listObject != null && listObject.size() > 0) {
			for (Sticker sticker : listObject) {
				if (sticker.getNum() > 0) {
					sticker.load();
					sticker.addAndDelete(sticker.getNum());
					sticker.checkAll();
				}
			}
		}

		mEngineOptions.getRenderOptions().setDithering(true);

	}

	List<TextureRegion> listItem = new ArrayList<TextureRegion>();

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		pOnPopulateSceneCallback.onPopulateSceneFinished();

		// Motion starts only once the scene is populated; onResume restarts it after a pause.
		mManagerSnow.move(mCurrentScene);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	Background mBackground;

	@Override
	protected void onOffsetsChanged(float pXOffset, float pYOffset,
			float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {
		super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep,
				pXPixelOffset, pYPixelOffset);
		// pXOffset is the home screen's horizontal page position, which the background follows.
		mBackground.change(pXOffset);
	}

	/**
	 * Reorders the scene's children by z-index; any failure, such as no scene yet, is ignored.
	 */
	public void sortchildren() {
		try {
			mCurrentScene.sortChildren();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		try {
			// Touches before the snow manager exists are dropped by the catch.
			mManagerSnow.onTouchEvent(event.getX(), event.getY());
		} catch (Exception e) {
		}
	}

	public void changBG() {
		mBackground.changeBackgroundImage();
	}

	/**
	 * Defers destroy to the update thread, so detaching does not run while the engine is updating
	 * or drawing the scene.
	 */
	public void remove(final Entity mEntity) {
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				destroy(mEntity);
			}
		});

	}

	/**
	 * Clears modifiers and handlers before detaching so nothing keeps acting on the entity, then
	 * frees it; errors are printed and swallowed.
	 */
	public void destroy(Entity mEntity) {
		try {
			mEntity.clearEntityModifiers();
			mEntity.clearUpdateHandlers();
			mCurrentScene.detachChild(mEntity);
			mEntity.dispose();
		} catch (Exception e) {
			System.out.println("destroy e = " + e.toString());
		}
	}

	public Scene getmScene() {
		return mCurrentScene;
	}

	public MySharedPreferences getMySharedPreferences() {
		return mySharedPreferences;
	}

	/**
	 * Locks the list so tearing down the sticker and removing it happen as one step; a bad index
	 * is caught and printed.
	 */
	public void deleteObject(int index) {
		try {
			synchronized (listObject) {
				listObject.get(index).onDestroyObject();
				listObject.remove(index);
			}
		} catch (Exception e) {
			System.out.println("deleteObject e = " + e.toString());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// mManagerSnow is null until onCreateScene has run.
		if (mManagerSnow != null) {
			mManagerSnow.stopSnow(mCurrentScene);
		}

	}

	@Override
	protected synchronized void onResume() {
		super.onResume();

		// Restarts the engine if it was stopped, before motion resumes.
		if (!mEngine.isRunning()) {
			mEngine.start();
		}

		if (mManagerSnow != null) {
			mManagerSnow.move(mCurrentScene);
		}
	}
}
