/*
 * Immutable parcelable pair of booleans, written in the safe-parcel format and read back through
 * its creator. writeToParcel writes the two fields under ids 1 and 2 between beginHeader and
 * finishHeader, using the position returned by beginHeader to finish the header once both fields
 * are written.
 */
package com.google.android.gms.auth.aang;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import unnamed.IndexedCreator;
import unnamed.ParcelWriter;

public final class ErrorDetails extends AbstractSafeParcelable implements ReflectedParcelable {
  public static final Parcelable.Creator<ErrorDetails> CREATOR = new IndexedCreator(19);
  public final boolean firstFlag;
  public final boolean secondFlag;

  public ErrorDetails(boolean firstFlag, boolean secondFlag) {
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int beginObjectHeader = ParcelWriter.beginHeader(out);
    ParcelWriter.writeBoolean(out, 1, this.firstFlag);
    ParcelWriter.writeBoolean(out, 2, this.secondFlag);
    ParcelWriter.finishHeader(out, beginObjectHeader);
  }
}
