/*
 * Declares the run, pending-check and report operations each anomaly handler implements.
 */
package unnamed;

public abstract class AnomalyActionHandler {
   public abstract boolean execute();

   public abstract boolean hasPending();

   public abstract void submit(boolean immediate);
}
