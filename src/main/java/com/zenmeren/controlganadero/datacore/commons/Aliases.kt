/*
 * Names Int as Row and Column so index parameters read by role.
 */
package com.zenmeren.controlganadero.datacore.commons

typealias Row = Int

typealias Column = Int
