/*
 * Callbacks for a pause in progress and for a finished pause.
 */
package com.garnorio.ccpay.download;

public interface PauseListener {

	void onPausing();

	void onPaused();
}
