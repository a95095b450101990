// Stand-in for the Phenotype client's flag value converter: turns the bytes of an encoded flag into the
// value the flag hands out.
package unnamed;

public interface FlagConverter {
    Object convert(Object value) throws Exception;
}
