package com.melnodex.child.story.media;

/**
 * Delivers owner's state change to its listener. owner.playerListener is read when run, not when
 * created.
 */
class PlayTask implements Runnable {
	
	private final MediaPlayerBase owner;
	
    PlayTask (MediaPlayerBase owner) {
        
        this.owner = owner;
    }
    
	@Override
	public void run() {
		
		owner.playerListener.onStateChanged(owner);
	}

}
