package com.zenmeren.controlganadero.bluetooth.extension

/** Add an item to the beginning of list */
public fun <T> List<T>.prepend(e: T) = buildList(size + 1) { add(e); addAll(this@prepend) }
