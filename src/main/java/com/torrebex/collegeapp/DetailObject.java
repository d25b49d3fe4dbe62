/*
 * Holds a college's detail fields, all as package-private strings.
 */
package com.torrebex.collegeapp;

public class DetailObject {
		String code, name,website,faxno,email,address,district,phoneno,feees,quota,rstation,bdist,rdist,year,bstand,status,bhost,check,ghost;
}
