/*
 * Deferred SoundAction that reports a line end to a listener. It picks the value when apply runs,
 * from the calculator's lastNote: 0 if there is none, fallback if its pitch equals the target
 * note's pitch, otherwise that note's endTime.
 */
package com.gallavia.ksing.view;

class GLScoreBoundAction implements GLScoreView.SoundAction
{
	final GLScoreView.ScoreCalculator owner;
	final GLScoreView.ScoreNote target;
	final int fallback;
	
	GLScoreBoundAction(final GLScoreView.ScoreCalculator owner,
			final GLScoreView.ScoreNote target, final int fallback)
	{
		this.owner = owner;
		this.target = target;
		this.fallback = fallback;
	}
	
	@Override
	public void apply(final GLScoreView.SoundListener listener)
	{
		listener.onLineEnd(owner.lastNote == null ? 0 : (owner.lastNote.pitch == target.pitch ? 
			fallback :
			owner.lastNote.endTime));
	}
}
