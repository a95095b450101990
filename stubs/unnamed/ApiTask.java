// Stand-in for the GMS task type that a merged method of the client builder takes; the code names
// no member of it.
package unnamed;

public interface ApiTask {
}
