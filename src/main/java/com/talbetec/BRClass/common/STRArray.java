/*
 * Typed ArrayList of String that adds only a fixed serialization version id.
 */
package com.talbetec.BRClass.common;

import java.util.ArrayList;

/**
 * List of strings.
 */
public class STRArray extends ArrayList<String> {

	private static final long serialVersionUID = 1L;

	public STRArray() {
		super();
	}
}
