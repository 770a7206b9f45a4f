package com.zensadex.yo;

public class StringTable {

	public static final String[] strings = new String[1];

	static {
		strings[0] = "";
	}

	// Resolves an entry of this table through the shared decoder.
	public static String getString(long index){
		return StringDecoder.getString(index, strings);
	}
}
