// Stand-in for GMS's OnFailureListener: told the exception of a task that failed.
package unnamed;

public interface OnFailureListener {
    void onFailure(Exception e);
}
