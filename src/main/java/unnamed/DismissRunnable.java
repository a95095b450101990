/*
 * When run, passes the owner's dialog to the owner's listener through onDismiss, reading both
 * fields at run time.
 */
package unnamed;

final class DismissRunnable implements Runnable {
    public DismissRunnable(DismissTarget owner) {
        this.owner = owner;
    }

    final DismissTarget owner;

    @Override
    public final void run() {
        DismissTarget target = owner;

        target.listener.onDismiss(target.dialog);
    }
}
