/*
 * Adds canReply and a ReplyUserSpan getter to the reply callback.
 */
package com.garnorio.ccpay.utils.reply;

/**
 * 可回复的对象，提供回复人的Span
 */ 

public interface ReplyCapable extends ReplyCallback{

    public boolean canReply();

    public ReplyUserSpan getReplyUserSpan();

}
