/*
 * Deferred SoundAction that passes the stored index and pitch value to the listener's onLinePitch
 * when it is applied.
 */
package com.gallavia.ksing.view;

class GLScoreSetValueAction implements GLScoreView.SoundAction
{
	final GLScoreView.ScoreCalculator owner;
	final int index;
	final float value;
	
	GLScoreSetValueAction(final GLScoreView.ScoreCalculator owner, final int index, final float value)
	{
		this.owner = owner;
		this.index = index;
		this.value = value;
	}
	
	@Override
	public void apply(final GLScoreView.SoundListener listener)
	{
		listener.onLinePitch(index, value);
	}
}
