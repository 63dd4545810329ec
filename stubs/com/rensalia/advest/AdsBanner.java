// Stand-in for the ad banner: ads are not rebuilt and no ad network is reached, so show() reports onFail().
package com.rensalia.advest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdsBanner extends View {

	public interface ReadyListener {
		void onShowComplete();

		void onFail();

		void onATBannerComplete();
	}

	ReadyListener mReadyListener;

	public AdsBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setReadyListener(ReadyListener listener) {
		mReadyListener = listener;
	}

	public void show() {
		if (mReadyListener != null) {
			mReadyListener.onFail();
		}
	}
}
