/*
 * Bare data holder in which collcode is the key for detail lookups.
 */
package com.torrebex.collegeapp;

/**
 * One college row in a list: code, name and status (or university name in a department search).
 */
public class ListObject {
	public String collcode, collname, collstatus;
}
