/*
 * Callback pair that WebApi calls once per request, on its worker thread.
 */
package com.dordavex.rh.http;

/**
 * Receives the outcome of a WebApi request: the parsed bean, or the HTTP status (negative when
 * there is none).
 */
public interface ApiRequestListener {
	public void onSuccess(Object object);

	public void onFail(int onStateCode);
}
