package com.dordavex7.common;

/**
 * Stand-in for the base SDK (see Sjyx): the answer to init.
 */
public interface InitListener {
	void Success(String msg);

	void fail(String msg);
}
