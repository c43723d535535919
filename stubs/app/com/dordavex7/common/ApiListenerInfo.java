package com.dordavex7.common;

/**
 * Stand-in for the base SDK (see Sjyx): the answer to a sign-in or a payment.
 */
public interface ApiListenerInfo {
	void onSuccess(Object obj);
}
