package com.torrebex.collegeapp;

/**
 * Declared as a field type in ChoiceList; it holds nothing.
 */
public class MultiSelectionSpinner {
}
