/*
 * Listener that is handed a success flag and one MemberInfoOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.MemberInfoOutputBean;

public interface MemberInfoCallback {
	void onMemberInfoCallback(boolean success, MemberInfoOutputBean mob);
}
