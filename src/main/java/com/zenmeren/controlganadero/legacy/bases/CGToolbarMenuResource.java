/*
 * Runtime-retained class annotation that carries a toolbar menu id, a title translation id and a
 * back-button style.
 */
package com.zenmeren.controlganadero.legacy.bases;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CGToolbarMenuResource {

    /**
     * The defaults of Integer.MIN_VALUE are negative, so they cannot match a real resource id and
     * stand for "not given".
     */
    int menuId() default Integer.MIN_VALUE;
    int titleTranslation() default Integer.MIN_VALUE;
    @BackButton int backButton() default BackButton.NONE;

    /**
     * SOURCE retention: BackButton exists only to constrain backButton to NONE, ARROW, CROSS or
     * BURGER at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BackButton {

        int NONE = 0;
        int ARROW = 1;
        int CROSS = 2;
        int BURGER = 3;

    }

}
