// Stand-in for the once-only flag of protobuf-lite's gRPC marshaller setup (ProtoLiteUtils): the first caller installs the empty extension registry.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtensionRegistryGuard {
  public static final AtomicBoolean initialized = new AtomicBoolean();

  private ExtensionRegistryGuard() {
  }
}
