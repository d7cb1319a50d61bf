/*
 * Runtime class annotation holding a toolbar menu id, a title translation id and a back-button
 * style.
 */
package com.zenmeren.controlganadero.bases;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CGToolbarMenuResource {

    /**
     * IntDef limits backButton to these four constants at the source level, so lint flags any
     * other int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = { BackButton.NONE, BackButton.ARROW, BackButton.CROSS, BackButton.BURGER})
    @interface BackButton {
        static final int NONE = 0;
        static final int ARROW = 1;
        static final int CROSS = 2;
        static final int BURGER = 3;
    }


    /**
     * Integer.MIN_VALUE is the default for the two resource ids when a class omits them, and
     * readers can compare against it.
     */
    int menuId() default Integer.MIN_VALUE;
    int titleTranslation() default Integer.MIN_VALUE;
    @BackButton int backButton() default BackButton.NONE;
}
