// Stand-in for AndEngine: draws nothing.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	protected org.andengine.engine.Engine mEngine;
	protected EngineOptions mEngineOptions;
	final TextureManager mTextureManager = new TextureManager();
	final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	@Override
	public void onCreate() {
		super.onCreate();
		mEngineOptions = onCreateEngineOptions();
		mEngine = new org.andengine.engine.Engine();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			@Override
			public void onSurfaceCreated(SurfaceHolder pHolder) {
				super.onSurfaceCreated(pHolder);
				if (mEngine.getScene() == null) {
					try {
						// The three steps run in a row whether or not each callback is called,
						// unlike AndEngine, where each step starts from the previous step's
						// finished callback.
						onCreateResources(mCallbacks);
						onCreateScene(mCallbacks);
						onPopulateScene(mEngine.getScene(), mCallbacks);
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				}
			}

			@Override
			public void onVisibilityChanged(boolean pVisible) {
				if (pVisible) {
					onResume();
				} else {
					onPause();
				}
			}

			@Override
			public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep,
					float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
				BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep,
						pYOffsetStep, pXPixelOffset, pYPixelOffset);
			}

			@Override
			public void onTouchEvent(MotionEvent pEvent) {
				BaseLiveWallpaperService.this.onTouchEvent(pEvent);
			}
		};
	}

	final GameCallbacks mCallbacks = new GameCallbacks();

	class GameCallbacks implements OnCreateResourcesCallback, OnCreateSceneCallback, OnPopulateSceneCallback {
		@Override
		public void onCreateResourcesFinished() {
		}

		@Override
		public void onCreateSceneFinished(Scene pScene) {
			mEngine.setScene(pScene);
		}

		@Override
		public void onPopulateSceneFinished() {
		}
	}

	protected void onResume() {
	}

	protected void onPause() {
		mEngine.stop();
	}

	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep,
			float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
	}

	protected void onTouchEvent(MotionEvent pEvent) {
	}
}
