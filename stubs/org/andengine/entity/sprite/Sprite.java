// Stand-in for AndEngine: draws nothing.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	/**
	 * Stored only; nothing here moves a sprite by its speed. AndEngine's public Sprite has no such
	 * members.
	 */
	float mWidth, mHeight, mSpeedX, mSpeedY;
	int mCAMERA_WIDTH;

	public Sprite(float pX, float pY, TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		setPosition(pX, pY);
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public float getWidthScaled() {
		return mWidth * mScale;
	}

	public float getSpeedX() {
		return mSpeedX;
	}

	public void setSpeedX(float pSpeedX) {
		mSpeedX = pSpeedX;
	}

	public float getSpeedY() {
		return mSpeedY;
	}

	public void setSpeedY(float pSpeedY) {
		mSpeedY = pSpeedY;
	}

	public void setCAMERA_WIDTH(int pCAMERA_WIDTH) {
		mCAMERA_WIDTH = pCAMERA_WIDTH;
	}
}
