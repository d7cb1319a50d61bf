package com.zenmeren.controlganadero.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    /**
     * Añade un elemento entero al array
     *
     * @param array   El array al que añadir el valor
     * @param element El valor a añadir
     * @return El array extendido con el elemento añadido
     */
    public static int[] add(int[] array, int element) {
        // Arrays.copyOf allocates a new array one slot longer, so the argument is never changed
        // and callers must keep the returned array. Example: [4, 7] plus 9 gives [4, 7, 9].
        array = Arrays.copyOf(array, array.length + 1);
        array[array.length - 1] = element;
        return array;
    }

    /**
     * Elimina un elemento entero del array
     *
     * @param array   El array del cual eliminar el valor
     * @param element El valor a eliminar
     * @return El array reducido con el elemento eliminado
     */
    public static int[] remove(int[] array, int element) {
        int[] newArray = new int[array.length];
        int i = 0;

        for (int e : array) {
            if (newArray.length == i) {
                break;
            }

            if (e != element) {
                newArray[i] = e;
                i++;
            }
        }

        return Arrays.copyOf(newArray, i);
    }

    public static ArrayList<Long> toLongArrayList(long[] values) {
        ArrayList<Long> longArrayList = new ArrayList<>();
        for (long value : values) {
            longArrayList.add(value);
        }

        return longArrayList;
    }

    public static long[] toLongArray(List<Long> arrayList) {
        long[] longArray = new long[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            // Each element is unboxed here, so a null in the list throws NullPointerException.
            longArray[i] = arrayList.get(i);
        }
        return longArray;
    }

    public static <T> ArrayList<T> getOnlyTheFirstThreeValues(ArrayList<T> values) {
        ArrayList<T> arrayList = new ArrayList<>(3);

        // Null or empty input yields an empty list rather than null, and at most the first three
        // entries are looked at.
        if (values != null && !values.isEmpty()) {
            for (int i = 0; i < 3; i++) {
                if (i < values.size() && values.get(i) != null) {
                    arrayList.add(values.get(i));
                }
            }
        }

        return arrayList;
    }

}
