package com.zenmeren.mdf;

/** What deleting a row does to the rows of a one-to-many relationship that point at it. */
public enum CascadeType {
	CascadeTypeNoAction, CascadeTypeSoftDelete
}
