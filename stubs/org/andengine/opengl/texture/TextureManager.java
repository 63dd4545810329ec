// Stand-in for AndEngine: draws nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
