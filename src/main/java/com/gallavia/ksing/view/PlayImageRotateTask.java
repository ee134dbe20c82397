package com.gallavia.ksing.view;

import android.os.Message;

import com.gallavia.ksing.utils.Logger;

import java.util.TimerTask;

/**
 * TimerTask that advances the view's album index on each tick and posts message 0 to the view's
 * handler, with the new index in arg1. With no albums the index becomes -1 and nothing is posted;
 * with no handler the tick does nothing.
 */
class PlayImageRotateTask extends TimerTask
{
	final PlayImageView view;
	
	PlayImageRotateTask(final PlayImageView view)
	{
		this.view = view;
	}
	
	@Override
	public void run() 
	{
		try
		{
			if(view.handler != null)
			{
				if(view.albumsAccount.albums != null && view.albumsAccount.albums.size() != 0)
				{
					// The index wraps to 0 after the last album; with 3 albums it runs 0, 1, 2, 0,
					// and from -1 the next tick gives 0.
					view.currentIndex = view.currentIndex < view.albumsAccount.albums.size() - 1 ? view.currentIndex + 1 : 0;
					Message msg = view.handler.obtainMessage();
					Logger.info("PlayImageView", "readFile:" + view.currentIndex + "; this: " + view);
					msg.what = 0;
					msg.arg1 = view.currentIndex;
					view.handler.sendMessage(msg);
				}
				else
				{
					view.currentIndex = -1;
				}
			}
		}
		catch(Exception ex)
		{

		}
	}
}
