/*
 * Runnable that clears the owner's target and callback fields when run.
 */
package unnamed;

class ReleaseTask implements Runnable {

    final VoteGiftDismissListener owner;

    ReleaseTask(VoteGiftDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.target = null;
        owner.callback = null;
    }

}
