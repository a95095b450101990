/*
 * Base type for one part of a headset, exposing battery level, rssi, serial number, in-ear state
 * and an image Uri through abstract getters. equals, hashCode and writeToParcel are final and
 * built only on those getters, so subclasses supply the values but cannot change how pieces
 * compare or serialize.
 */
package com.google.android.libraries.bluetooth.fastpair;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.IndexedCreator;
import java.util.Objects;

public abstract class HeadsetPiece implements Parcelable {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(12);

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result = true;
        if (other != null) {
            if (this != other) {
                if ((other instanceof HeadsetPiece)) {
                    // All five getter values must match; serial number and image Uri use
                    // Objects.equals, so two nulls count as equal.
                    if ((this.getBatteryLevel() != ((HeadsetPiece) other).getBatteryLevel()) || (this.getRssi() != ((HeadsetPiece) other).getRssi()) || (!Objects.equals(this.getSerialNumber(), ((HeadsetPiece) other).getSerialNumber())) || (!(this.isInEar() == ((HeadsetPiece) other).isInEar())) || (!Objects.equals(this.getImageUri(), ((HeadsetPiece) other).getImageUri()))) {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    public abstract int getBatteryLevel();

    public abstract Uri getImageUri();

    public abstract int getRssi();

    public abstract String getSerialNumber();

    @Override
    public final int hashCode()
    {
        Object[] values = new Object[5];
        values[0] = Integer.valueOf(this.getBatteryLevel());
        values[1] = Integer.valueOf(this.getRssi());
        values[2] = this.getSerialNumber();
        values[3] = Boolean.valueOf(this.isInEar());
        values[4] = this.getImageUri();
        // Hashes the same five values that equals checks, so equal pieces always hash alike.
        return Arrays.hashCode(values);
    }

    public abstract boolean isInEar();

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // Values are written in a fixed order (serial, battery, rssi, in-ear, image) and carry no
        // ids, so a reader must take them in exactly this order.
        parcel.writeString(this.getSerialNumber());
        parcel.writeInt(this.getBatteryLevel());
        parcel.writeInt(this.getRssi());
        // In-ear is stored as one byte, 1 for true and 0 for false; the reading side must decode
        // it the same way.
        byte inEar = ((byte) 0);
        if (this.isInEar()) {
            inEar = 1;
        }
        parcel.writeByte(inEar);
        parcel.writeParcelable(this.getImageUri(), flags);
    }
}
