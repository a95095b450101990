package unnamed;

import dagger.internal.Provider;

/** A binding of the graph that holds one instance (Dagger's InstanceFactory): value is it. */
public final class ValueHolder implements Provider {
  public final Object value;

  public ValueHolder(Object value) {
    this.value = value;
  }

  @Override
  public Object get() {
    return value;
  }
}
