/*
 * Colors a fixed number of leading characters in one color.
 */
package com.dalvara.nick.pattern.rules;

import com.dalvara.nick.pattern.ColorText;

public class Single implements PatternRule {

	private int length;
	private String color = "&r";
	public Single(int length, String color) {
		this.length = length;
		this.color = color;
	}
	
	/**
	 * A missing or non-numeric length gives 0, and a missing color keeps &r.
	 */
	public Single(String[] components) {
		try {
			this.length = Integer.parseInt(components[1]);
		} catch (Exception e) {
			this.length = 0;
		}
		if (components.length > 2) {
			this.color = components[2];
		}
	}

	@Override
	public void color(ColorText name) {
		String s = name.getTextRemaining();
		String fin = "";
		String prev = name.getPreviousColor();
		int index = 0;
		// For example length 3, color &a and "Steve" give "&aSte": the code is written once
		// because prev is updated, and "ve" is left.
		for (char c : s.toCharArray()) {
			index++;
			if (index > this.length) {
				break;
			} else if (prev.equals(this.color)) {
				fin = fin.concat(String.valueOf(c));
			} else {
				fin = fin.concat(this.color + String.valueOf(c));
				prev = this.color;
			}
		}
		// Drops length characters even when fewer remain, which empties the text.
		name.nextChar(this.length);
		name.setTextColored(name.getTextColored().concat(fin));
	}
	
	public int getLength() {
		return this.length;
	}
	
	public String getColor() {
		return this.color;
	}
}
