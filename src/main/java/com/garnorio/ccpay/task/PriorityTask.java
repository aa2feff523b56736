/*
 * Abstract task whose natural order puts the higher priority first.
 */
package com.garnorio.ccpay.task;

/**
 * 可排队的任务, 优先级数值大的先执行 (PriorityBlockingQueue 先取出最小的元素)
 */
public abstract class PriorityTask implements Comparable<PriorityTask> {

	public abstract int getPriority();

	public abstract boolean execute() throws Exception;

	@Override
	public int compareTo(PriorityTask another) {
		// For priorities 5 and 2 this gives 2 - 5 = -3, so the 5 sorts first.
		return another.getPriority() - getPriority();
	}
}
