/*
 * Class-level annotation that names a layout resource. Retention is RUNTIME so that
 * CGanaderoBaseActivity and CGanaderoBaseDialog can read it by reflection and set that layout.
 */
package com.zenmeren.controlganadero.legacy.bases;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CGLayoutResource {

    int resourceId();

}
