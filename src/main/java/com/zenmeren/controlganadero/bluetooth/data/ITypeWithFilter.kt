/*
 * A value is allowed only if whitelisted and not blacklisted, so an empty whitelist allows
 * nothing.
 */
package com.zenmeren.controlganadero.bluetooth.data

interface ITypeWithFilter<T : Any> {
  val whitelist: List<T>
  val blacklist: List<T>

  @Suppress("UNCHECKED_CAST")
  fun isAllowed(): Boolean {
    return whitelist.contains(this as T) && !blacklist.contains(this as T)
  }
}
