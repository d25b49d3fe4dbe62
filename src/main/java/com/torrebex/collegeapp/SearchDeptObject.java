/*
 * Bare holder in which a starred name marks a department flagged by its id.
 */
package com.torrebex.collegeapp;

/**
 * A department for the search list: its id and its (possibly starred) name.
 */
public class SearchDeptObject {
	String id, name;
}
