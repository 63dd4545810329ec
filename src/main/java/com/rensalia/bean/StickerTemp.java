/*
 * Plain settings for one sticker: picture name, animation code, alpha, colour channels on a 0 to
 * 255 scale, a random-colour flag and a sprite count. New ones are opaque white with
 * Constants.num_def sprites. Sticker extends it with the live sprites.
 */
package com.rensalia.bean;

import com.rensalia.main.Constants;

import java.io.Serializable;

// a sticker as data.obj stores it
public class StickerTemp implements Serializable {

	public String name;
	public int TYPE_ANIMATION;
	public float alpha = 1;
	public int R = 255, G = 255, B = 255;
	public boolean randomColor = false;
	public int num = Constants.num_def;

	public StickerTemp(String name, int TYPE_ANIMATION) {
		this.name = name;
		this.TYPE_ANIMATION = TYPE_ANIMATION;
	}

	public String getName() {
		return name;
	}

	public int getTYPE_ANIMATION() {
		return TYPE_ANIMATION;
	}

	public float getAlpha() {
		return alpha;
	}

	public int getR() {
		return R;
	}

	public int getG() {
		return G;
	}

	public int getB() {
		return B;
	}

	public boolean isRandomColor() {
		return randomColor;
	}

	public int getNum() {
		return num;
	}
}
