/*
 * Stops the visited session when mode is nonzero; with mode zero it only refreshes sessions that
 * have already started.
 */
package unnamed;

public final class CleanupVisitor implements Visitor {
    private final int mode;

    public CleanupVisitor(int i) {
        this.mode = i;
    }

    @Override // unnamed.Visitor
    public final void visit(ClientSession session) {
        if (this.mode != 0) {
            session.stop();
        } else if (session.started) {
            session.refresh();
        }
    }
}
