/*
 * Receives clicks on a replier name; ReplyUserSpan passes its reply id as floorId.
 */
package com.garnorio.ccpay.utils.reply;

public interface UserClickListener {

    public void onUserClick(String floorId, String userId, String userName);

}
