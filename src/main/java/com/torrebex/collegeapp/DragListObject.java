/*
 * Bare holder whose package-private fields are set directly by callers.
 */
package com.torrebex.collegeapp;

/**
 * One entry of the choice list being built: college name and department name.
 */
public class DragListObject {
	String Cname, Dname;
}
