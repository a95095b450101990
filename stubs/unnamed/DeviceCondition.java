// Stand-in for Material's DynamicColors.DeviceSupportCondition: whether a device of one maker or
// brand supports dynamic colour.
package unnamed;

public interface DeviceCondition {
    boolean isSupported();
}
