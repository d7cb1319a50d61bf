package com.zenmeren.mdf;

/**
 * Kind of value a column holds, which fixes the Java type kept in a row object: PKInteger is an
 * MDFTableKey (a Long for the USER_* audit columns), Integer an Integer, Long a Long, Float a Float,
 * Double and Real a Double, Boolean a Boolean, Date and DateTime a java.util.Date (stored as
 * milliseconds), Time an Integer, Blob a byte[], every other kind a String.
 */
public enum DatabaseColumnType {
	PKInteger, Integer, Long, Float, Double, Real, Boolean, Date, DateTime, Time,
	Char, Varchar, Text, Html, Dictionary, Phone, Url, Email, Color, Password,
	Image, File, LocalFile, Location, Audio, Blob
}
