// Stand-in for AndEngine: draws nothing.
package org.andengine.opengl.texture.region;

public class TextureRegion {
	/**
	 * Holds a size only, no texture.
	 */
	final float mWidth, mHeight;

	public TextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public TextureRegion deepCopy() {
		return new TextureRegion(mWidth, mHeight);
	}
}
