/*
 * Lets the user edit one sticker of the running wallpaper, chosen from
 * MainActivity.mMainActivity.listObject by the integer extra "index". The animation choice and the
 * random-colour checkbox are written to the sticker as soon as they change. The RGB seek bars only
 * update a preview swatch, and the alpha bar only updates its label. The final colour and alpha
 * are copied onto the sticker in onDestroy, so the wallpaper service must be running with its list
 * loaded before this screen opens.
 */
package com.rensalia.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rensalia.advest.AdsBanner;
import com.rensalia.bean.Sticker;
import com.lw.libs.R;

public class DetailObject extends Activity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {
	/**
	 * If reading from the sticker fails, anim stays -1 and the colours stay 0, leaving no radio
	 * button checked and the colour bars at 0.
	 */
	int index = -1, anim = -1, COLOR_R = 0, COLOR_G = 0, COLOR_B = 0;
	Sticker stickerThis = null;
	CheckBox checkBox_randomcolor;
	LinearLayout layout_color;
	SeekBar seekBar_R, seekBar_G, seekBar_B, seekBar_alpha;
	TextView txt_alpha;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle mBundle = getIntent().getExtras();
		// Without extras there is no sticker to edit, so the screen closes before inflating its
		// layout.
		if (mBundle != null) {
			index = mBundle.getInt("index");
		} else {
			finish();
			return;
		}
		setContentView(R.layout.detailobject);

		initAds();

		// index must be valid for the service's current list, or this lookup throws.
		stickerThis = MainActivity.mMainActivity.listObject.get(index);

		try {
			anim = stickerThis.getAnimation();
		} catch (Exception e) {
		}

		layout_color = findViewById(R.id.layout_color);

		try {
			COLOR_R = stickerThis.getR();
			COLOR_G = stickerThis.getG();
			COLOR_B = stickerThis.getB();
			layout_color.setBackgroundColor(Color.rgb(COLOR_R, COLOR_G, COLOR_B));
		} catch (Exception e) {
		}

		// The colour bars get their starting progress before their listener is attached, so
		// restoring them does not fire onProgressChanged.
		seekBar_R = findViewById(R.id.seekBar_R);
		seekBar_R.setProgress(COLOR_R);
		seekBar_G = findViewById(R.id.seekBar_G);
		seekBar_G.setProgress(COLOR_G);
		seekBar_B = findViewById(R.id.seekBar_B);
		seekBar_B.setProgress(COLOR_B);
		
		seekBar_R.setOnSeekBarChangeListener(this);
		seekBar_B.setOnSeekBarChangeListener(this);
		seekBar_G.setOnSeekBarChangeListener(this);
		
		txt_alpha = findViewById(R.id.txt_alpha);
		// Alpha is shown as a percentage: an alpha of 0.45 shows 45.
		txt_alpha.setText(getString(R.string.setting_color)
				+ (int) (stickerThis.getAlpha() * 100));
		
		// Here the listener is attached before setProgress, so the restore also runs
		// onProgressChanged and rewrites the same label.
		seekBar_alpha = findViewById(R.id.seekBar_alpha);
		seekBar_alpha.setOnSeekBarChangeListener(this);
		seekBar_alpha.setProgress((int) (stickerThis.getAlpha() * 100));

		checkBox_randomcolor = findViewById(R.id.checkBox_randomcolor);
		checkBox_randomcolor.setOnClickListener(this);
		checkBox_randomcolor.setChecked(stickerThis.getRandomClolor());

		// map the sticker's animation type to its radio button
		if (anim == 6) {
			((RadioButton) findViewById(R.id.radio0)).setChecked(true);
		} else if (anim == 5) {
			((RadioButton) findViewById(R.id.radio1)).setChecked(true);
		} else if (anim == 7) {
			((RadioButton) findViewById(R.id.radio2)).setChecked(true);
		} else if (anim == 9) {
			((RadioButton) findViewById(R.id.radio3)).setChecked(true);
		} else if (anim == 10) {
			((RadioButton) findViewById(R.id.radio4)).setChecked(true);
		} else if (anim == 12) {
			((RadioButton) findViewById(R.id.radio5)).setChecked(true);
		}

		// Attached after the initial radio button is checked, so only later changes reach
		// setAnimation; the mapping matches the one above.
		RadioGroup radioGroup = findViewById(R.id.radioGroup1);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radio0: {
					anim = 6;
					break;
				}
				case R.id.radio1: {
					anim = 5;
					break;
				}
				case R.id.radio2: {
					anim = 7;
					break;
				}
				case R.id.radio3: {
					anim = 9;
					break;
				}
				case R.id.radio4: {
					anim = 10;
					break;
				}
				case R.id.radio5: {
					anim = 12;
					break;
				}
				}
				try {
					stickerThis.setAnimation(anim);
				} catch (Exception e) {
				}
			}
		});

	}

	/**
	 * Shows the banner only when the layout contains one; its listener callbacks do nothing.
	 */
	public void initAds() {
		AdsBanner mAdsBanner = findViewById(com.rensalia.rainlivewallpaper.R.id.bannerView);
		if (mAdsBanner != null) {
			mAdsBanner.setReadyListener(new AdsBanner.ReadyListener() {
				
				@Override
				public void onShowComplete() {
				}
				
				@Override
				public void onFail() {
				}
				
				@Override
				public void onATBannerComplete() {
				}
			});
			mAdsBanner.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.checkBox_randomcolor) {
			stickerThis.setRandomColor(checkBox_randomcolor.isChecked());
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only the swatch changes here; the values are stored in onStopTrackingTouch and reach the
		// sticker in onDestroy.
		if (seekBar.getId() == R.id.seekBar_R
				|| seekBar.getId() == R.id.seekBar_G
				|| seekBar.getId() == R.id.seekBar_B) {
			layout_color.setBackgroundColor(Color.rgb(seekBar_R.getProgress(),
					seekBar_G.getProgress(), seekBar_B.getProgress()));
		} else if (seekBar.getId() == R.id.seekBar_alpha) {
			txt_alpha.setText(getString(R.string.setting_color)
					+ seekBar_alpha.getProgress());
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// All three bars are copied together once a drag ends, so COLOR_* always holds a
		// consistent triple.
		if (seekBar.getId() == R.id.seekBar_R
				|| seekBar.getId() == R.id.seekBar_G
				|| seekBar.getId() == R.id.seekBar_B) {
			COLOR_R = seekBar_R.getProgress();
			COLOR_G = seekBar_G.getProgress();
			COLOR_B = seekBar_B.getProgress();
		}
	}

	/**
	 * The colour and alpha reach the sticker only when the screen is destroyed. Alpha is converted
	 * back from percent, so progress 60 gives 0.6, and any exception is ignored.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			stickerThis.setRGB(COLOR_R, COLOR_G, COLOR_B);
			stickerThis.setAlpha((float) (seekBar_alpha.getProgress()) / 100);
		} catch (Exception e) {
		}
	}

}
