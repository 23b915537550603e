package com.mivorio.dev19570.app36680;

public final class Easing
{
    /**
     * Gets the ease out cubic, starting at zero.
     * 
     * @param time
     *            the time
     * @param delta
     *            the delta
     * @param duration
     *            the duration
     * @return the ease out cubic
     */
    public static float easeOutCubic(float time, float delta, float duration)
    {
        // Eases from 0 to delta. Time 0 gives 0 and time equal to duration gives delta. With delta
        // 100 at half the duration, t is -0.5, giving 87.5. duration must be non-zero.
        float t = time / duration - 1f;
        return delta * (t * t * t + 1f) + 0f;
    }
}
