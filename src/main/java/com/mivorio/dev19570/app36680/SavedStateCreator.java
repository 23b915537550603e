/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState objects from a parcel and allocates
 * typed arrays of them.
 */
package com.mivorio.dev19570.app36680;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    return new SlidingPanel.SavedState(parcel);
  }

  public Object[] newArray(int size)
  {
    return new SlidingPanel.SavedState[size];
  }
}
