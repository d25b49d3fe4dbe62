/*
 * Empty class with no fields or methods.
 */
package com.torrebex.collegeapp;

public class DeptObject {
}
