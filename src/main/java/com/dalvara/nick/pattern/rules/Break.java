/*
 * Stops a Sustain once at most end characters remain; with end 0 it stops only on empty text.
 */
package com.dalvara.nick.pattern.rules;

import com.dalvara.nick.pattern.ColorText;

public class Break {

	private int end;
	
	public Break(int end) {
		this.end = end;
	}
	
	public boolean cancel(ColorText name) {
		if (name.getTextRemaining().length() <= end) {
			return true;
		} else {
			return false;
		}
	}
}
