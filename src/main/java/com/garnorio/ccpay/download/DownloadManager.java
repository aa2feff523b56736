/*
 * Runs queued PriorityTask objects on three background threads, which start when the singleton is
 * first created. enqueue and cancel change the shared PriorityBlockingQueue while holding its
 * monitor, then wake any waiting workers. Each worker takes the head of the queue, in the queue's
 * priority order, and executes it.
 */
package com.garnorio.ccpay.download;

import com.garnorio.ccpay.task.PriorityTask;

import java.util.concurrent.PriorityBlockingQueue;

public final class DownloadManager {


	private PriorityBlockingQueue<PriorityTask> taskQueue;
	
	private static DownloadManager instance;
	
	public Worker[] workers;

	private DownloadManager() {
		this.workers = new Worker[3];
		this.taskQueue = new PriorityBlockingQueue<PriorityTask>();

		for (int i = 0; i < this.workers.length; i++) {
			this.workers[i] = new Worker();
		}
	}

	/**
	 * The class lock guards creation, so only one instance, and one set of three worker threads,
	 * is ever made.
	 */
	public static DownloadManager getInstance() {
		synchronized (DownloadManager.class) {
			if (instance == null) {
				instance = new DownloadManager();
			}
		}
		return instance;
	}

	public void enqueue(PriorityTask task) {
		synchronized (this.taskQueue) {
			this.taskQueue.add(task);
			this.taskQueue.notifyAll();
		}
	}

	public void cancel(PriorityTask task) {
		synchronized (this.taskQueue) {
			this.taskQueue.remove(task);
			this.taskQueue.notifyAll();
		}
	}

	private class Worker extends Thread {

		private boolean running = true;

		public Worker() {
			start();
		}

		@Override
		public void run() {
			while (this.running) {
				try {
					PriorityTask task = null;
					synchronized (taskQueue) {
						while (taskQueue.isEmpty()) {
							try {
								// wait releases the queue monitor so enqueue can add tasks; the 30
								// ms timeout re-checks for work even if no notify arrives.
								taskQueue.wait(30);
							} catch (Exception e) {
							}
						}
						// The queue is non-empty and the monitor is still held, so take returns at
						// once.
						task = taskQueue.take();
					}

					if (task != null) {
						task.execute();
					}

				} catch (Exception e) {
					// An exception from execute is printed, and the worker keeps looping.
					e.printStackTrace();
				}
			}
		}
	}

}
