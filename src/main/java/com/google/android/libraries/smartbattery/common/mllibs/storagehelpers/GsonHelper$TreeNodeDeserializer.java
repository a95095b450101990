/*
 * An empty class whose two constructors, one of them taking an int, do nothing.
 */
package com.google.android.libraries.smartbattery.common.mllibs.storagehelpers;

public class GsonHelper$TreeNodeDeserializer {
  public GsonHelper$TreeNodeDeserializer() {
  }

  public GsonHelper$TreeNodeDeserializer(int i) {
  }
}
