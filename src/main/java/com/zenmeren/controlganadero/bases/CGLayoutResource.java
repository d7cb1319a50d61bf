/*
 * Runtime class annotation holding a layout resource id, which the base activity and dialog read
 * by reflection to set their content view.
 */
package com.zenmeren.controlganadero.bases;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CGLayoutResource {
    int resourceId();
}
