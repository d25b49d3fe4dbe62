/*
 * Bare holder from which DrawerActivity lists heading and passes Message on.
 */
package com.torrebex.collegeapp;

/**
 * One notification: date, category, heading, message and the year it is meant for.
 */
public class NotifyListObject {
	String Date, category, heading, Message, year;
}
