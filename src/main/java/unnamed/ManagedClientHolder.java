/*
 * Subinterface of ClientHolder that adds no members; implementers still supply getClient.
 */
package unnamed;

public interface ManagedClientHolder extends ClientHolder {
}
