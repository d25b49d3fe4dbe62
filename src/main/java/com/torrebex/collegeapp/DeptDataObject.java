/*
 * Plain holder pairing a department code with its name string.
 */
package com.torrebex.collegeapp;

public class DeptDataObject {
	String code,name;
}
