/*
 * Lists the app stores with integer codes and picks one of them as the current store.
 */
package com.mivorio.dev19570.app36680;

public enum AppStore {
    GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2);

    private final int code;
    private AppStore(int code) {
        this.code = code;
    }

    /**
     * Returns the first store whose code is 0; with the codes shown that is GOOGLE_PLAY.
     */
    static public AppStore detectStore() {
        return GOOGLE_PLAY.code == 0 ? GOOGLE_PLAY :
               AMAZON_APP_STORE.code == 0 ? AMAZON_APP_STORE :
               SAMSUNG_APP_STORE.code == 0 ? SAMSUNG_APP_STORE :
               GOOGLE_PLAY;
    }
}
