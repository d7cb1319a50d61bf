/*
 * Direction of a TableRelationship: ManyToOne yields one object, OneToMany a list.
 */
package com.zenmeren.mdf;

public enum TableRelationshipType {
	ManyToOne, OneToMany
}
