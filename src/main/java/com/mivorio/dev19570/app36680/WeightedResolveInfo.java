/*
 * Pairs a resolved activity with a mutable weight and orders such pairs by that weight. Equality
 * and hashing also use only the weight.
 */
package com.mivorio.dev19570.app36680;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

public final class WeightedResolveInfo
  implements Comparable<WeightedResolveInfo>
{
  public final ResolveInfo resolveInfo;
  public float weight;
  final ShareIntentFactory factory;

  public WeightedResolveInfo(ShareIntentFactory factory, ResolveInfo resolveInfo)
  {
    this.factory = factory;
    this.resolveInfo = resolveInfo;
  }

  public int compareTo(WeightedResolveInfo other)
  {
    // Puts higher weights first. For weights 2.0 and 1.0, comparing the 1.0 entry against the 2.0
    // entry gives a positive result, so the 1.0 entry sorts after.
    return Float.floatToIntBits(other.weight) - Float.floatToIntBits(this.weight);
  }

  public boolean equals(Object other)
  {
    boolean equal = true;
    if (this != other)
    {
      if (other == null)
      {
        equal = false;
      }
      else if (getClass() != other.getClass())
      {
        equal = false;
      }
      else
      {
        WeightedResolveInfo otherInfo = (WeightedResolveInfo)other;
        // Only the weight bits are compared. Two entries for different activities with the same
        // weight are therefore equal.
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(otherInfo.weight))
          equal = false;
      }
    }
    return equal;
  }

  public int hashCode()
  {
    // Built from the weight alone, which matches equals.
    return 31 + Float.floatToIntBits(this.weight);
  }

  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    builder.append("resolveInfo").append(":").append(this.resolveInfo.toString());
    builder.append("; ");
    // new BigDecimal prints the float's exact binary value. For example, 0.1f appears as
    // 0.100000001490116119384765625.
    builder.append("weight").append(":").append(new BigDecimal(this.weight));
    builder.append("]");
    return builder.toString();
  }
}
