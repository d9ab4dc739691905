/*
 * Each rule colors and consumes a prefix of a ColorText's remaining text.
 */
package com.dalvara.nick.pattern.rules;

import com.dalvara.nick.pattern.ColorText;

public interface PatternRule {

    public void color(ColorText name);
}
