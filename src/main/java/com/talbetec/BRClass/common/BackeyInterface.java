package com.talbetec.BRClass.common;

/**
 * Overlays that handle the back key themselves; BaseActivity calls the topmost one.
 */
public interface BackeyInterface {
	/**
	 * Called in place of the activity's own back handling, so the overlay decides what the key
	 * does.
	 */
	public void eventBackkey();
}
