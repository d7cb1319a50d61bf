/*
 * Builds the fixed male-then-female option list and maps a nullable male flag to a position in
 * that list.
 */
package com.zenmeren.controlganadero.adddata.buycattle.adapters;

import java.util.ArrayList;
import java.util.List;

public class SexTypeBuilder {

    public static List<SexType> buildGenders() {
        List<SexType> items = new ArrayList<SexType>();
        items.add(SexType.MALE);
        items.add(SexType.FEMALE);

        return items;
    }

    public static int getIndex(Boolean isMale) {
        if (isMale != null) {
            // True maps to 0 and false to 1, matching the order used in buildGenders.
            return isMale == true ? 0 : 1;
        } else {
            // A null flag falls back to index 0, the male entry.
            return 0;
        }
    }
}
