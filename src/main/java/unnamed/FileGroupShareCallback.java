/*
 * Finishes a sharing attempt. When the input is true or status is 6 it completes immediately;
 * otherwise it asks the manager to handle the file as unshared, using the stored group, lease key
 * and lease time.
 */
package unnamed;

public final class FileGroupShareCallback implements AsyncFunction {
    public final FileKey file;
    public final FileGroup fileGroup;
    public final GroupKey lease;
    public final long leaseTime;
    public final GroupValidator manager;
    public final int status;

    public FileGroupShareCallback(GroupValidator manager, int status, FileGroup fileGroup, FileKey file, GroupKey lease, long leaseTime) {
        this.manager = manager;
        this.status = status;
        this.fileGroup = fileGroup;
        this.file = file;
        this.lease = lease;
        this.leaseTime = leaseTime;
    }

    @Override // unnamed.AsyncFunction
    public final ListenableFuture apply(Object input) {
        if (((Boolean) input).booleanValue() || this.status == 6) {
            return FutureUtils.IMMEDIATE_VOID;
        }
        return this.manager.handleUnsharedFile(this.fileGroup, this.file, this.lease, this.leaseTime);
    }
}
