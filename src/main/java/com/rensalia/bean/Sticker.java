/*
 * Turns a stored sticker description into live sprites that share one texture. load() reads the
 * picture and registers a frame handler that moves the sprites. addAndDelete() sets how many
 * sprites exist, and checkAll() pushes colour, alpha and speed onto all of them. onDestroyObject()
 * undoes both. Each setter except setNum() calls checkAll(), so a change shows at once.
 */
package com.rensalia.bean;

import com.rensalia.main.Config;
import com.rensalia.main.MainActivity;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

// a picture shown num times, with a colour, an alpha and an animation
public class Sticker extends StickerTemp {

	MainActivity context;
	TextureRegion mTextureRegion;
	ArrayList<Sprite> listSprite = new ArrayList<Sprite>();

	// moves each sprite by its speed, wrapping at the screen's edges
	IUpdateHandler mUpdateHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Speeds are pixels per frame. pSecondsElapsed is unused, so the motion follows the
			// frame rate.
			for (Sprite s : listSprite) {
				float x = s.getX() + s.getSpeedX(), y = s.getY() + s.getSpeedY();
				// With the 480 default width, a 64-wide sprite passing x 480 restarts at -64, just
				// off the left edge. One passing -64 leftwards restarts at 480.
				if (x > Config.CAMERA_WIDTH) {
					x = -s.getWidth();
				} else if (x < -s.getWidth()) {
					x = Config.CAMERA_WIDTH;
				}
				if (y > Config.CAMERA_HEIGHT) {
					y = -s.getHeight();
				} else if (y < -s.getHeight()) {
					y = Config.CAMERA_HEIGHT;
				}
				s.setPosition(x, y);
			}
		}
	};

	public Sticker(MainActivity context, String name, int animation) {
		super(name, animation);
		this.context = context;
	}

	public void load() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("sticker/");
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				context.getTextureManager(), 64, 64);
		mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, context, name, 0, 0);
		mBitmapTextureAtlas.load();
		context.getmScene().registerUpdateHandler(mUpdateHandler);
	}

	public void addAndDelete(int n) {
		while (listSprite.size() < n) {
			// New sprites stay white, opaque and still until checkAll() runs.
			Sprite s = new Sprite(Config.getRandomIndex(0, Config.CAMERA_WIDTH),
					Config.getRandomIndex(0, Config.CAMERA_HEIGHT), mTextureRegion,
					context.getVertexBufferObjectManager());
			listSprite.add(s);
			context.getmScene().attachChild(s);
		}
		while (listSprite.size() > n) {
			// Sprites are removed from the end, so the oldest ones stay.
			context.remove(listSprite.remove(listSprite.size() - 1));
		}
	}

	public void checkAll() {
		float speedX = 0, speedY = 0;
		// Codes other than 5, 6, 7, 9 and 10 leave both speeds 0. Code 9, for example, adds 2 to x
		// each frame.
		switch (TYPE_ANIMATION) {
		case 6:
			speedY = 2;
			break;
		case 5:
			speedY = -2;
			break;
		case 7:
			speedX = -2;
			break;
		case 9:
			speedX = 2;
			break;
		case 10:
			speedX = 2;
			speedY = 2;
			break;
		}
		Random random = new Random();
		for (Sprite s : listSprite) {
			// Random colours are drawn again on every call, so changing alpha also recolours each
			// sprite.
			if (randomColor) {
				s.setColor(random.nextFloat(), random.nextFloat(), random.nextFloat());
			} else {
				// An R of 51 gives 51/255 = 0.2.
				s.setColor(R / 255f, G / 255f, B / 255f);
			}
			s.setAlpha(alpha);
			s.setSpeedX(speedX);
			s.setSpeedY(speedY);
		}
	}

	public void onDestroyObject() {
		context.getmScene().unregisterUpdateHandler(mUpdateHandler);
		for (Sprite s : listSprite) {
			context.remove(s);
		}
		listSprite.clear();
	}

	public void setRGB(int R, int G, int B) {
		this.R = R;
		this.G = G;
		this.B = B;
		checkAll();
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
		checkAll();
	}

	public void setRandomColor(boolean randomColor) {
		this.randomColor = randomColor;
		checkAll();
	}

	public void setAnimation(int animation) {
		TYPE_ANIMATION = animation;
		checkAll();
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getAnimation() {
		return TYPE_ANIMATION;
	}

	public boolean getRandomClolor() {
		return randomColor;
	}
}
