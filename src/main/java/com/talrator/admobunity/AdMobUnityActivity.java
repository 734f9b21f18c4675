/*
 * Places one banner ad over a Unity player activity and lets static calls move, show or hide it.
 * On creation it reads the ad unit id and an x/y position from the app's manifest meta-data,
 * builds the banner inside its own frame layer and requests an ad. The static adView and layout
 * fields are shared by every helper, so onCreate must run before any of them. The capitalized
 * helpers post the matching lowercase helper to the current Unity activity's UI thread.
 */
package com.talrator.admobunity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class AdMobUnityActivity extends UnityPlayerActivity {

	public static AdView adView;
	private static FrameLayout layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults kept when the meta-data lookup fails or lacks a position key.
		String xposition = "middle";
		String yposition = "top";
		String admob_pub_id = "";
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			admob_pub_id = bundle.getString("admob_pub_id");
			xposition = bundle.getString("adposition_x", xposition);
			yposition = bundle.getString("adposition_y", yposition);
		} catch(Exception e) {
		}
		adView = new AdView(this, AdSize.BANNER, admob_pub_id);
		layout = new FrameLayout(this);
		addContentView(layout, new LayoutParams(LayoutParams.FILL_PARENT,
		                                        LayoutParams.FILL_PARENT));
		layout.addView(adView, new FrameLayout.LayoutParams(
		                           LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
		                           Gravity.BOTTOM));
		adView.loadAd(new AdRequest());
		setPosition(xposition,yposition);
	}

	/**
	 * An unrecognised x keeps CENTER and any y other than "top" gives BOTTOM; e.g. ("right",
	 * "bottom") yields RIGHT | BOTTOM. The gravity places the whole wrap-content frame, not the
	 * banner inside it.
	 */
	public static void setPosition(String xpos, String ypos) {
		int gravity = Gravity.CENTER;
		if (xpos.equals("left")) {
			gravity = Gravity.LEFT;
		}
		if (xpos.equals("middle")) {
			gravity = Gravity.CENTER;
		}
		if (xpos.equals("right")) {
			gravity = Gravity.RIGHT;
		}

		if (ypos.equals("top")) {
			gravity |= Gravity.TOP;
		} else {
			gravity |= Gravity.BOTTOM;
		}
		layout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
		                       LayoutParams.WRAP_CONTENT,gravity));
	}


	public static void showAds() {
		adView.setVisibility(View.VISIBLE);
	}

	public static void hideAds() {
		adView.setVisibility(View.GONE);
	}

	/**
	 * Android views may only be changed on the UI thread, so the change is queued there instead of
	 * running on the caller's thread.
	 */
	public static void SetPosition(final String x,final String y) {
		AdMobUnityActivity activity = (AdMobUnityActivity) UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				setPosition(x,y);
			}
		});
	}

	public static void ShowAds() {
		AdMobUnityActivity activity = (AdMobUnityActivity) UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				showAds();
			}
		});
	}

	public static void HideAds() {
		AdMobUnityActivity activity = (AdMobUnityActivity) UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				hideAds();
			}
		});
	}

	/**
	 * Releases the banner before the activity itself is torn down.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}
