/*
 * Exposes the network denylist manager that receives sendRequest's denylist messages.
 */
package unnamed;

interface DataSaverComponent {
  NetworkDenylistManager getDataSaverReceiver();
}
