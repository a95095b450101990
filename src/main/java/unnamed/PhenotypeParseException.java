/*
 * Checked exception that carries only a message describing a parse failure.
 */
package unnamed;

public final class PhenotypeParseException extends Exception {
    public PhenotypeParseException(String message) {
        super(message);
    }
}
