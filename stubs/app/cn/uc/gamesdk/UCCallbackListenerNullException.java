package cn.uc.gamesdk;

/**
 * Stand-in for UC's game SDK (see UCGameSDK): thrown when a call is given no listener.
 */
public class UCCallbackListenerNullException extends Exception {
}
