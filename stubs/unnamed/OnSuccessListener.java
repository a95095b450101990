// Stand-in for GMS's OnSuccessListener: told the result of a task that succeeded.
package unnamed;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
