/*
 * Receives clipping, outlier and darkening events from the brightness model, and flushes them.
 */
package unnamed;

public interface BrightnessEventSink {

  void onOutlierIgnored();


  void onInvalidDarkenParameters();


  void onClippedAtMax();


  void onClippedAtMin();


  void onTrainedSliderEvent();


  boolean flush();
}
