package cn.uc.gamesdk;

/**
 * Stand-in for UC's game SDK (see UCGameSDK): the answer to an SDK call.
 */
public interface UCCallbackListener<T> {
	void callback(int statusCode, T data);
}
