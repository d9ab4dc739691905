/*
 * Holds the state of one pattern run: the text still to color, the colored output built so far, a
 * pass count and the pattern last applied. Rules read the remaining text, append to the output
 * with setTextColored and drop what they used with nextChar.
 */
package com.dalvara.nick.pattern;

import com.dalvara.nick.util.U;

public class ColorText {
	
	private int passes;
	private String textRemains = "";
	private String textColored = "";
	private String previousColor = "";
	private Pattern pattern;
	
	public ColorText(String text) {
		this.textRemains = text;
	}
	
	public String getTextRemaining() {
		return textRemains;
	}
	
	/**
	 * Drops the first chars characters; for example "Steve" with 2 leaves "eve", and a count at or
	 * past the length leaves "".
	 */
	public void nextChar(int chars) {
		int place = 0;
		String rem = "";
		for (char c : textRemains.toCharArray()) {
			place++;
			if (place > chars) {
				rem = rem.concat(String.valueOf(c));
			}
		}
		textRemains = rem;
	}
	
	public String getTextColored() {
		return U.cc(this.textColored);
	}
	
	public void setTextColored(String text) {
		this.textColored = text;
	}
	
	public String getPreviousColor() {
		return this.previousColor;
	}
	
	public void setPreviousColor(String color) {
		this.previousColor = color;
	}
	
	public void addPass() {
		this.passes++;
	}
	
	public int getPasses() {
		return this.passes;
	}
	
	public void setCurrentPattern(Pattern pattern) {
		this.pattern = pattern;
	}
	
	public Pattern getCurrentPattern() {
		return this.pattern;
	}
}
