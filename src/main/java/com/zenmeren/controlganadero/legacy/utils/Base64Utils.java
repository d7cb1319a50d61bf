package com.zenmeren.controlganadero.legacy.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 de textos que viajan dentro de una URL: alfabeto URL-safe ('-' y '_'), sin saltos de línea.
 */
public class Base64Utils {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
