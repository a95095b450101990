// Stand-in for the Phenotype client's commit callback: told whether a flag commit succeeded.
package unnamed;

public interface CommitCallback {
    void onCommit(boolean success);
}
