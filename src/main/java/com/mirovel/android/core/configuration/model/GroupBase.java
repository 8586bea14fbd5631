/*
 * Market families a Group can belong to, each carrying a matching label.
 */
package com.mirovel.android.core.configuration.model;

public enum GroupBase {
	BIST("BIST"),
	VIOP("VIOP"),
	ASE("ASE"),
	CSE("CSE"),
	ADEX("ADEX"),
	OTHER("OTHER");

	private String name;

	GroupBase(String name) {
		this.name = name;
	}
}
