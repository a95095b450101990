// Stand-in: the usage-reporting opt-in listener (OptInStateListener) under the name its
// implementation in the tree uses.
package unnamed;

public interface TaskListener extends OptInStateListener {
}
