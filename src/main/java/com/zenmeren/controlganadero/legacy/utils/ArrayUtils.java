package com.zenmeren.controlganadero.legacy.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    /**
     * This returns a new array one element longer with newItem at the end. For example, [1, 2] and
     * 3 give [1, 2, 3].
     */
    public static int[] add(int[] currentArray, int newItem) {
        int[] newInt = Arrays.copyOf(currentArray, currentArray.length+1);
        newInt[newInt.length-1] = newItem;
        return newInt;
    }
    /**
     * Matching values are skipped, and the result is as long as the values kept. For example,
     * [3, 5, 8] with 5 gives [3, 8], and an empty input gives an empty array.
     */
    public static int[] remove(int[] currentArray, int itemToBeRemoved) {

        int[] newArray = new int[currentArray.length];

        int i = 0;
        for (int val : currentArray) {
            if(newArray.length == i){
                break;
            }
            if (val != itemToBeRemoved) {
                newArray[i]=val;
                i++;
            }
        }

        return Arrays.copyOf(newArray, i);
    }

    public static ArrayList<Long> toLongArrayList(long[] seleccionadosArray) {
        ArrayList<Long> list = new ArrayList<>();
        for (long number : seleccionadosArray) {
            list.add(number);
        }
        return list;
    }

    /**
     * Unboxing a null element throws NullPointerException.
     */
    public static long[] toLongArray(List<Long> seleccionados) {
        long[] longs = new long[seleccionados.size()];
        for (int i=0;i<seleccionados.size();i++) {
            longs[i] = seleccionados.get(i);
        }
        return longs;
    }

    /**
     * Método que recibe una lista genérica y retorna los primeros tres valores en otra lista
     */
    public static <T> ArrayList<T> getOnlyTheFirstThreeValues(ArrayList<T> valueList){
        // This returns at most three elements, taken from positions 0 to 2. Null entries are left
        // out. A null or empty list gives an empty list.
        ArrayList<T> headerList = new ArrayList<>(3);
        if(valueList != null && !valueList.isEmpty()){
            for(int i = 0; i < 3; i++){
                if(i < valueList.size() && valueList.get(i) != null){
                    headerList.add(valueList.get(i));
                }
            }
        }
        return headerList;
    }
}
