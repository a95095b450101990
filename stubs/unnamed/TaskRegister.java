// Stand-in for the federated-compute (brella) trainer registration hook: schedules or cancels the
// trainer's in-app training task.
package unnamed;

public interface TaskRegister {
    void register();
}
