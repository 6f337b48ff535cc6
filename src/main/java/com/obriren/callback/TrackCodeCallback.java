/*
 * Listener that is handed a success flag and one TrackCodeOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.TrackCodeOutputBean;

public interface TrackCodeCallback {
	void onTrackCode(boolean success, TrackCodeOutputBean tcob);
}
