/*
 * Deferred ScoreAction that reports a judgement. The line is mapped through the recorder's
 * toJudgeLevel when apply runs, then passed with note and value to onJudge.
 */
package com.gallavia.ksing.view;

class GLScoreSetNoteAction implements GLScoreView.ScoreAction
{
	final GLScoreView.ScoreRecorder owner;
	final int line;
	final int note;
	final float value;
	
	GLScoreSetNoteAction(final GLScoreView.ScoreRecorder owner,
			final int line, final int note, final float value)
	{
		this.owner = owner;
		this.line = line;
		this.note = note;
		this.value = value;
	}
	
	@Override
	public void apply(final GLScoreView.ScoreListener listener)
	{
		listener.onJudge(owner.toJudgeLevel(line), note, value);
	}
}
