/*
 * Parcelable wrapper around a non-empty scope string and a version number, where equality, hashing
 * and printing all depend on the string alone. The one-argument constructor supplies version 1.
 * writeToParcel stores the version under id 1 and the string under id 2 inside a safe-parcel
 * header.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.ReflectedParcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import unnamed.IndexedCreator;
import unnamed.ParcelWriter;

public final class Scope extends AbstractSafeParcelable implements ReflectedParcelable {
  public static final Parcelable.Creator<Scope> CREATOR = new IndexedCreator(18);
  public final String scopeUri;
  final int version;

  public Scope(String scopeUri) {
    this(1, scopeUri);
  }

  public Scope(int version, String scopeUri) {
    // TextUtils.isEmpty is true for both null and "", so both throw here.
    if (TextUtils.isEmpty(scopeUri)) {
      throw new IllegalArgumentException("scopeUri must not be null or empty");
    }
    this.version = version;
    this.scopeUri = scopeUri;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Scope)) {
      return false;
    }
    // Version is ignored, so Scope(1, s) equals Scope(2, s); hashCode follows the same rule,
    // keeping the two consistent.
    return this.scopeUri.equals(((Scope) other).scopeUri);
  }

  @Override
  public final int hashCode() {
    return this.scopeUri.hashCode();
  }

  @Override
  public final String toString() {
    return this.scopeUri;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int beginObjectHeader = ParcelWriter.beginHeader(out);
    ParcelWriter.writeInt(out, 1, this.version);
    ParcelWriter.writeString(out, 2, this.scopeUri, false);
    ParcelWriter.finishHeader(out, beginObjectHeader);
  }
}
