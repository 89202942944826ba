package com.zalvitro.pi.my;

import org.robolectric.Robolectric;

import razerdp.basepopup.BasePopupInitializer;

/**
 * What the device does at the app's start and Robolectric leaves out: it creates the content providers of the
 * manifest. The popup library's one keeps the top activity, where popups made with the application context show.
 */
final class Host {
    private Host() {
    }

    static void start() {
        com.zalvitro.pi.support.App.server();
        Robolectric.setupContentProvider(BasePopupInitializer.class, "com.github.razerdp.com.zalvitro.pi.BasePopupInitializer");
    }
}
