/*
 * Builds a new list of the three milking times in a fixed order (morning, afternoon, then both),
 * and spinner positions index into that order.
 */
package com.zenmeren.controlganadero.legacy.adddata.milk.adapters;

import java.util.ArrayList;
import java.util.List;

public class WhenTypeBuilder {

    public static List<WhenType> buildWhenTypes() {
        List<WhenType> lWhen = new ArrayList<>();
        lWhen.add(WhenType.MORNING);
        lWhen.add(WhenType.AFTERNOON);
        lWhen.add(WhenType.MORNING_AND_AFTERNOON);
        return lWhen;
    }
}
