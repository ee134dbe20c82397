/*
 * Ease-out cubic curve 1 + (r - 1)^3 that starts fast and finishes slowly; for example, 0.5 maps
 * to 0.875.
 */
package com.gallavia.ksing.view;

import android.view.animation.Interpolator;

final class EaseOutCubicInterpolator implements Interpolator
{
	public float getInterpolation(float r)
	{
		r --;
		return (r * r * r + 1);
	}
}
