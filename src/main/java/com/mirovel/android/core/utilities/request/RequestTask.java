/*
 * A cancellable, prioritised unit of request work with a URL, run as a Runnable.
 */
package com.mirovel.android.core.utilities.request;

public interface RequestTask extends Runnable {

	void onPrepare();

	String getUrl();

	void cancel();

	int getPriority();

	void setPriority(int priority);

	@Override
	void run();
}
