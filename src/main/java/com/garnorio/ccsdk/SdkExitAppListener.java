/*
 * Single no-argument callback signalling that the game is exiting.
 */
package com.garnorio.ccsdk;

/**
 * 退出游戏的回调
 */
public interface SdkExitAppListener {

    void onExitApp();
}
