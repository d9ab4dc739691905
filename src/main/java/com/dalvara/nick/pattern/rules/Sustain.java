/*
 * Colors the remaining text one character at a time until its optional Break says stop. For each
 * character it picks a special color, else an uppercase or lowercase color, else the base color.
 * Without a Break it consumes all remaining text in one call.
 */
package com.dalvara.nick.pattern.rules;

import com.dalvara.nick.pattern.ColorText;

import java.util.HashMap;
import java.util.Map;

public class Sustain implements PatternRule {
	
	private String color = "&r";
	/**
	 * Per-character colors, checked before the case colors, so they win for letters too.
	 */
	private Map<Character, String> specials = new HashMap<Character, String>();
	private String upperCase;
	private String lowerCase;
	private Break breakRule;
	public Sustain(String color) {
		this.color = color;
	}
	
	public Sustain(String[] components) {
		if (components.length > 1) {
			this.color = components[1];
		}
	}
	
	@Override
	public void color(ColorText name) {
		String s = name.getTextRemaining();
		String fin = "";
		String prev = name.getPreviousColor();
		for (char c : s.toCharArray()) {
			// The Break sees the shrinking remainder: with end 2 and "abcdef", a to d are colored
			// and "ef" stays for later rules.
			if (this.breakRule != null && this.breakRule.cancel(name)) {
				break;
			} else if (this.specials.containsKey(c)) {
				String code = this.specials.get(c);
				if (code.equals(prev)) {
					fin = fin.concat(String.valueOf(c));
				} else {
					fin = fin.concat(code + String.valueOf(c));
					prev = code;
				}
			} else if (this.upperCase != null && Character.isUpperCase(c)) {
				// A code is written only when it differs from the last one emitted in this call.
				fin = fin.concat(this.upperCase.equals(prev) ? String.valueOf(c) : this.upperCase + String.valueOf(c));
				prev = this.upperCase;
			} else if (this.lowerCase != null && Character.isLowerCase(c)) {
				fin = fin.concat(this.lowerCase.equals(prev) ? String.valueOf(c) : this.lowerCase + String.valueOf(c));
				prev = this.lowerCase;
			} else if (prev.equals(this.color)) {
				fin = fin.concat(String.valueOf(c));
			} else {
				fin = fin.concat(this.color + String.valueOf(c));
				prev = this.color;
			}
			// Consumes one character per colored character, so the Break check above tracks
			// progress.
			name.nextChar(1);
		}
		name.setTextColored(name.getTextColored().concat(fin));
	}
	
	public void addSpecial(char character, String color) {
		this.specials.put(character, color);
	}
	
	public void addSpecial(String[] components) {
		// Ignored unless the second part is exactly one character and a color follows.
		if (components.length > 2 && components[1].length() == 1) {
			char c = components[1].toCharArray()[0];
			this.specials.put(c, components[2]);
		}
	}
	
	public void setUpperCase(String color) {
		this.upperCase = color;
	}
	
	public void setUpperCase(String[] components) {
		if (components.length > 1) {
			this.upperCase = components[1];
		}
	}
	
	public void setLowerCase(String color) {
		this.lowerCase = color;
	}
	
	public void setLowerCase(String[] components) {
		if (components.length > 1) {
			this.lowerCase = components[1];
		}
	}
	
	public void setBreak(Break breakRule) {
		this.breakRule = breakRule;
	}
	
	public void setBreak(String[] components) {
		int end = 0;
		// A missing or non-numeric end leaves any earlier Break in place.
		if (components.length < 2) {
			return;
		}
		try {
			end = Integer.parseInt(components[1]);
		} catch (NumberFormatException e) {
			return;
		}
		this.breakRule = new Break(end);
	}
}
