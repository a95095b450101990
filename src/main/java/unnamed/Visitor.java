/*
 * Callback run on one ClientSession, as CleanupVisitor does to stop or refresh it.
 */
package unnamed;

public interface Visitor {
    void visit(ClientSession session);
}
