/*
 * Deferred SoundAction that passes the time fixed at construction to the listener's onLineStart
 * when it is applied.
 */
package com.gallavia.ksing.view;

class GLScoreSetTimeAction implements GLScoreView.SoundAction
{
	final GLScoreView.ScoreCalculator owner;
	final int time;
	
	GLScoreSetTimeAction(final GLScoreView.ScoreCalculator owner, final int time)
	{
		this.owner = owner;
		this.time = time;
	}
	
	@Override
	public void apply(final GLScoreView.SoundListener listener)
	{
		listener.onLineStart(time);
	}
}
