/*
 * Listener that is handed a success flag and one MemberFileResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.MemberFileResponseBean;

public interface MemberFileCallback {
	void onMemberFileResponse(boolean success, MemberFileResponseBean responseBean);
}
