package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initialiser (R8 lambda class; kind 8 is the only kind in this tree): the labels that
 * DeviceInfoProviderImpl.isWorkProfile matches. The source lists none, so the set is empty.
 */
public final class EmptySetInitializer implements Function0<Object> {
  private final int kind;

  public EmptySetInitializer(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    return Collections.emptySet();
  }
}
