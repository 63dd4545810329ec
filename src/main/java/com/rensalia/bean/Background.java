/*
 * Loads a background picture numbered from 1 to Constants.bgnum, scales it to the camera height
 * with its aspect ratio kept, and gives it zIndex -1. change() then slides it as the home screen
 * scrolls. Each new picture destroys the previous sprite first. change() does nothing until a
 * picture exists.
 */
package com.rensalia.bean;

import com.rensalia.main.Config;
import com.rensalia.main.Constants;
import com.rensalia.main.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class Background {

	MainActivity context;
	Sprite mSprite;

	public Background(MainActivity context) {
		this.context = context;
	}

	// a random picture, as tall as the camera, behind everything else
	public void changeBackgroundImage() {
		if (mSprite != null) {
			context.destroy(mSprite);
		}
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.getbgFolder());
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				context.getTextureManager(), 1024, 1024);
		TextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, context,
						Config.getRandomIndex(1, Constants.bgnum) + ".png", 0, 0);
		mBitmapTextureAtlas.load();

		mSprite = new Sprite(0, 0, mTextureRegion, context.getVertexBufferObjectManager());
		mSprite.setHeight(Config.CAMERA_HEIGHT);
		// The width keeps the aspect ratio: a 600x400 picture with an 800 camera height becomes
		// 1200 wide.
		mSprite.setWidth(mTextureRegion.getWidth() * Config.CAMERA_HEIGHT
				/ mTextureRegion.getHeight());
		mSprite.setZIndex(-1);
		context.getmScene().attachChild(mSprite);
		context.sortchildren();
	}

	// slides the picture as the home screen scrolls
	public void change(float xOffset) {
		if (mSprite != null) {
			// At offset 0.5, a 1200-wide picture on the 480-wide camera sits at x -360. Offset 0
			// shows its left edge and offset 1 its right.
			mSprite.setPosition(-xOffset * (mSprite.getWidth() - Config.CAMERA_WIDTH), 0);
		}
	}
}
