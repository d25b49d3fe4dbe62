/*
 * Plain holder for a department row's id and name strings.
 */
package com.torrebex.collegeapp;

public class DeptData {
	String id,name;
}
