// Stand-in for the client of the device's power HAL hints service (a device service, not rebuilt
// here), the connection CpuThrottler sends its CPU hints through. Callers use no member of it.
package unnamed;

public final class PowerHalClient {
}
