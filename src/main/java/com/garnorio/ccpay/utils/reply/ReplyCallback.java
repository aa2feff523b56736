/*
 * Declares the one callback, onReply, which receives a reply bean and a reply-user bean.
 */
package com.garnorio.ccpay.utils.reply;

import com.garnorio.ccpay.bean.EntityReplyBean;
import com.garnorio.ccpay.bean.EntityReplyUserBean;

/**
 * 回复回调接口
 */ 

public interface ReplyCallback {

    public void onReply(EntityReplyBean replyBean, EntityReplyUserBean userBean);

}
