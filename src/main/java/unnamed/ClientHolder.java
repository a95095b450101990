/*
 * Single-method interface that gives callers a Buffer2 client through getClient.
 */
package unnamed;

public interface ClientHolder {
    Buffer2 getClient();
}
