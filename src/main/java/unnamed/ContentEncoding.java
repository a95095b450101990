/*
 * Joins EncodingName and EncodingSpec into one type without adding members.
 */
package unnamed;

public interface ContentEncoding extends EncodingName, EncodingSpec {
}
