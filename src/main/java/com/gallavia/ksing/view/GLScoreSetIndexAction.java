/*
 * Deferred SoundAction that passes the index fixed at construction to the listener's onLineEnd
 * when it is applied.
 */
package com.gallavia.ksing.view;

class GLScoreSetIndexAction implements GLScoreView.SoundAction
{
	final GLScoreView.ScoreCalculator owner;
	final int index;
	
	GLScoreSetIndexAction(final GLScoreView.ScoreCalculator owner, final int index)
	{
		this.owner = owner;
		this.index = index;
	}
	
	@Override
	public void apply(final GLScoreView.SoundListener listener)
	{
		listener.onLineEnd(index);
	}
}
