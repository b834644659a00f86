/*
 * Shared string keys: the preferences file name, the theme key and Intent extra names for text,
 * title and tab.
 */
package com.peldaria.constant;

public class Constant {
	
	
	public static String SETTING = "setting";
	
	public static String THEME = "theme";
	public static String SPLASH = "splash";
	
	public static String LANGUAGE="language";
	public static String CHECK = "check";
	 
	public static String FULLDES ="fulldes";
	
	public static String title="title";
	public static String tab="tab";

}
