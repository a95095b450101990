// Alias of OnFailureListener (GMS Task listener).
package unnamed;

public interface FailureListener extends OnFailureListener {
}
