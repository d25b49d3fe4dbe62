package com.torrebex.collegeapp;

/**
 * A spinner entry: a college code with its name.
 */
public class SpinnerData {
	String code, name;
}
