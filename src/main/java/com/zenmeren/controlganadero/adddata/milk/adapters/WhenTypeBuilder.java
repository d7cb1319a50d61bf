package com.zenmeren.controlganadero.adddata.milk.adapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder para obtener el listado de cuando
 */
public class WhenTypeBuilder {

    /**
     * Construye el listado
     *
     * @return El listado de tipos de cuándo
     */
    public static List<WhenType> buildWhenTypes() {
        // Order fixes the spinner positions, which the first fragment maps back by index into a
        // list from a fresh call.
        List<WhenType> result = new ArrayList<>();
        result.add(WhenType.MORNING);
        result.add(WhenType.AFTERNOON);
        result.add(WhenType.MORNING_AND_AFTERNOON);
        return result;
    }
}
