/*
 * Entity for app information rows, with all behaviour inherited from its base class.
 */
package com.zenmeren.controlganadero.model;

public class AppInfo extends BaseAppInfo {

}
