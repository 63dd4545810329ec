// Stand-in for AndEngine: draws nothing. Frames run on the main looper while it runs.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;

public class Engine {
	final Handler mHandler = new Handler(Looper.getMainLooper());
	final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	Scene mScene;
	boolean mRunning;
	long mLastTick;

	final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
			for (Runnable runnable : runnables) {
				runnable.run();
			}
			if (mScene != null) {
				mScene.onUpdate((now - mLastTick) / 1000f);
			}
			mLastTick = now;
			mHandler.postDelayed(this, 16);
		}
	};

	/**
	 * Unlike AndEngine, which ignores start() while running, this posts another frame loop on each
	 * call, so each extra call adds updates.
	 */
	public void start() {
		mRunning = true;
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, 16);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public boolean isRunning() {
		return mRunning;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}
}
