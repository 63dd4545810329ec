/*
 * Drives the wallpaper once through start, a second of frames, a scroll and a touch, hiding,
 * showing and a detail screen, printing what the scene holds after each step. WallpaperTest reuses
 * its helpers. Those helpers read MainActivity.mMainActivity and its scene, so they need a started
 * wallpaper.
 */
package com.rensalia.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

// The start: Robolectric hosts the wallpaper as Android would, and this plays the system's part.
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	static WallpaperService.Engine start() {
		// create() runs onCreate, which builds the engine. The surface callback then builds the
		// scene, and visibility true resumes it.
		WallpaperService.Engine engine = Robolectric.buildService(MainActivity.class).create().get()
				.onCreateEngine();
		engine.onSurfaceCreated(new ShadowSurfaceView.FakeSurfaceHolder());
		engine.onVisibilityChanged(true);
		return engine;
	}

	static void frames(long ms) {
		// Idling the main looper runs the posted 16 ms frames: 1000 ms gives about 62 scene
		// updates.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static Scene scene() {
		return MainActivity.mMainActivity.getmScene();
	}

	static Sprite child(int index) {
		return (Sprite) scene().getChildByIndex(index);
	}

	@Test
	public void run() {
		WallpaperService.Engine engine = start();
		show("started");
		frames(1000);
		show("1 s of frames");
		// Offset 1 with a 0.25 step is the last of five pages, so the background shows its right
		// edge.
		engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		show("scrolled to the last page, touched");
		engine.onVisibilityChanged(false);
		frames(1000);
		show("hidden for 1 s");
		engine.onVisibilityChanged(true);
		frames(1000);
		show("shown for 1 s");
		DetailObject detail = Robolectric.buildActivity(DetailObject.class,
				new Intent().putExtra("index", 0)).setup().get();
		System.out.println("DetailObject for sticker 0: " + detail.txt_alpha.getText() + ", animation "
				+ detail.anim + ", colour " + detail.COLOR_R + "," + detail.COLOR_G + "," + detail.COLOR_B);
	}

	static void show(String step) {
		MainActivity main = MainActivity.mMainActivity;
		Sprite bg = child(0), drop = main.mManagerSnow.listItem.get(0).getmSprite();
		int items = main.mManagerSnow.listItem.size();
		System.out.println(step + ": background " + bg.getWidth() + "x" + bg.getHeight() + " at x "
				+ bg.getX() + "; " + items + " rain items, the first at (" + drop.getX() + ", "
				+ drop.getY() + "); " + main.listObject.size() + " stickers with "
				+ (scene().getChildCount() - 1 - items) + " sprites");
	}
}
