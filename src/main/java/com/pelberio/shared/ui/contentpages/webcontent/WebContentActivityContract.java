/*
 * Defines an intent extra key for file content and a way to obtain the web content activity class.
 */
package com.pelberio.shared.ui.contentpages.webcontent;

public interface WebContentActivityContract {
    String FILE_CONTENT = WebContentActivityContract.class.getSimpleName() + "FILE_CONTENT";

    Class<?> getWebContentActivityClass();
}
