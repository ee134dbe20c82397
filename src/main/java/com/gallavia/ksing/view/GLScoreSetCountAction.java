/*
 * Deferred SoundAction that passes the count fixed at construction to the listener's onLineEnd
 * when it is applied.
 */
package com.gallavia.ksing.view;

class GLScoreSetCountAction implements GLScoreView.SoundAction
{
	final GLScoreView.ScoreCalculator owner;
	final int count;
	
	GLScoreSetCountAction(final GLScoreView.ScoreCalculator owner, final int count)
	{
		this.owner = owner;
		this.count = count;
	}
	
	@Override
	public void apply(final GLScoreView.SoundListener listener)
	{
		listener.onLineEnd(count);
	}
}
