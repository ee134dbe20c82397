/*
 * Runnable that clears the layout's markBackground and then invalidates the layout, so it is
 * redrawn with the field already null.
 */
package com.gallavia.ksing.view;

class LayoutRefreshTask implements Runnable
{
	final MyLinearLayout layout;
	
	LayoutRefreshTask(final MyLinearLayout layout)
	{
		this.layout = layout;
	}
	
	public void run()
	{
		layout.markBackground = null;
		
		layout.invalidate();
	}
}
