/*
 * Builds the fixed gender list, male then female, and maps a male flag to a position in that list.
 */
package com.zenmeren.controlganadero.legacy.adddata.buycattle.adapters;

import java.util.ArrayList;
import java.util.List;

public class SexTypeBuilder {
    public static List<SexType> buildGenders() {
        List<SexType> genders = new ArrayList<>();
        genders.add(SexType.MALE);
        genders.add(SexType.FEMALE);

        return genders;
    }

    /**
     * True maps to 0 and false to 1; null also gives 0, so an unknown sex shows as male.
     */
    public static int getIndex(Boolean macho) {
        if(macho != null) {
            return macho ? 0 : 1;
        } else {
            return 0;
        }
    }
}
