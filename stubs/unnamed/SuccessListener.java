// Alias of OnSuccessListener (GMS Task listener) for the listeners that take any result.
package unnamed;

public interface SuccessListener extends OnSuccessListener<Object> {
}
