package com.renrelix.android.mockwxlocation2;

/**
 * This holds the id of an integer resource, not the integer itself. Read the number through
 * Resources.getInteger, which can return a different value for each device configuration.
 */
public final class R$integer {
	public static final int abs__max_action_buttons = 0x7f0b0000;
}
