/*
 * Stores a headset piece's five values in final fields set once by the constructor and returns
 * each unchanged through HeadsetPiece's getters; toString prints all five in constructor order.
 */
package com.google.android.libraries.bluetooth.fastpair;

import android.net.Uri;

/**
 * Immutable value holder for one headset piece. Equality, hashing and parceling come from
 * HeadsetPiece through these getters; the parameters follow the order writeToParcel writes.
 */
public final class AutoValue_HeadsetPiece extends HeadsetPiece {
    private final String serialNumber;
    private final int batteryLevel;
    private final int rssi;
    private final boolean inEar;
    private final Uri imageUri;

    /**
     * No argument is checked: a null serial number or image URI is kept as given and printed as
     * null, and battery level and RSSI keep any int value.
     */
    public AutoValue_HeadsetPiece(String serialNumber, int batteryLevel, int rssi, boolean inEar, Uri imageUri) {
        this.serialNumber = serialNumber;
        this.batteryLevel = batteryLevel;
        this.rssi = rssi;
        this.inEar = inEar;
        this.imageUri = imageUri;
    }

    @Override
    public int getBatteryLevel() {
        return batteryLevel;
    }

    @Override
    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public int getRssi() {
        return rssi;
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public boolean isInEar() {
        return inEar;
    }

    @Override
    public String toString() {
        // Prefixes the text with HeadsetPiece rather than this class's name, then joins the fields
        // in constructor order.
        return "HeadsetPiece{serialNumber=" + serialNumber + ", batteryLevel=" + batteryLevel + ", rssi=" + rssi
                + ", inEar=" + inEar + ", imageUri=" + imageUri + "}";
    }
}
