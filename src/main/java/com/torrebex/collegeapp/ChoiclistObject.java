/*
 * Holds one choice-list row: an id plus cname and dname strings.
 */
package com.torrebex.collegeapp;

public class ChoiclistObject {
	String id,cname,dname;
}
