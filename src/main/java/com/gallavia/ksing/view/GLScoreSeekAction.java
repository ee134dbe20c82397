/*
 * Deferred ScoreAction that sends the current single-line score to onScoreUpdated, together with
 * the offset fixed at construction. The score is read from the owner's view only when apply runs.
 */
package com.gallavia.ksing.view;

class GLScoreSeekAction implements GLScoreView.ScoreAction
{
	final GLScoreView.ScoreCalculator owner;
	final float offset;
	
	GLScoreSeekAction(final GLScoreView.ScoreCalculator owner, final float offset)
	{
		this.owner = owner;
		this.offset = offset;
	}
	
	@Override
	public void apply(final GLScoreView.ScoreListener listener)
	{
		listener.onScoreUpdated(owner.view.mScoreSingleLineRecorder.getLineScore(), offset);
	}
}
