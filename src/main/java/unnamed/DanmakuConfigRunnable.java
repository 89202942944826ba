/*
 * Runnable that, when run, tells the parent controller's listener that the danmaku configuration
 * changed.
 */
package unnamed;

class DanmakuConfigRunnable implements Runnable {

    final DanmakuController mParent;

    DanmakuConfigRunnable(DanmakuController parent) {
        mParent = parent;
    }

    @Override
    public void run() {
        mParent.listener.onDanmakuConfigChanged();
    }
}
