/*
 * Enumerates three content display choices; the enum has no behavior of its own.
 */
package com.mivorio.dev19570.app36680;

public enum ContentAction {
    SHOW_RSS_CONTENT,
    OPEN_LINK_IN_APP,
    OPEN_LINK_IN_BROWSER
}
