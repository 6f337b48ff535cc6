/*
 * Listener that is handed a success flag and a TrackCodeOutputBean, like TrackCodeCallback.
 */
package com.obriren.callback;

import com.obriren.output.TrackCodeOutputBean;

public interface EptCodeCallback {
	void onEptCode(boolean success, TrackCodeOutputBean tcob);
}
