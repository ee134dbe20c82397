package com.melnodex.child.story.media;

/**
 * Delivers owner's event to its listener. owner.listener is read when run, not when created.
 */
class PlayTask implements Runnable {
	
	private final MediaPlayerBase owner;
	
    PlayTask (MediaPlayerBase owner) {
        
        this.owner = owner;
    }
    
	@Override
	public void run() {
		
		owner.listener.onEvent(owner);
	}

}
