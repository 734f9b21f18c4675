/*
 * Runs AdMobUnityActivity under Robolectric with the stubbed banner, starting a fresh activity
 * before each test and reading the static adView it leaves behind. Placement is checked through
 * the gravity of the frame that holds the banner, and showing, hiding and teardown through the
 * stub view's own state.
 */
package com.talrator.admobunity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdMobUnityActivityTest {

	/**
	 * Kept so a test can relaunch the activity or drive it through destroy.
	 */
	private ActivityController<AdMobUnityActivity> controller;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(AdMobUnityActivity.class).setup();
	}

	/**
	 * The casts assume the banner's parent is a view laid out inside a FrameLayout.
	 */
	private static int frameGravity() {
		View frame = (View) AdMobUnityActivity.adView.getParent();
		return ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity;
	}

	private static int moveTo(String x, String y) {
		AdMobUnityActivity.SetPosition(x, y);
		return frameGravity();
	}

	@Test
	public void start() {
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, frameGravity());
		// The stub shows its ad unit id as text, so this checks which id the activity gave it.
		assertEquals("YOUR_ADMOB_PUBLISHER_ID", AdMobUnityActivity.adView.getText().toString());
		// With adposition_y removed from the app's metadata, the relaunched activity must put the
		// banner at the top.
		shadowOf(controller.get().getPackageManager()).getInternalMutablePackageInfo("com.talrator.admobunity").applicationInfo.metaData.remove("adposition_y");
		launch();
		assertEquals(Gravity.CENTER | Gravity.TOP, frameGravity());
	}

	@Test
	public void setPositionMovesTheFrame() {
		assertEquals(Gravity.LEFT | Gravity.TOP, moveTo("left", "top"));
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, moveTo("middle", "bottom"));
		assertEquals(Gravity.RIGHT | Gravity.TOP, moveTo("right", "top"));
		assertEquals(Gravity.CENTER | Gravity.TOP, moveTo("centre", "top"));
		// Empty strings do not keep the previous centre-top place; they give centre bottom.
		assertEquals(Gravity.CENTER | Gravity.BOTTOM, moveTo("", ""));
	}

	@Test
	public void showAdsMakesTheBannerVisible() {
		// Hiding first means the assertion sees ShowAds change the visibility.
		AdMobUnityActivity.HideAds();
		AdMobUnityActivity.ShowAds();
		assertEquals(View.VISIBLE, AdMobUnityActivity.adView.getVisibility());
	}

	@Test
	public void hideAdsFreesTheBannersSpace() {
		AdMobUnityActivity.HideAds();
		assertEquals(View.GONE, AdMobUnityActivity.adView.getVisibility());
	}

	@Test
	public void destroyReleasesTheBanner() {
		controller.destroy();
		// Only the stub's destroy clears the text, so empty text proves the activity destroyed the
		// banner.
		assertEquals("", AdMobUnityActivity.adView.getText().toString());
	}
}
