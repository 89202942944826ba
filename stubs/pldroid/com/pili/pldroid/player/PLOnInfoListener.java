// Stand-in for com.pili.pldroid.player.PLOnInfoListener: player info events (3 = first video frame rendered).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
