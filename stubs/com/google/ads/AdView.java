// Stand-in for the ads SDK's banner: it asks no ad service, and shows a plain bar with its ad unit id.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
	private final String adUnitId;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.rgb(0, 64, 128));
		setTextColor(Color.WHITE);
		setText(adUnitId);
	}

	/**
	 * Only the text is cleared here; the view stays attached and nothing else is released.
	 */
	public void destroy() {
		setText("");
	}
}
