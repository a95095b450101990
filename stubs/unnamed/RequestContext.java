// Stand-in for the helper that a Cronet request builder is held with; the code names no member of
// it.
package unnamed;

public interface RequestContext {
}
