/*
 * Static screen size, preference keys and one shared random source used across the wallpaper.
 * getListObject() builds the three default stickers anew on each call.
 */
package com.rensalia.main;

import com.rensalia.bean.StickerTemp;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Config {

	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 800;
	public static float SCALEW = 1;
	public static float SCALEH = 1;

	public static final String KEY_SIZE = "size";
	public static final String KEY_SPEED = "speed";

	static Random random = new Random();

	// both ends included
	public static int getRandomIndex(int min, int max) {
		// nextInt excludes its bound, so +1 makes max reachable: (3, 4) calls nextInt(2) and gives
		// 3 or 4. A max below min makes nextInt throw.
		return min + random.nextInt(max - min + 1);
	}

	// the default stickers: one per picture in assets/sticker/
	public List<StickerTemp> getListObject() {
		List<StickerTemp> list = new ArrayList<StickerTemp>();
		list.add(new StickerTemp("1.png", 6));
		list.add(new StickerTemp("2.png", 10));
		list.add(new StickerTemp("3.png", 12));
		return list;
	}
}
