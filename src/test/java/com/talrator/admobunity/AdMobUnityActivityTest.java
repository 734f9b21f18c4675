package com.talrator.admobunity;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobUnityActivityTest {

	private static int frameGravity() {
		View frame = (View) AdMobUnityActivity.adView.getParent();
		return ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity;
	}

	@Test
	public void start() {
		Robolectric.buildActivity(AdMobUnityActivity.class).setup();
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, frameGravity());
		assertEquals("YOUR_ADMOB_PUBLISHER_ID", AdMobUnityActivity.adView.getText().toString());
	}
}
