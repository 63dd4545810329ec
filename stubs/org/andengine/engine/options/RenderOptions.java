// Stand-in for AndEngine: draws nothing.
package org.andengine.engine.options;

public class RenderOptions {
	boolean mDithering;

	public void setDithering(boolean pDithering) {
		mDithering = pDithering;
	}
}
