package com.zenmeren.controlganadero.legacy.utils;

import java.util.Random;

public class RandoomUtils {

    /**
     * Both bounds are inclusive. For example, randInt(1, 6) calls nextInt(6), which gives 0..5,
     * and adding 1 gives 1..6.
     */
    public static int randInt(int min, int max) {

        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }
}
