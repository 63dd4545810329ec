/*
 * Checks the wallpaper end to end under Robolectric: the start-up scene, the random helper, rain
 * and sticker motion with wrapping, pausing on hide, background scrolling, restoring saved
 * stickers, deleting one and editing one in the detail screen. Tests set preferences or write
 * data.obj before Launcher.start(), since the scene is built from them there. Positions are set by
 * hand before idling, so each expectation counts whole 16 ms frames.
 */
package com.rensalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.widget.RadioButton;

import com.rensalia.advest.AdsBanner;
import com.rensalia.bean.Sticker;
import com.rensalia.bean.StickerTemp;
import com.rensalia.rainlivewallpaper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	static Sprite item(int index) {
		return MainActivity.mMainActivity.mManagerSnow.listItem.get(index).getmSprite();
	}

	static void prefs(String key, int value) {
		// commit() writes synchronously, so the value is stored before start() runs.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt(key, value).commit();
	}

	@Test
	public void startShowsBackgroundRainAndStickers() {
		prefs(Config.KEY_SIZE, 20);
		Launcher.start();
		assertEquals(Config.CAMERA_HEIGHT, Launcher.child(0).getHeight(), 0);
		assertEquals(2 * Constants.sizeObject(), item(0).getWidth(), 0);
		assertEquals(5 * item(0).getWidth(), item(2).getWidth(), 0);
		// One background, numObject() rain items, and num_def sprites for each of the three
		// default stickers.
		assertEquals(1 + Constants.numObject() + 3 * Constants.num_def, Launcher.scene().getChildCount());
	}

	@Test
	public void randomIndexIncludesBothEnds() {
		Set<Integer> seen = new HashSet<>();
		// Each draw misses 4 with chance 1/2, so missing it in all 200 draws has chance 2 to the
		// -200. The same holds for 3.
		for (int i = 0; i < 200; i++) {
			seen.add(Config.getRandomIndex(3, 4));
		}
		assertEquals(Set.of(3, 4), seen);
	}

	@Test
	public void rainFallsAtItsSpeedAndStartsAgainAtTheTop() {
		prefs(Config.KEY_SPEED, 20);
		Launcher.start();
		item(0).setPosition(10, 100);
		Launcher.frames(16);
		assertEquals(100 + 2 * item(0).getSpeedY(), item(0).getY(), 0.01);
		// Starting one pixel below the bottom, the next frame must carry the item to a negative y.
		item(0).setPosition(10, Config.CAMERA_HEIGHT + 1);
		Launcher.frames(16);
		assertTrue(item(0).getY() < 0);
	}

	@Test
	public void hiddenStopsTheRainAndShownMovesItOnce() {
		WallpaperService.Engine engine = Launcher.start();
		engine.onVisibilityChanged(false);
		item(0).setPosition(10, 100);
		// 100 ms would be six frames if the engine still ran, so y must not change.
		Launcher.frames(100);
		assertEquals(100, item(0).getY(), 0);
		engine.onVisibilityChanged(true);
		Launcher.frames(16);
		// One step, not two, in 16 ms: showing again must not add a second frame loop.
		assertEquals(100 + item(0).getSpeedY(), item(0).getY(), 0.01);
	}

	@Test
	public void scrollingSlidesTheBackground() {
		Launcher.start().onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		Sprite bg = Launcher.child(0);
		assertEquals(-0.5f * (bg.getWidth() - Config.CAMERA_WIDTH), bg.getX(), 0.01);
	}

	@Test
	public void savedStickersAreRestored() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.rensalia.rainlivewallpaper");
		dir.mkdirs();
		// The stickers go into one stream in order, one object after another.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, "data.obj")));
		StickerTemp saved = new StickerTemp("3.png", 9);
		saved.num = 4;
		saved.alpha = 0.5f;
		saved.R = 51;
		out.writeObject(saved);
		StickerTemp hidden = new StickerTemp("1.png", 6);
		// A count of 0 keeps this sticker in the list but gives it no sprites, hence 2 stickers
		// and only 4 sprites.
		hidden.num = 0;
		out.writeObject(hidden);
		out.close();
		Launcher.start();
		assertEquals(2, MainActivity.mMainActivity.listObject.size());
		assertEquals(1 + Constants.numObject() + 4, Launcher.scene().getChildCount());
		// The first sprite after the background and the rain belongs to the first saved sticker.
		// Its R of 51 reads back as 0.2, and animation 9 gives speedX 2.
		Sprite sprite = Launcher.child(1 + Constants.numObject());
		assertEquals(0.2f, sprite.getRed(), 0.001);
		assertEquals(0.5f, sprite.getAlpha(), 0);
		assertEquals(2, sprite.getSpeedX(), 0);
	}

	@Test
	public void stickersMoveAsTheirAnimationSaysAndWrap() {
		Launcher.start();
		MainActivity.mMainActivity.listObject.get(1).setAnimation(7);
		// Sticker 1's sprites follow sticker 0's num_def sprites. Animation 7 sets speedX -2, so
		// one frame moves x from 100 to 98.
		Sprite sprite = Launcher.child(1 + Constants.numObject() + Constants.num_def);
		sprite.setPosition(100, 100);
		Launcher.frames(16);
		assertEquals(98, sprite.getX(), 0);
		assertEquals(100, sprite.getY(), 0);
		// One pixel past the left edge wraps the sprite to x CAMERA_WIDTH.
		sprite.setPosition(-sprite.getWidth() - 1, 100);
		Launcher.frames(16);
		assertEquals(Config.CAMERA_WIDTH, sprite.getX(), 0);
	}

	@Test
	public void deleteObjectTakesTheStickerOffTheScreen() {
		Launcher.start();
		int children = Launcher.scene().getChildCount();
		MainActivity.mMainActivity.deleteObject(0);
		// The count is checked only after a frame has run.
		Launcher.frames(16);
		assertEquals(2, MainActivity.mMainActivity.listObject.size());
		// Three default stickers minus one leaves 2, and that sticker's num_def sprites leave the
		// scene.
		assertEquals(children - Constants.num_def, Launcher.scene().getChildCount());
	}

	@Test
	public void detailObjectShowsAndEditsTheSticker() {
		Launcher.start();
		Sticker sticker = MainActivity.mMainActivity.listObject.get(0);
		// The colour is set before the screen opens, so its seek bars must show these values.
		sticker.setRGB(10, 20, 30);
		ActivityController<DetailObject> controller = Robolectric.buildActivity(DetailObject.class,
				new Intent().putExtra("index", 0)).setup();
		DetailObject detail = controller.get();
		assertEquals(20, detail.seekBar_G.getProgress());
		// Alpha 1 is expected to show as 100.
		assertTrue(detail.txt_alpha.getText().toString().endsWith("100"));
		assertTrue(((RadioButton) detail.findViewById(R.id.radio0)).isChecked());
		assertTrue(detail.findViewById(R.id.bannerView) instanceof AdsBanner);
		detail.findViewById(R.id.radio3).performClick();
		assertEquals(9, sticker.getAnimation());
		detail.checkBox_randomcolor.performClick();
		assertTrue(sticker.getRandomClolor());
		detail.seekBar_R.setProgress(200);
		// Red reaches the sticker through the stop-tracking callback, called here by hand as a
		// finished drag would call it.
		detail.onStopTrackingTouch(detail.seekBar_R);
		detail.seekBar_alpha.setProgress(40);
		controller.destroy();
		assertEquals(200, sticker.getR());
		// Alpha progress 40 is expected as 0.4 on the sticker's first sprite once the screen is
		// destroyed.
		assertEquals(0.4f, Launcher.child(1 + Constants.numObject()).getAlpha(), 0.001);
	}

	@Test
	public void detailObjectWithoutIndexFinishes() {
		// Without an index extra, the screen is expected to close itself at creation.
		assertTrue(Robolectric.buildActivity(DetailObject.class).create().get().isFinishing());
	}
}
