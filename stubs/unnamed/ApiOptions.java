// Stand-in for GMS's Api.ApiOptions: the options a client hands to its API; DEFAULT is the one
// for APIs that take none (NoOptions).
package unnamed;

public interface ApiOptions {
    ApiOptions DEFAULT = new ApiOptions() {
    };
}
