/*
 * A Parcelable.Creator that rebuilds FragmentManager.LaunchedFragmentInfo objects from a Parcel
 * and creates typed arrays of them for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;

public final class LaunchedFragmentInfoCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    return new FragmentManager.LaunchedFragmentInfo(source);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FragmentManager.LaunchedFragmentInfo[size];
  }
}
