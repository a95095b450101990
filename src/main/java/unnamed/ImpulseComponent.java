/*
 * Exposes the shared ImpulseRegister and the time source to code that needs them.
 */
package unnamed;

public interface ImpulseComponent {
  ImpulseRegister getImpulseHelper();

  TimeSource getClock();
}
