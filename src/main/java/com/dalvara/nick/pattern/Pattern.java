/*
 * Builds a set of coloring rules from a config pattern string and runs them over a ColorText.
 * Single and Sustain tokens become rules, while the ^, _, $ and * tokens configure the Sustain
 * opened most recently, and * closes it. applyPattern repeats the rule set in passes until the
 * text is used up, then records itself on the ColorText.
 */
package com.dalvara.nick.pattern;

import com.dalvara.nick.pattern.rules.PatternRule;
import com.dalvara.nick.pattern.rules.Single;
import com.dalvara.nick.pattern.rules.Sustain;
import com.dalvara.nick.util.F;
import com.dalvara.nick.util.U;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class Pattern {
	
	private String label;
	private ItemStack display;
	private Map<Integer, PatternRule> rules = new HashMap<Integer, PatternRule>();
	
	/**
	 * Takes rules built elsewhere, with a fixed label and no display item.
	 */
	public Pattern(Map<Integer, PatternRule> rules) {
		this.label = "EXTERNALLY_SOURCED";
		this.rules = rules;
	}
	
	protected Pattern(String label, String path) {
		this.label  = label;
		String pat = F.config.getString(path+".pattern");
		if (pat == null) {
			U.logW("A pattern in the config could not load, it has no rules: (" + label + ")");
			// Without a pattern string the rule map stays empty and the display item stays null.
			return;
		}
		String[] ra = pat.split(" ");		
		// sus holds the Sustain still open; modifier tokens change that Sustain, which is already
		// in the map, so they add no rule of their own.
		Sustain sus = null;
		for (String s : ra) {
			String stripped = s.replaceAll("\\[", "");
			stripped = stripped.replaceAll("\\]", "");
			// Each space-free token becomes space-separated parts, for example "[#(3)(&a)]"
			// becomes "# 3  &a ", giving the parts #, 3 and &a.
			stripped = stripped.replaceAll("\\(", " ");
			stripped = stripped.replaceAll("\\)", " ");
			String[] split = stripped.split(" ");
			List<String> parts = new ArrayList<String>();
			for (String part : split) {
				if (part.trim().length() > 0) {
					parts.add(part);
				}
			}
			String[] components = new String[parts.size()];
			components = parts.toArray(components);
			if (components.length < 1) {
				U.logW("A rule defined in a pattern is formatted incorrectly: (" + label + ") | (" + s + ")");
				continue;
			}
			PatternRule rule = null;
			switch (components[0]) {
				case "#"://Single
					if (sus != null) {
						U.logW("The pattern rule [Single] cannot be called from within a [Sustain], You must first break the [Sustain]: (" + label + ") | (" + s + ")");
						break;
					}
					rule = new Single(components);
					break;
				case "^"://UpperCase
					if (sus == null) {
						U.logW("The pattern rule [UpperCase] must be called from within a [Sustain]: (" + label + ") | (" + s + ")");
						break;
					}
					sus.setUpperCase(components);
					break;
				case "_"://LowerCase
					if (sus == null) {
						U.logW("The pattern rule [LowerCase] must be called from within a [Sustain]: (" + label + ") | (" + s + ")");
						break;
					}
					sus.setLowerCase(components);
					break;
				case "$"://Special
					if (sus == null) {
						U.logW("The pattern rule [Special] must be called from within a [Sustain]: (" + label + ") | (" + s + ")");
						break;
					}
					sus.addSpecial(components);
					break;
				case "*"://Break
					if (sus == null) {
						U.logW("The pattern rule [Break] must be called from within a [Sustain]: (" + label + ") | (" + s + ")");
						break;
					}
					sus.setBreak(components);
					// Clearing sus ends the Sustain, so later modifiers are rejected and a Single
					// is allowed again.
					sus = null;
					break;
				case "~"://Sustain
					rule = new Sustain(components);
					// A second ~ while one is open replaces sus, so later modifiers go to the new
					// Sustain.
					sus = (Sustain) rule;
					break;
				default:
					U.logW("A rule defined in a pattern does not exist or is formatted incorrectly: (" + label + ") | (" + s + ")");
					continue;
			}
			if (rule != null) {
				rules.put(rules.size(), rule);
			}
		}
		this.display = U.getConfigItem(F.config, path + ".display");
	}
	
	public void applyPattern(ColorText text) {
		// The cap of 30 passes ends the loop when no rule consumes text, such as when every rule
		// is a Single of length 0.
		while (text.getTextRemaining().length() > 0 && text.getPasses() < 30) {
			text.addPass();
			for (PatternRule rule : rules.values()) {
				if (text.getTextRemaining().length() < 1) {
					break;
				}
				rule.color(text);
			}
		}
		// setName reads the label from this, so a pattern must be applied before its ColorText is
		// passed there.
		text.setCurrentPattern(this);
	}
	
	public String getLabel() {
		return this.label;
	}
	
	public ItemStack getDisplayItem() {
		return this.display;
	}
}
