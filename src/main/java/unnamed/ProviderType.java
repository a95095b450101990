package unnamed;

/**
 * Key for both the collector's provider map and the one-receiver-per-type table in
 * FeatureReceiverManager.
 */
enum ProviderType {
  ADAPTER_PROXY,
  WIFI_STATUS,
  BATTERY_STATUS,
  AUDIO_STATUS,
  USB_STATUS
}
