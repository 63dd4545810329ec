/*
 * Holds preference defaults and limits and derives per-screen values from Config.CAMERA_WIDTH, so
 * its methods give correct results only after that width has been set.
 */
package com.rensalia.main;

import android.util.Log;

public class Constants {

	public static final int speed_def = 10;

	public static final int size_max = 20;
	public static final int speed_max = 20;

	public static final int num_max = 30;
	public static final int num_def = 10;

	public static final int bgnum = 18;
	public static final int size_def = 10;

	/**
	 * Base object width in pixels by integer division: width 720 gives 2, 1080 gives 2 (1080/400)
	 * and 1440 gives 3. Widths above 10000 keep the /300 result.
	 */
	public static int sizeObject() {

		int size = Config.CAMERA_WIDTH / 300;

		if (Config.CAMERA_WIDTH <= 320) {
			size = Config.CAMERA_WIDTH / 300;
		} else if (Config.CAMERA_WIDTH <= 480) {
			size = Config.CAMERA_WIDTH / 300;
		} else if (Config.CAMERA_WIDTH <= 800) {
			size = Config.CAMERA_WIDTH / 300;
		} else if (Config.CAMERA_WIDTH <= 1200) {
			size = Config.CAMERA_WIDTH / 400;
		} else if (Config.CAMERA_WIDTH <= 1600) {
			size = Config.CAMERA_WIDTH / 400;
		} else if (Config.CAMERA_WIDTH <= 10000) {
			size = Config.CAMERA_WIDTH / 550;
		}

		return size;
	}

	/**
	 * Object count by width: 17 up to 320, 26 up to 480, 33 up to 800, otherwise 40.
	 */
	public static int numObject() {
		int num = 40;
		if (Config.CAMERA_WIDTH <= 320) {
			num = 120 / 7;
		} else if (Config.CAMERA_WIDTH <= 480) {
			num = 160 / 6;
		} else if (Config.CAMERA_WIDTH <= 800) {
			num = 200 / 6;
		}

		Log.e("", "CAMERA_WIDTH :" + Config.CAMERA_WIDTH);
		return num;
	}

	public static String getbgFolder() {
		String folderbg = "bg/";
		if (Config.CAMERA_WIDTH <= 320) {
			folderbg = "bglow/";
		}
		return folderbg;
	}

	/**
	 * Random scale used by Item.reset, whose switch handles the values 3 to 9.
	 */
	public static int getScale() {
		return Config.getRandomIndex(3, 9);
	}
}
