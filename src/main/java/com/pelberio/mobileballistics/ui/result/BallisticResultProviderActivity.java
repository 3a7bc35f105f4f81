/*
 * Lets an activity hand out its result provider and be told when initialization finishes.
 */
package com.pelberio.mobileballistics.ui.result;

public interface BallisticResultProviderActivity {
	BallisticResultProvider getBallisticResultProvider();
	void onInitialized();
}
