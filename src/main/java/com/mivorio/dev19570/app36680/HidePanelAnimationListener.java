package com.mivorio.dev19570.app36680;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelAnimationListener
  implements Animation.AnimationListener
{
  final SlidingPanel panel;

  HidePanelAnimationListener(SlidingPanel panel)
  {
    this.panel = panel;
  }

  public void onAnimationEnd(Animation animation)
  {
    // GONE, so the panel takes no space in the layout afterwards.
    this.panel.setVisibility(View.GONE);
  }

  public void onAnimationRepeat(Animation animation)
  {
  }

  public void onAnimationStart(Animation animation)
  {
  }
}
