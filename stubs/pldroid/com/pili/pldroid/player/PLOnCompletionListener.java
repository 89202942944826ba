// Stand-in for com.pili.pldroid.player.PLOnCompletionListener: playback reached the end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
