package com.zalvitro.pi.views.yudogesture;

/**
 * Events of a GestureLockView. The password is the sequence of touched dots, each a digit 1-9
 * counted row by row from the top left (e.g. "1235" for an L over the top row and down).
 */
public interface GestureLockListener {

    /** A finger touched the first dot. */
    void onStarted();

    /** Another dot was added. */
    void onProgress(String password);

    /** The finger was lifted after touching at least one dot. */
    void onComplete(String password);
}
