/*
 * Names four outcomes of adding to a batch backlog: unspecified, accepted, backlog full, or byte
 * cap reached.
 */
package unnamed;

public enum BatchAddResult {
    UNSPECIFIED,
    OK,
    BACKLOG_FULL,
    MAX_BYTES_REACHED;

    private BatchAddResult() {
    }
}
