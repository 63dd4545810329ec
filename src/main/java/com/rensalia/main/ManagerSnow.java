/*
 * Keeps the falling items and drives them from one frame handler. addSnow() appends
 * Constants.numObject() items spread over the given textures. move() starts the handler and
 * stopSnow() stops it. Each frame, every item moves in the direction fixed at construction, and
 * every item receives each touch.
 */
package com.rensalia.main;

import com.rensalia.bean.Item;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;

public class ManagerSnow {

	MainActivity context;
	int direction;
	List<Item> listItem = new ArrayList<Item>();

	IUpdateHandler mUpdateHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Item item : listItem) {
				item.move(direction);
			}
		}
	};

	public ManagerSnow(MainActivity context, int direction) {
		this.context = context;
		this.direction = direction;
	}

	public void addSnow(List<TextureRegion> list, Scene mScene) {
		for (int i = 0; i < Constants.numObject(); i++) {
			// Textures cycle: with three textures, item 4 gets texture 1 (4 % 3). An empty list
			// throws ArithmeticException.
			listItem.add(new Item(context, list.get(i % list.size()), mScene, i % list.size()));
		}
	}

	// registered once, however often it is called
	public void move(Scene mScene) {
		mScene.unregisterUpdateHandler(mUpdateHandler);
		mScene.registerUpdateHandler(mUpdateHandler);
	}

	public void stopSnow(Scene mScene) {
		mScene.unregisterUpdateHandler(mUpdateHandler);
	}

	public void onTouchEvent(float pX, float pY) {
		for (Item item : listItem) {
			item.onTouchEvent(pX, pY);
		}
	}
}
