// Stand-in for AndEngine: draws nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(float pWidth, float pHeight) {
	}
}
