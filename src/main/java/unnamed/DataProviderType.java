/*
 * Keys of DataCollector's provider map, one per provider it constructs.
 */
package unnamed;

enum DataProviderType {
    ADAPTER_PROXY,
    WIFI_STATUS,
    BATTERY_STATUS,
    AUDIO_STATUS,
    USB_STATUS;

    DataProviderType() {
    }
}
