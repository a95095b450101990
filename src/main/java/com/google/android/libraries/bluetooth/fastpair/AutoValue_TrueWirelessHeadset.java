/*
 * Immutable value holder behind TrueWirelessHeadset: it keeps the eight constructor values in
 * final fields and returns them unchanged from the abstract getters that the parent declares.
 * equals, hashCode and writeToParcel live in the parent and reach these values only through the
 * getters. This class therefore adds just storage and a readable toString.
 */
package com.google.android.libraries.bluetooth.fastpair;

import android.net.Uri;

public final class AutoValue_TrueWirelessHeadset extends TrueWirelessHeadset {
    private final String name;
    private final HeadsetPiece leftBud;
    private final HeadsetPiece rightBud;
    private final HeadsetPiece headsetCase;
    private final long lastUpdateElapsedRealtimeMillis;
    private final String modelId;
    private final long firstObservationTimestampMillis;
    private final Uri mainIconContentUri;

    @Override
    public final String toString()
    {
        // 51 is only the starting capacity; the builder grows as the appended text requires.
        StringBuilder builder = new StringBuilder(51);
        builder.append("TrueWirelessHeadset{name=");
        // A null name, modelId or mainIconContentUri is appended as the text null.
        builder.append(this.name);
        builder.append(", leftBud=");
        // The pieces are appended by calling toString() on them directly, so leftBud, rightBud and
        // headsetCase must be non-null here; a null piece throws NullPointerException.
        builder.append(this.leftBud.toString());
        builder.append(", rightBud=");
        builder.append(this.rightBud.toString());
        builder.append(", headsetCase=");
        builder.append(this.headsetCase.toString());
        builder.append(", lastUpdateElapsedRealtimeMillis=");
        builder.append(this.lastUpdateElapsedRealtimeMillis);
        builder.append(", modelId=");
        builder.append(this.modelId);
        builder.append(", firstObservationTimestampMillis=");
        builder.append(this.firstObservationTimestampMillis);
        builder.append(", mainIconContentUri=");
        builder.append(this.mainIconContentUri);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Each argument is stored as given, with no null checks. The parent's writeToParcel and this
     * toString still need the three pieces to be non-null.
     */
    public AutoValue_TrueWirelessHeadset(String name, HeadsetPiece leftBud, HeadsetPiece rightBud, HeadsetPiece headsetCase, long lastUpdateElapsedRealtimeMillis, String modelId, long firstObservationTimestampMillis, Uri mainIconContentUri)
    {
        super();
        this.name = name;
        this.leftBud = leftBud;
        this.rightBud = rightBud;
        this.headsetCase = headsetCase;
        this.lastUpdateElapsedRealtimeMillis = lastUpdateElapsedRealtimeMillis;
        this.modelId = modelId;
        this.firstObservationTimestampMillis = firstObservationTimestampMillis;
        this.mainIconContentUri = mainIconContentUri;
    }

    @Override
    public final long getFirstObservationTimestampMillis()
    {
        return this.firstObservationTimestampMillis;
    }

    @Override
    public final long getLastUpdateElapsedRealtimeMillis()
    {
        return this.lastUpdateElapsedRealtimeMillis;
    }

    @Override
    public final Uri getMainIconContentUri()
    {
        return this.mainIconContentUri;
    }

    @Override
    public final HeadsetPiece getHeadsetCase()
    {
        return this.headsetCase;
    }

    @Override
    public final HeadsetPiece getLeftBud()
    {
        return this.leftBud;
    }

    @Override
    public final HeadsetPiece getRightBud()
    {
        return this.rightBud;
    }

    @Override
    public final String getModelId()
    {
        return this.modelId;
    }

    @Override
    public final String getName()
    {
        return this.name;
    }
}
