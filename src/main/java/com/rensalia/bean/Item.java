/*
 * Models one falling sprite drawn over the wallpaper scene. The constructor sizes the sprite from
 * the screen-based base width and the stored size preference, may tint it, places it with reset
 * and attaches it to the scene. After that, a caller drives it by calling move each frame, and
 * reset respawns it above the top edge with a new random x, speed and scale. Type 2 is a larger,
 * slower variant.
 */
package com.rensalia.bean;

import com.rensalia.main.Config;
import com.rensalia.main.Constants;
import com.rensalia.main.MainActivity;
import com.rensalia.main.MySharedPreferences;

import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class Item  {
	Sprite mSprite;
	float dX = 0.2f;
	float dY = 0.8f;

	boolean registerEntityModifier = false;
	/**
	 * type picks the variant; only a value equal to TYPE_OBJECT3 (2) gets the enlarged, slow
	 * behaviour.
	 */
	int type = 0, TYPE_OBJECT3 = 2;
	/**
	 * Multiplier applied to every step in move, taken from the speed preference in tenths.
	 */
	float speedChange = 10;

	public Item(MainActivity context, TextureRegion mTTR_Snow, Scene mScene,
			int type) {
		this.type = type;
		mSprite = new Sprite(0, 0, mTTR_Snow.deepCopy(),
				context.getVertexBufferObjectManager());
		mSprite.setColor(1, 1, 1);
		mSprite.setCAMERA_WIDTH(Config.CAMERA_WIDTH);

		float sizeChange = new MySharedPreferences(context).getInt(Config.KEY_SIZE,
				Constants.size_def);
		// Preferences store tenths, so the default of 10 gives a factor of 1.0 and a stored 15
		// gives 1.5.
		sizeChange = sizeChange / 10.0f;

		speedChange = new MySharedPreferences(context).getInt(Config.KEY_SPEED,
				Constants.speed_def);
		speedChange = speedChange / 10.0f;

		int w = Constants.sizeObject();
		// Height keeps the sprite's aspect ratio at base width w: a 1 by 33 sprite with w = 2
		// gives h = 66.
		int h = (int) (mSprite.getHeight() * (w / mSprite.getWidth()));

		float w2 = w * sizeChange;
		float h2 = h * sizeChange;

		// the third item type is drawn five times larger
		if (type == TYPE_OBJECT3) {
			mSprite.setWidth(w2 * 5);
			mSprite.setHeight(h2 * 5);
		} else {
			mSprite.setWidth(w2);
			mSprite.setHeight(h2);
		}

		if (type != TYPE_OBJECT3) {

			// Only a result of 2 applies the light cyan tint, so about one in three non-type-2
			// items is tinted and the rest stay white.
			switch (new Random().nextInt(3)) {
			case 2:
				mSprite.setColor(189f / 255f, 1, 1);
				break;
			}
		}

		// Spawns it above the top edge before it is attached, so it does not show at the origin.
		reset(-1);
		mScene.attachChild(mSprite);
	}

	/**
	 * Direction 1 respawns items that have passed the left edge, and -1 respawns those past the
	 * right edge. Any item below the bottom respawns with direction 1. Otherwise it steps by speed
	 * times speedChange: speedY 7.5 with factor 1.0 moves it 7.5 pixels down.
	 */
	public void move(int direction) {

		if (mSprite.getX() < -mSprite.getWidth() && direction == 1) {
			reset(direction);
		} else if (mSprite.getX() > Config.CAMERA_WIDTH + mSprite.getWidth()
				&& direction == -1) {
			reset(direction);
		} else {
			if (mSprite.getY() > Config.CAMERA_HEIGHT) {
				reset(1);
			} else
				mSprite.setPosition(mSprite.getX() + mSprite.getSpeedX()
						* speedChange,
						mSprite.getY() + mSprite.getSpeedY() * speedChange);
		}
	}

	public void reset(int direction) {

		// The range uses the scaled width left by the previous reset, because setScale runs at the
		// end of this method.
		float pX = Config.getRandomIndex(0, Config.CAMERA_WIDTH
				- (int) mSprite.getWidthScaled());

		mSprite.setPosition(pX, -mSprite.getHeight());

		int scale = Constants.getScale();

		// Larger scales fall faster: scale 3 or 4 starts at speedY 5.1, 5 or 6 at 7.5, 7 or 8 at
		// 10.0 and 9 at 15.0, each plus a random part in tenths.
		switch (scale) {
		case 3:
		case 4:
			mSprite.setSpeedX(0.1f * Config.getRandomIndex(-5, 5));
			mSprite.setSpeedY(5.1f + Config.getRandomIndex(0, 6)
					/ 10.0f);
			break;
		case 5:
		case 6:
			mSprite.setSpeedX(0.1f * Config.getRandomIndex(-6, 6));
			mSprite.setSpeedY(7.5f + Config.getRandomIndex(0, 6)
					/ 10.0f);
			break;
		case 7:
		case 8:
			mSprite.setSpeedX(0.1f * Config.getRandomIndex(-4, 4));
			mSprite.setSpeedY(Config.getRandomIndex(0, 12) / 10.0f
					+ 10.0f);
			break;
		case 9:
			mSprite.setSpeedX(0.1f * Config.getRandomIndex(-3, 3));
			mSprite.setSpeedY(15.0f + Config.getRandomIndex(0, 30)
					/ 10.0f);
			break;

		}

		// Type 2 overrides the speeds with a slow drift and uses a smaller scale to offset its
		// fivefold size: scale 4 gives 0.5 here versus 0.8 for other types.
		if (type == TYPE_OBJECT3) {
			mSprite.setScale(scale / 8.0f);
			mSprite.setSpeedX(0.1f);
			mSprite.setSpeedY(2.3f + Config.getRandomIndex(0, 6)
					/ 10.0f);
		} else {
			mSprite.setScale(scale / 5.0f);
		}

	}

	public void onTouchEvent(float pX, float pY) {

	}

	/**
	 * Removal goes through the running MainActivity, which detaches and disposes the sprite on the
	 * engine's update thread.
	 */
	public void onDestroy(Scene mScene) {
		if (mSprite != null && MainActivity.mMainActivity != null)
			MainActivity.mMainActivity.remove(mSprite);
	}

	public Sprite getmSprite() {
		return mSprite;
	}

	public void setmSprite(Sprite mSprite) {
		this.mSprite = mSprite;
	}

}
