// Stand-in for GMS's OnCanceledListener: told that a task was canceled.
package unnamed;

public interface OnCanceledListener {
    void onCanceled();
}
