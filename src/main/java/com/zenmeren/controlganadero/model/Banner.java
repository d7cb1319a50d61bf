/*
 * Serializable banner entity, with all behaviour inherited from its base class.
 */
package com.zenmeren.controlganadero.model;

@SuppressWarnings("serial")
public class Banner extends BaseBanner {

}
