// Stand-in for GMS's ReflectedParcelable marker: a Parcelable whose Creator is found by reflection.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public interface ReflectedParcelable extends Parcelable {
}
