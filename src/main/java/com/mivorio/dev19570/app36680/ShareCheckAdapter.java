/*
 * Delegates the share decision to the provider's eligibility check, reading it afresh on each
 * call. It answers false when no check is set.
 */
package com.mivorio.dev19570.app36680;

final class ShareCheckAdapter implements ShareCheckCallback
{
  final ShareActionProvider provider;

  ShareCheckAdapter(ShareActionProvider provider)
  {
    this.provider = provider;
  }

  public boolean canShare()
  {
    if (this.provider.eligibilityCheck != null)
      return this.provider.eligibilityCheck.canShare();
    return false;
  }
}
