/*
 * Deferred ScoreAction that hands the stored Achievement unchanged to the listener's onAchievement
 * when it is applied.
 */
package com.gallavia.ksing.view;

class GLScoreSetLineAction implements GLScoreView.ScoreAction
{
	final GLScoreView.ScoreRecorder owner;
	final GLScoreView.ScoreListener.Achievement line;
	
	GLScoreSetLineAction(final GLScoreView.ScoreRecorder owner, final GLScoreView.ScoreListener.Achievement line)
	{
		this.owner = owner;
		this.line = line;
	}
	
	@Override
	public void apply(final GLScoreView.ScoreListener listener)
	{
		listener.onAchievement(line);
	}
}
